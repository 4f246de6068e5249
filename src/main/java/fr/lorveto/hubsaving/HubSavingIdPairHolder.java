package fr.lorveto.hubsaving;

/**
 * Holds two related resource ids; both are compile-time constants and are inlined into callers.
 */
public final class HubSavingIdPairHolder {
  /**
   * Field containing first resource id.
   *
   */
  public static final int firstResourceId = 2131957356;

  /**
   * Field containing second resource id.
   *
   */
  public static final int secondResourceId = 2131957358;
}
