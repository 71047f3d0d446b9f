// Stand-in for ExoMedia's OnErrorListener: told of any failure to load or play.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
  boolean onError(Exception e);
}
