package fr.lorveto.hubsaving;

/**
 * Holds one resource id as a compile-time constant, so it is inlined into callers and a change
 * needs them rebuilt.
 */
public final class HubSavingIdHolder {
  /**
   * Field containing resource id.
   *
   */
  public static final int resourceId = 2131232256;
}
