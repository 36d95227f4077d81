// Plain stand-in for the mobile-ads SDK's ad request and its builder a_2 (not the real SDK).
package m2;

public class e_2 {

    public static class a_2 {
        /** Builds the request. */
        public e_2 c() {
            return new e_2();
        }
    }
}
