// Stand-in for AndroidX's ComponentActivity: an Activity whose back presses go to a registry of handlers.
package appbase;

import android.app.Activity;

import app.ui.BackPressHandler;

import java.util.ArrayList;

public class BaseActivity extends Activity {
    public final BackPressRegistry backPressRegistry = new BackPressRegistry();

    public final BackPressRegistry i() {
        return backPressRegistry;
    }

    /** The newest enabled handler takes the press; with none, the activity finishes as usual. */
    @Override
    public void onBackPressed() {
        ArrayList<BackPressHandler> handlers = backPressRegistry.handlers;
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i).enabled) {
                handlers.get(i).handleOnBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    public static final class BackPressRegistry {
        public final ArrayList<BackPressHandler> handlers = new ArrayList<>();

        /**
         * The owner is ignored, so a handler stays for good; AndroidX's dispatcher drops a handler
         * once its owner's lifecycle is destroyed.
         */
        public final void a(Object owner, BackPressHandler handler) {
            handlers.add(handler);
        }
    }
}
