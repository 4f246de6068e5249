package fr.lorveto.shared.android;

/**
 * Resource ids; the values must match the generated resources.
 */
public final class SharedIdsTwo {
  public static final int firstResourceId = 2131362631;

  public static final int secondResourceId = 2131366920;

  public static final int thirdResourceId = 2131367226;

  public static final int fourthResourceId = 2131368608;
}
