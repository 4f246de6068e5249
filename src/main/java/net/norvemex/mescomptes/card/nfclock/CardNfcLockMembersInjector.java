/*
 * Sets the activity's lock controller field; the NFC lock component calls it after the main
 * component has injected the base activity members.
 */
package net.norvemex.mescomptes.card.nfclock;

import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockController;

public final class CardNfcLockMembersInjector {
  public static void injectPresenter(CardNfcLockActivity instance,
      CardNfcLockController presenter) {
    instance.cardNfcLockController = presenter;
  }
}
