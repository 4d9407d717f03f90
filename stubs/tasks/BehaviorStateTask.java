// Stand-in for Material's task that settles a side sheet into a state once its view is laid out.
package tasks;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class BehaviorStateTask implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;
    public final int kind;

    public BehaviorStateTask(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only records the state; Material's task moves the sheet to it.
        behavior.r(state);
    }
}
