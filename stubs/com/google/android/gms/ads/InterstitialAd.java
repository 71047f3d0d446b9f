// Stand-in for Google Mobile Ads' InterstitialAd: an ad service is not rebuilt, so it calls no
// network and its ad is blank. It loads when a network is connected and closes as soon as shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AdListener listener = new AdListener() {};

  public InterstitialAd(Context context) {
    this.context = context;
  }

  /**
   * The id is ignored, while the real class throws if loadAd comes before an id is set.
   */
  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    handler.post(() -> {
      NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      if (network != null && network.isConnected()) listener.onAdLoaded();
      else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
    });
  }

  public void show() {
    handler.post(() -> listener.onAdClosed());
  }
}
