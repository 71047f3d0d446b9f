/*
 * Plays the video at the intent's "url" extra full screen, holding playback until an interstitial
 * ad is done with. onCreate starts the ad load and then sets up the VideoView. Only the ad's close
 * and load-failure callbacks call start, so the video begins once the ad is dismissed or fails to
 * load. A playback error shows a toast and ends the activity.
 */
package com.raltadex.s1;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Random;

public class videoplayer extends Activity implements com.devbrackets.android.exomedia.listener.OnPreparedListener {
  com.devbrackets.android.exomedia.ui.widget.VideoView videoView;
  com.google.android.gms.ads.AdRequest adRequest;
  private com.google.android.gms.ads.InterstitialAd interstitial;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.videoplayer);

    // The launching intent must carry extras holding a "url" string, since getExtras() is
    // dereferenced without a null check.
    String url = getIntent().getExtras().getString("url");

    final String intad1 ="ca-app-pub-0000000000000000/0000000000";
    final String intad2 ="ca-app-pub-0000000000000000/0000000000";
    // The interstitial is shown only on its first load
    final Boolean[] showAd = {true};


    adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    interstitial = new com.google.android.gms.ads.InterstitialAd(videoplayer.this);
    // nextInt(9) + 1 spans 1 to 9 and only 1 and 2 pass, so intad2 is picked about 2 times in 9
    // and intad1 otherwise.
    if(new Random().nextInt(9) + 1 < 3) {
      interstitial.setAdUnitId(intad2);
    }else interstitial.setAdUnitId(intad1);
    interstitial.loadAd(adRequest);
    interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
      @Override
      public void onAdLoaded() {
        if(showAd[0]) {
          interstitial.show();
          showAd[0] = false;
        }
      }

      @Override
      public void onAdClosed() {
        super.onAdClosed();
        // Any exception from start is swallowed, so the activity stays open without playing.
        try {

          videoView.start();
        }catch (Exception e)
        {

        }
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        try {

          videoView.start();

        }catch (Exception e)
        {

        }
      }
    });




    videoView = findViewById(R.id.video_view);

    videoView.setScaleType(com.devbrackets.android.exomedia.core.video.scale.ScaleType.FIT_CENTER);
    videoView.setBackgroundColor(Color.BLACK);
    // onPrepared is empty, so a prepared source waits for an ad callback to start.
    videoView.setOnPreparedListener(this);

    videoView.setVideoURI(Uri.parse(url));
    videoView.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
      @Override public boolean onError(Exception e) {

        Toast.makeText(getApplicationContext(),"Video Error !",Toast.LENGTH_SHORT).show();
        videoplayer.this.finish();
        return true;
      }
    });



  }

  @Override
  public void onPrepared() {


  }
}
