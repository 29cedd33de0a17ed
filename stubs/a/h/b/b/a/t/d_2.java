// Stand-in for the ad SDK's publisher interstitial: no ad network is here, so it never has an ad to show.
package a.h.b.b.a.t;

import a.h.b.b.a.Interstitial;
import android.content.Context;

public class d_2 {
    public final Interstitial a = new Interstitial();

    public d_2(Context context) {
    }

    public void b(String adUnitId) {
    }

    public boolean a() {
        return false;
    }

    public void c() {
    }
}
