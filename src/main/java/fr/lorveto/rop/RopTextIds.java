/*
 * Holds two fixed int resource IDs, named for a title and a message.
 */
package fr.lorveto.rop;

public final class RopTextIds {
  public static final int titleResourceId = 2131820585;

  public static final int messageResourceId = 2131820586;
}
