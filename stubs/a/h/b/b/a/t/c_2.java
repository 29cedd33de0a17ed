// Stand-in for the ad SDK's publisher ad request; a_2 is its builder.
package a.h.b.b.a.t;

public class c_2 {
    public final Object a = new Object();

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
