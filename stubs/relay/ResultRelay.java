// Stand-in for AndroidX's ActivityResultRegistry of an activity: results go on to its target.
package relay;

import java.io.Serializable;

public final class ResultRelay {
    public final Target target;

    public ResultRelay(Target target) {
        this.target = target;
    }

    public interface Target {
        void deliver(int requestCode, Serializable result);
    }
}
