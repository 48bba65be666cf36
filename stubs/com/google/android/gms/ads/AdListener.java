/*
 * Stand-in for the ad SDK, which is an outside ad service and is not rebuilt here. It holds only
 * the members this app calls and serves no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
