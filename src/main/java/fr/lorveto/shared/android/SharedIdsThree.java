/*
 * Two fixed int resource IDs, named for an image item and a photo screen.
 */
package fr.lorveto.shared.android;

public final class SharedIdsThree {
  public static final int imageItem = 2131558999;

  public static final int photoScreen = 2131559304;
}
