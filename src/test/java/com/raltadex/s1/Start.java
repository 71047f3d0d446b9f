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
  @Test
  public void start() {
    String url = System.getProperty("url"), ms = System.getProperty("ms");
    if (ms != null) {
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(ms), 0));
    }
    ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
    Class<? extends Activity> cls = Boolean.getBoolean("live") ? videoplayerlive.class : videoplayer.class;
    Activity activity = Robolectric.buildActivity(cls, new Intent().putExtra("url", url)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println(cls.getSimpleName() + ": " + player[0].getState() + " at " + player[0].getCurrentPositionRaw()
        + " ms, toast " + ShadowToast.getTextOfLatestToast() + ", finishing " + activity.isFinishing());
  }
}
