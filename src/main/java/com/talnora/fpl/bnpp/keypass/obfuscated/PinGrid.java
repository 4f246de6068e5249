/*
 * Holds a PinSoundSet position and a string grille, readable only through getters.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class PinGrid {
  public final PinSoundSet getPosition() {
    return position;
  }

  public final String getGrille() {
    return grille;
  }

  private PinSoundSet position;
  private String grille;
}
