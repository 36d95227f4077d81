// Plain stand-in for the mobile-ads SDK's interstitial load callback (not the real SDK).
package w2;

public abstract class b_2 {

    /** The load failed. */
    public abstract void a(m2.k_2 error);

    /** The ad loaded. */
    public abstract void b(a_2 ad);
}
