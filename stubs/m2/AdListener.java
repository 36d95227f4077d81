// Plain stand-in for the mobile-ads SDK's ad listener (not the real SDK).
package m2;

/**
 * Has only a load-failure callback here; the SDK's AdListener also has onAdLoaded, onAdOpened,
 * onAdClicked and onAdClosed.
 */
public class AdListener {

    /** The load failed. */
    public void onAdFailedToLoad(k_2 error) {
    }
}
