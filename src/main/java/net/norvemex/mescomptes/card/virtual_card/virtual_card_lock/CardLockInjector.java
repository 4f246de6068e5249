/*
 * Stores the given CardBlockerController in the lock activity's controller field, the last step of
 * each lock-screen injection.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_lock;

import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerController;

public final class CardLockInjector {
  public static void injectCardBlocker(CardLockActivity instance,
      CardBlockerController cardBlockerInfrastructure) {
    instance.controller = cardBlockerInfrastructure;
  }
}
