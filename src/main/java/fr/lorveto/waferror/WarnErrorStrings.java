/*
 * Holds two int ids, titleId and messageId, assigned once in a static initializer.
 */
package fr.lorveto.waferror;

public final class WarnErrorStrings {
  public static final int titleId;

  public static final int messageId;

  static {
    titleId = 2131960258;
    messageId = 2131960259;
  }
}
