// Plain stand-in for the mobile-ads SDK's full-screen ad callback (not the real SDK).
package m2;

public abstract class j_2 {

    /** The ad was dismissed. */
    public abstract void b();

    /** The ad could not be shown. */
    public abstract void c(a_2 error);

    /** The ad is on screen. */
    public abstract void e();
}
