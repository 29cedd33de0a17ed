// Stand-in for the ad SDK's interstitial ad: no ad network is here, so it never has an ad to show.
package a.h.b.b.a;

import android.content.Context;

public class k_2 {
    public final Interstitial a = new Interstitial();

    public k_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void c(c_2 listener) {
        a.b(listener);
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
