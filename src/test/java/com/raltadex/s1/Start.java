/*
 * Builds a player activity with a url extra under Robolectric, runs the main looper until idle and
 * keeps the last ShadowMediaPlayer created. Tests and a command-line run then inspect its state
 * and position, the toast and whether the activity is finishing. The media info and the create
 * listener must be set before the activity is built, because the stub VideoView creates its
 * MediaPlayer when it is constructed.
 */
package com.raltadex.s1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Starts a player in Robolectric: mvn -q test -Dtest=Start -Durl=URL [-Dms=LENGTH] [-Dlive=true] */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /**
   * Each MediaPlayer created after setCreateListener overwrites this, so it refers to the most
   * recent one; it is static and shared between calls.
   */
  static ShadowMediaPlayer player;

  static Activity play(Class<? extends Activity> cls, String url, String ms) {
    if (ms != null) {
      // MediaInfo takes the duration and a preparation delay of 0; parseInt throws
      // NumberFormatException if ms is not a number.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(ms), 0));
    }
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    Activity activity = Robolectric.buildActivity(cls, new Intent().putExtra("url", url)).setup().get();
    // Runs the tasks posted to the main looper: the ad load and close, the prepared callback and
    // any deferred failure.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void start() {
    // Boolean.getBoolean is true only when the property holds the text true, ignoring case.
    Class<? extends Activity> cls = Boolean.getBoolean("live") ? videoplayerlive.class : videoplayer.class;
    Activity activity = play(cls, System.getProperty("url"), System.getProperty("ms"));
    System.out.println(cls.getSimpleName() + ": " + player.getState() + " at " + player.getCurrentPositionRaw()
        + " ms, toast " + ShadowToast.getTextOfLatestToast() + ", finishing " + activity.isFinishing());
  }
}
