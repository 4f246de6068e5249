package me.relex.circleindicator;

/**
 * Default resource id used by the indicator settings.
 */
public final class b {
  public static final int a;

  static {
    // Fixed id set once in the static initializer; a.d copies it.
    a = 2130837538;
  }
}
