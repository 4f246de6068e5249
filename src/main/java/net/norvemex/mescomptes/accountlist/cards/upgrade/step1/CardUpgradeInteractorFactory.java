/*
 * Supplies the card upgrade interactor for dependency injection. It passes the six collaborators
 * it receives, unchanged and in the same order, to Step1Module.createCardUpgradeInteractor and
 * returns the result after Dagger's null check.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.interactors.card.CardUpgradeInteractor;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository;

public final class CardUpgradeInteractorFactory {

  /**
   * This static provider keeps no state of its own. The card type is not a parameter because the
   * module already holds it, and a null result from the module raises a NullPointerException
   * instead of being returned.
   */
  public static CardUpgradeInteractor provideCardUpgradeInteractor(Step1Module module,
      CardInteractor cardInteractor, CardUpgradeOptionsRepository upgradeOptionsRepository,
      CardUpgradeRequester cardUpgradeRequester, CardUpgradeTextRepository textRepository,
      CardUpgradeCryptogramRepository cryptogramRepository,
      UpgradeConfiguration upgradeConfiguration) {
    // Preconditions.checkNotNullFromProvides wraps the module's result; the module always returns a newly built
    // interactor here.
    return Preconditions.checkNotNullFromProvides(module.createCardUpgradeInteractor( cardInteractor,  upgradeOptionsRepository,  cardUpgradeRequester,  textRepository,  cryptogramRepository,
        upgradeConfiguration));
  }

}
