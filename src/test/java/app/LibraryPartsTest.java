/*
 * Robolectric tests for the app's small library classes: the side sheet edge arithmetic, sheet
 * state setting and saving, the accessibility property adapter, ActivityResult parcelling, the
 * offset supplier and the forwarding listeners. The tests build real framework objects, write the
 * single-letter fields directly where a value is needed, and check exact numbers worked out from
 * those inputs. Wherever the code under test posts work to the main thread, the test idles the
 * main looper before it checks.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.compat.ViewPropertyAdapter;
import app.core.ActivityResult;
import app.core.OffsetSupplier;
import app.sidesheet.SheetStateSetter;
import app.sidesheet.SideSheetEdgeDelegate;
import app.sidesheet.SideSheetSavedState;
import app.ui.CheckChangeForwarder;
import app.ui.DeferredCall;
import app.ui.LayoutChangeListener;
import app.viewmodel.SparseArrayViewModel;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.ResultRelay;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Gives a parentless view fixed left and right values and a height of 100, so getLeft and
     * getRight return exactly what was passed.
     */
    private static View laidOut(int left, int right) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(left, 0, right, 100);
        return view;
    }

    @Test
    public void sideSheetEdgeDelegateWorksForBothEdges() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        // n is left unset; the expected left expanded offset of 16 = n + o relies on n starting at
        // 0.
        behavior.l = 300;
        behavior.m = 1080;
        behavior.o = 16;
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        parent.layout(0, 0, 1080, 1920);
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(300, 100);

        SideSheetEdgeDelegate left = new SideSheetEdgeDelegate(behavior, 0);
        assertEquals(16, left.expandedOffset());
        assertEquals(-316, left.hiddenOffset());
        assertEquals(16, left.maxPosition());
        assertEquals(-300, left.minPosition());
        // The right side at 300 plus o 16.
        assertEquals(316, left.outerEdge(laidOut(0, 300)));
        assertEquals(0, left.parentEdge(parent));
        assertEquals(1, left.sheetEdge());
        assertTrue(left.isExpandingVelocity(1f));
        // The threshold is (16 - (-316)) / 2 = 166. A right side of 100 falls below it, while the
        // 200 checked next does not.
        assertTrue(left.isMostlyHidden(laidOut(-200, 100)));
        assertFalse(left.isMostlyHidden(laidOut(-100, 200)));
        // (-150 + 316) / (16 + 316) = 166/332 = 0.5.
        assertEquals(0.5f, left.expandedFraction(-150), 0.001f);
        // With zero velocity the projection is just the left side, -10, which is more than 0.5
        // from zero.
        assertTrue(left.exceedsHideThreshold(laidOut(-10, 290), 0f));
        assertFalse(left.exceedsHideThreshold(laidOut(-10, 290), 100f));
        // Position 20 is within m, so the margin 40 is stored as given.
        left.updateEdgeMargin(margins, 20, 40);
        assertEquals(40, left.edgeMargin(margins));

        SideSheetEdgeDelegate right = new SideSheetEdgeDelegate(behavior, 1);
        // 1080 - 300 - 16 = 764.
        assertEquals(764, right.expandedOffset());
        assertEquals(1080, right.hiddenOffset());
        assertEquals(1080, right.maxPosition());
        assertEquals(764, right.minPosition());
        // The left side at 780 minus o 16.
        assertEquals(764, right.outerEdge(laidOut(780, 1080)));
        assertEquals(1080, right.parentEdge(parent));
        assertEquals(0, right.sheetEdge());
        assertTrue(right.isExpandingVelocity(-1f));
        // The threshold is (764 + 1080) / 2 = 922, and a left side of 950 lies beyond it.
        assertTrue(right.isMostlyHidden(laidOut(950, 1250)));
        // (1080 - 922) / (1080 - 764) = 158/316 = 0.5.
        assertEquals(0.5f, right.expandedFraction(922), 0.001f);
        assertFalse(right.exceedsHideThreshold(laidOut(780, 1080), -10800f));
        // The right branch ignores the margin argument and stores 1080 - 1000 = 80.
        right.updateEdgeMargin(margins, 1000, 0);
        assertEquals(80, right.edgeMargin(margins));
        // 1100 exceeds m, so the margin from the previous call stays at 80.
        right.updateEdgeMargin(margins, 1100, 0);
        assertEquals(80, right.edgeMargin(margins));

        // The fling test is the same on both edges: mostly horizontal and faster than 500.
        assertTrue(right.isHorizontalFling(-600f, 100f));
        // The horizontal part dominates but 400 does not exceed 500.
        assertFalse(left.isHorizontalFling(400f, 100f));
        // Fast enough, but the vertical 700 outweighs the horizontal 600.
        assertFalse(left.isHorizontalFling(600f, 700f));

        // -30 + 16 = -14, which the clamp raises to 0.
        behavior.n = -30;
        assertEquals(0, left.expandedOffset());
    }

    @Test
    public void sheetStateIsAppliedNowPostedOrRecordedAndDraggingIsRefused() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        View sheet = new View(RuntimeEnvironment.getApplication());
        // Before p is set, the requested state is written straight to h and perform reports true.
        assertTrue(new SheetStateSetter(behavior, 3).perform(sheet));
        assertEquals(3, behavior.h);

        behavior.p = new WeakReference<>(sheet);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(sheet);
        // With p pointing at the sheet and a plain parent, the state is still applied at once.
        new SheetStateSetter(behavior, 4).perform(sheet);
        assertEquals(4, behavior.h);

        // Attached under a parent that waits for a layout, the state comes once the post runs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((FrameLayout) sheet.getParent()).removeView(sheet);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(sheet);
        activity.setContentView(parent);
        new SheetStateSetter(behavior, 5).perform(sheet);
        // The value is still 4 until the main looper runs the posted call.
        assertEquals(4, behavior.h);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, behavior.h);

        // States 1 and 2 must each throw IllegalArgumentException with their own message, and must
        // never reach fail.
        for (int state = 1; state <= 2; state++) {
            try {
                new SheetStateSetter(behavior, state).perform(sheet);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals(state == 1 ? "STATE_DRAGGING should not be set externally."
                        : "STATE_SETTLING should not be set externally.", e.getMessage());
            }
        }

        // The inner saved state captures h as 3 and the outer one captures 4, so both levels must
        // keep their own values through the parcel.
        behavior.h = 3;
        SideSheetSavedState superState = new SideSheetSavedState(AbsSavedState.EMPTY_STATE, behavior);
        behavior.h = 4;
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(superState, behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SideSheetSavedState read = SideSheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(4, read.state);
        assertEquals(3, ((SideSheetSavedState) read.getSuperState()).state);
    }

    @Test
    public void viewPropertiesReadWriteAndCompareOnAView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Kinds 0 to 3 map to screen-reader focus, pane title, content description and heading, as
        // the checks after the loop confirm.
        Object[] values = {true, "Panel", "Celda", true};
        Object[] others = {false, "Otro", "Otro", false};
        for (int kind = 0; kind < 4; kind++) {
            ViewPropertyAdapter property = new ViewPropertyAdapter(kind, Object.class, 0, 0, kind);
            property.write(view, values[kind]);
            assertFalse(property.differs(values[kind], property.read(view)));
            assertTrue(property.differs(others[kind], property.read(view)));
        }
        assertTrue(view.isScreenReaderFocusable());
        assertEquals("Panel", view.getAccessibilityPaneTitle());
        assertEquals("Celda", view.getContentDescription());
        assertTrue(view.isAccessibilityHeading());
        // Null counts as false, and text compares by content.
        assertFalse(new ViewPropertyAdapter(0, Boolean.class, 0, 0, 3).differs(null, false));
        assertFalse(new ViewPropertyAdapter(0, CharSequence.class, 0, 0, 1).differs(new StringBuilder("a"), "a"));
    }

    @Test
    public void activityResultParcelsWithAndWithoutAnIntent() {
        Intent data = new Intent("gato.RESULT").putExtra("cell", 4);
        // One result with an intent and one with null data, so both parcel paths are covered.
        for (ActivityResult result : new ActivityResult[]{new ActivityResult(-1, data), new ActivityResult(0, null)}) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            ActivityResult read = ActivityResult.CREATOR.createFromParcel(parcel);
            assertEquals(result.resultCode, read.resultCode);
            if (result.data == null) {
                assertNull(read.data);
            } else {
                assertEquals(4, read.data.getIntExtra("cell", 0));
            }
        }
        // -1 and 0 print by name; any other code, such as 7, prints as the bare number.
        assertTrue(new ActivityResult(-1, null).toString().contains("resultCode=RESULT_OK"));
        assertTrue(new ActivityResult(0, null).toString().contains("resultCode=RESULT_CANCELED"));
        assertEquals("ActivityResult{resultCode=7, data=null}", new ActivityResult(7, null).toString());
    }

    @Test
    public void offsetsAreFreshAndAnEmptyViewModelStaysEmpty() {
        Set<Integer> offsets = new HashSet<>();
        // Ten draws must all be at least 65536 and must not all be the same value.
        for (int i = 0; i < 10; i++) {
            int offset = (Integer) OffsetSupplier.DEFAULT.invoke();
            assertTrue(offset >= 65536);
            offsets.add(offset);
        }
        assertTrue(offsets.size() > 1);

        SparseArrayViewModel model = new SparseArrayViewModel();
        // Calling b on a new model must leave entries at size 0.
        model.b();
        assertEquals(0, model.entries.size);
    }

    @Test
    public void mergedListenersForwardInTheirLibraryKinds() {
        List<Object> delivered = new ArrayList<>();
        // Running the DeferredCall must hand 7 and "extra" to the relay's listener in that order.
        new DeferredCall(new ResultRelay((code, result) -> {
            delivered.add(code);
            delivered.add(result);
        }), 7, "extra").run();
        assertEquals(List.of(7, "extra"), delivered);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        LayoutChangeListener listener = new LayoutChangeListener(2, carousel);
        // The old and new bounds are equal, so no keyline refresh is expected even after the
        // looper runs.
        listener.onLayoutChange(view, 0, 0, 100, 100, 0, 0, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, carousel.keylineRefreshes);
        // The right side grows from 100 to 120, which must cause exactly one refresh once the
        // looper has run.
        listener.onLayoutChange(view, 0, 0, 120, 100, 0, 0, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, carousel.keylineRefreshes);

        Chip chip = new Chip(activity);
        CheckChangeForwarder forwarder = new CheckChangeForwarder(1, chip);
        // This first call comes before u is assigned, so nothing can be recorded; only the second
        // call must reach the listener.
        forwarder.onCheckedChanged(chip, true);
        List<Boolean> checks = new ArrayList<>();
        chip.u = (button, isChecked) -> checks.add(isChecked);
        forwarder.onCheckedChanged(chip, true);
        assertEquals(List.of(true), checks);
    }
}
