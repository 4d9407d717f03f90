// Stand-in for Google Mobile Ads' per-context setup.
package adclient;

import android.content.Context;

public final class AdContext {
    public final Context context;

    public AdContext(Context context) {
        this.context = context;
    }
}
