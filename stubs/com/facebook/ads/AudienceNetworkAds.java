// Stand-in for the Audience Network SDK's set-up: there is no network to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
