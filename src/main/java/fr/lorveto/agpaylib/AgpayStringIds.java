/*
 * Two fixed integer constants, copied into any class that references them when it is built.
 */
package fr.lorveto.agpaylib;

public final class AgpayStringIds {
  public static final int titleStringId = 2131951977;

  public static final int messageStringId = 2131951980;
}
