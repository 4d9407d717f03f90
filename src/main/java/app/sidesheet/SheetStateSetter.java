/*
 * Sets a side sheet's state on request, rejecting the states 1 and 2 with an
 * IllegalArgumentException. When the behavior's field p refers to a live view, the change goes
 * through a BehaviorStateTask, which is posted to that view while its parent awaits layout and the
 * view is attached, and run at once otherwise. With no such view the state goes straight to r.
 * perform returns true on every path that does not throw.
 */
package app.sidesheet;

import accessibility.ViewCommand;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import tasks.BehaviorStateTask;

public final class SheetStateSetter implements ViewCommand {

    public final SideSheetBehavior behavior;

    public final int state;

    public SheetStateSetter(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override // accessibility.ViewCommand
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int newState = this.state;
        if (newState != 1 && newState != 2) {
            Reference viewReference = sideSheetBehavior.p;
            if (viewReference != null && viewReference.get() != null) {
                View sheetView = sideSheetBehavior.p.get();
                BehaviorStateTask task = new BehaviorStateTask(sideSheetBehavior, newState, 1);
                ViewParent parent = sheetView.getParent();
                // Wait for a pending layout before applying the state
                if (parent != null && parent.isLayoutRequested()) {
                    // A detached view gets the task run immediately rather than posted.
                    if (sheetView.isAttachedToWindow()) {
                        sheetView.post(task);
                        return true;
                    }
                }
                task.run();
            } else {
                sideSheetBehavior.r(newState);
            }
            return true;
        }
        throw new IllegalArgumentException("STATE_" + (newState == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
}
