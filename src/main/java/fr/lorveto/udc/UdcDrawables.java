/*
 * Exposes one int id, icon, assigned once in a static initializer.
 */
package fr.lorveto.udc;

public final class UdcDrawables {
  public static final int icon;

  static {
    icon = 2131232692;
  }
}
