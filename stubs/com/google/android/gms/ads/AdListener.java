// Stand-in for Google Mobile Ads' AdListener: each call does nothing until overridden.
package com.google.android.gms.ads;

/**
 * Lacks the real class's other callbacks, such as onAdOpened.
 */
public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }
}
