/*
 * Groups drawable resource IDs: three fixed numeric literals and two information icons read from
 * R.drawable.
 */
package fr.lorveto.resources.common;

public final class CommonDrawableIds {
  public static final int firstDrawableId = 2131231705;

  public static final int secondDrawableId = 2131232304;

  public static final int thirdDrawableId = 2131232725;

  public static final int informationIcon = R.drawable.ic_information;

  public static final int mcInformationIcon = R.drawable.ic_mc_information;
}
