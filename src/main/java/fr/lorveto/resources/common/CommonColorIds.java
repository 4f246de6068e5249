/*
 * Groups color resource IDs as static int constants: three fixed numeric literals and five read
 * from the generated R.color class.
 */
package fr.lorveto.resources.common;

public final class CommonColorIds {
  /**
   * A literal rather than an R reference, so it does not follow a regenerated resource table.
   */
  public static final int firstResourceId = 2131099734;

  public static final int secondResourceId = 2131099805;

  public static final int thirdResourceId = 2131101548;

  public static final int contentColor = R.color.mc_content_color;

  public static final int backgroundColor = R.color.mc_background_color;

  public static final int textColor = R.color.textColor;

  public static final int frameBorder = R.color.mc_frame_border;

  public static final int mcMainPrimaryText = R.color.mc_main_primary_text;
}
