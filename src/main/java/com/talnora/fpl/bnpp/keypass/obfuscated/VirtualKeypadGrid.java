/*
 * Keypad grid payload from getGrille responses, holding a plain grid string and an accessible
 * PinGrid variant. getGrille(boolean) picks between them according to whether a screen reader is
 * active.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class VirtualKeypadGrid extends BaseResponse2 {

  private String grille;
  private PinGrid grilleAccessibilite;

  public final String getGrille() {
    return grille;
  }

  public final String getGrille(boolean screenReaderActive) {
    return screenReaderActive ? getGrilleAccessibilite().getGrille() : getGrille();
  }

  public final PinGrid getGrilleAccessibilite() {
    return grilleAccessibilite;
  }
}
