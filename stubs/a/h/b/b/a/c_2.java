// Stand-in for the ad SDK's ad listener: no ad network is here.
package a.h.b.b.a;

public abstract class c_2 {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
