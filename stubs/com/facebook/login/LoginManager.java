// Stand-in for the sign-in SDK's login manager: no sign-in service is here. e_2.U initialises it,
// which here only reports back that it is done.
package com.facebook.login;

import android.content.Context;

public class LoginManager {
    public static class e_2 {
        public static void U(Context context, Runnable done) {
            done.run();
        }
    }
}
