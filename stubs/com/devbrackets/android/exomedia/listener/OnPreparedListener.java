// Stand-in for ExoMedia's OnPreparedListener: called once the media is prepared.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
  void onPrepared();
}
