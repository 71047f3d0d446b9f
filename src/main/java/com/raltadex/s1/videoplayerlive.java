/*
 * Plays the video at the intent's "url" extra full screen, holds playback behind an interstitial
 * ad, and jumps to ten seconds before the reported end. onCreate loads the ad and sets up the
 * VideoView. The ad's close or load-failure callback starts playback and makes the jump.
 * onPrepared repeats the jump, because the duration may only be known after preparation. A failure
 * in those ad callbacks, or a playback error, ends the activity.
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

public class videoplayerlive extends Activity implements com.devbrackets.android.exomedia.listener.OnPreparedListener {
  com.devbrackets.android.exomedia.ui.widget.VideoView videoView;
  com.google.android.gms.ads.AdRequest adRequest;
  private com.google.android.gms.ads.InterstitialAd interstitial;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Reuses the videoplayer layout, which must contain a VideoView with id video_view.
    setContentView(R.layout.videoplayer);

    String url = getIntent().getExtras().getString("url");

    final String intad1 ="ca-app-pub-0000000000000000/0000000000";
    final String intad2 ="ca-app-pub-0000000000000000/0000000000";


    adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    interstitial = new com.google.android.gms.ads.InterstitialAd(videoplayerlive.this);
    // 1 to 9 are drawn and only 1 or 2 pass, so intad2 is chosen about 2 times in 9.
    if(new Random().nextInt(9) + 1 < 3) {
      interstitial.setAdUnitId(intad2);
    }else interstitial.setAdUnitId(intad1);
    interstitial.loadAd(adRequest);
    // The interstitial is shown only on its first load
    final Boolean[] showAd = {true};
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
        try {

          videoView.start();
          // Jump close to the end of the stream
          if(videoView.getDuration() >10000) {
            videoView.seekTo(videoView.getDuration() - 10000);
          }
        }catch (Exception e)
        {
          // If starting or seeking throws here, the activity closes instead of staying open
          // without playback.
          videoplayerlive.this.finish();
        }
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        try {

          videoView.start();
          if(videoView.getDuration() >10000) {
            videoView.seekTo(videoView.getDuration() - 10000);
          }

        }catch (Exception e)
        {
          // Same handling as on close: a throw from start or seek ends the activity.
          videoplayerlive.this.finish();
        }
      }
    });




    videoView = findViewById(R.id.video_view);

    videoView.setScaleType(com.devbrackets.android.exomedia.core.video.scale.ScaleType.FIT_CENTER);
    videoView.setBackgroundColor(Color.BLACK);
    // Registering this listener lets onPrepared redo the seek once the duration is available.
    videoView.setOnPreparedListener(this);

    videoView.setVideoURI(Uri.parse(url));
    videoView.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
      @Override public boolean onError(Exception e) {

        // The toast uses the application context, and finish then closes this screen.
        Toast.makeText(getApplicationContext(),"Video Error !",Toast.LENGTH_SHORT).show();
        videoplayerlive.this.finish();
        return true;
      }
    });



  }

  @Override
  public void onPrepared() {
    // The duration is known only now: make the same jump for a start that came before this.
    if(videoView.getDuration() >10000) {
      videoView.seekTo(videoView.getDuration() - 10000);
    }
  }
}
