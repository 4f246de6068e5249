/*
 * Static setters that assign four collaborators of a virtual card detail activity: the key pass
 * check controller gets a card reveal router, the virtual card controller a card details router,
 * the status controller a card status controller, and the store navigator a Play Store launcher.
 * Each writes one field directly without checks, so a null argument leaves that field null.
 */
package net.norvemex.mescomptes.card.virtual_card;

import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardRevealRouter;
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController;

public final class VirtualCardDetailActivityInjector {
  public static void injectDetailsPresenter(VirtualCardDetailActivity instance,
      CardRevealRouter detailsPresenter) {
    instance.keypassCheckController = detailsPresenter;
  }

  public static void injectNavigator(VirtualCardDetailActivity instance, PlayStoreLauncher navigator) {
    instance.storeNavigator = navigator;
  }

  public static void injectDetailsRepository(VirtualCardDetailActivity instance,
      CardDetailsRouter detailsRepository) {
    instance.virtualCardController = detailsRepository;
  }

  public static void injectStatusRepository(VirtualCardDetailActivity instance,
      CardStatusController statusRepository) {
    instance.virtualCardStatusController = statusRepository;
  }
}
