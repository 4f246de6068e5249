/*
 * Holds four fixed numeric resource IDs named icon, label, photo and title.
 */
package fr.lorveto.shared.android;

public final class SharedIdsTwo {
  public static final int icon = 2131362631;

  public static final int label = 2131366920;

  public static final int photo = 2131367226;

  public static final int title = 2131368608;
}
