/*
 * Holds three resource IDs as fixed, consecutive numeric int constants.
 */
package fr.lorveto.shared.android;

public final class SharedIdsOne {
  public static final int firstResourceId = 2131034114;

  public static final int secondResourceId = 2131034115;

  public static final int thirdResourceId = 2131034116;
}
