/*
 * One static entry point for every ad load, starting from a new builder on each call.
 */
package ads;

import android.content.Context;

import m2.e_2;

/**
 * Builds the ad request that every banner, interstitial and app-open load sends.
 */
public class AdRequestFactory {

    public static e_2 create(Context context) {
        return new e_2.a_2().c();
    }
}
