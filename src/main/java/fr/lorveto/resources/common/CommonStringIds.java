/*
 * Holds two string resource IDs as fixed numeric int constants.
 */
package fr.lorveto.resources.common;

public final class CommonStringIds {
  public static final int firstStringId = 2131954292;

  public static final int secondStringId = 2131954293;
}
