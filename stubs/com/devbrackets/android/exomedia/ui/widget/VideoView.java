// Stand-in for ExoMedia's VideoView: a small replacement that hands playing on to Android's
// MediaPlayer; it renders nothing.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends View {
  private final MediaPlayer player = new MediaPlayer();
  private OnPreparedListener preparedListener;
  private OnErrorListener errorListener;
  private boolean prepared, startWhenPrepared;

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    player.setOnPreparedListener(mp -> {
      prepared = true;
      if (startWhenPrepared) player.start();
      if (preparedListener != null) preparedListener.onPrepared();
    });
    player.setOnErrorListener((mp, what, extra) -> {
      fail(new Exception("MediaPlayer error " + what + ", " + extra));
      return true;
    });
  }

  /**
   * The scale type is ignored, while ExoMedia's VideoView applies it to how the video is scaled.
   */
  public void setScaleType(ScaleType scaleType) {
  }

  public void setOnPreparedListener(OnPreparedListener listener) {
    preparedListener = listener;
  }

  public void setOnErrorListener(OnErrorListener listener) {
    errorListener = listener;
  }

  public void setVideoURI(Uri uri) {
    try {
      player.setDataSource(getContext(), uri);
      player.prepareAsync();
    } catch (Exception e) {
      // Told later, so that a listener set after this call hears it.
      new Handler(Looper.getMainLooper()).post(() -> fail(e));
    }
  }

  public void start() {
    if (prepared) player.start();
    else startWhenPrepared = true;
  }

  public long getDuration() {
    // Before prepare this gives 0 here; after prepare it gives the shadow player's registered
    // duration.
    return prepared ? player.getDuration() : 0;
  }

  public void seekTo(long ms) {
    player.seekTo((int) ms);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    player.release();
  }

  private void fail(Exception e) {
    if (errorListener != null) errorListener.onError(e);
  }
}
