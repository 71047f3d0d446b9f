/*
 * Drives the two player activities through Start.play under Robolectric and checks the shadow
 * MediaPlayer's state and position, the error toast and whether the activity is finishing. Each
 * test registers either a 60000 ms stream or none for the URL. It may first remove the network so
 * the stub ad fails to load. It then reads Start.player, which holds the last player created.
 */
package com.raltadex.s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
  private static final String URL = "http://localhost/video";

  /**
   * Uses getCurrentPositionRaw, which leaves out the time elapsed since start, so the expected
   * position is the one last set, such as by a seek.
   */
  private static void assertPlaying(int position) {
    assertEquals(STARTED, Start.player.getState());
    assertEquals(position, Start.player.getCurrentPositionRaw());
  }

  private static void noNetwork() {
    Context context = RuntimeEnvironment.getApplication();
    // With no active network the stub InterstitialAd calls onAdFailedToLoad instead of onAdLoaded,
    // so these tests check playback on the path where no ad is shown.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
  }

  @Test
  public void playsFromStartOnceAdCloses() {
    Start.play(videoplayer.class, URL, "60000");
    assertPlaying(0);
  }

  @Test
  public void playsWhenNoAdCanLoad() {
    noNetwork();
    Start.play(videoplayer.class, URL, "60000");
    assertPlaying(0);
  }

  @Test
  public void liveJumpsTo10sBeforeEnd() {
    Start.play(videoplayerlive.class, URL, "60000");
    // A 60000 ms stream minus 10000 ms gives 50000.
    assertPlaying(50000);
    // No ad: the start comes before the stream is prepared.
    noNetwork();
    Start.play(videoplayerlive.class, URL, "60000");
    assertPlaying(50000);
  }

  @Test
  public void unplayableUrlShowsErrorAndCloses() {
    // With ms null no media info is registered for the URL, so the shadow player has nothing to
    // load; the activity is expected to finish and show the error toast.
    assertTrue(Start.play(videoplayer.class, URL, null).isFinishing());
    assertEquals("Video Error !", ShadowToast.getTextOfLatestToast());
    // Clears the first toast so the next check cannot pass on one that is left over.
    ShadowToast.reset();
    assertTrue(Start.play(videoplayerlive.class, URL, null).isFinishing());
    assertEquals("Video Error !", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void failureWhilePlayingClosesPlayer() {
    Activity activity = Start.play(videoplayerlive.class, URL, "60000");
    // Calls the MediaPlayer error listener set in the stub VideoView, which wraps the codes in an
    // Exception and passes it to the OnErrorListener the activity set.
    Start.player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
    assertTrue(activity.isFinishing());
  }
}
