// Stand-in for ExoMedia's ScaleType: the one value the players use.
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
  /**
   * Only this value exists here, while ExoMedia's ScaleType also has others, such as CENTER_CROP
   * and FIT_XY.
   */
  FIT_CENTER
}
