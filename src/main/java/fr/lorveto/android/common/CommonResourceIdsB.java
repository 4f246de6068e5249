/*
 * Holds one fixed integer constant, copied into referring classes when they are built.
 */
package fr.lorveto.android.common;

public final class CommonResourceIdsB {
  public static final int resourceId = 2131165424;
}
