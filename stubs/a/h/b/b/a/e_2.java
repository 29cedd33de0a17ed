// Stand-in for the ad SDK's ad request; a_2 is its builder.
package a.h.b.b.a;

public class e_2 {
    public final Object a = new Object();

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
