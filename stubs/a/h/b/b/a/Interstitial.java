// Stand-in for the ad SDK's interstitial core, held as field a by k_2 and t.d_2. No ad network is
// here: a load ends, on the main thread, in the listener's failure callback, and no ad is ever ready.
package a.h.b.b.a;

import android.os.Handler;
import android.os.Looper;

public class Interstitial {
    /** The SDK's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
    c_2 listener;

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void d(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
