/*
 * Holds one fixed integer constant, copied into referring classes when they are built.
 */
package fr.lorveto.android.common;

public final class CommonResourceIdsA {
  public static final int resourceId = 2130772018;
}
