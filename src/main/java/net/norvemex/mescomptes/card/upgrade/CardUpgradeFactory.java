/*
 * Asks the card upgrade module to build the eligibility checker from the upgrade mapper, card
 * interactor, options repository and upgrade requester, passing them through unchanged. Throws a
 * NullPointerException if the module returns null rather than a checker.
 */
package net.norvemex.mescomptes.card.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeMapper;
import fr.lorveto.core.interactors.card.upgrade.UpgradeEligibilityChecker;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;

public final class CardUpgradeFactory {
    public static UpgradeEligibilityChecker provideCardUpgrade(CardUpgradeEligibilityModule upgrade, CardUpgradeMapper mapper, CardInteractor interactor, CardUpgradeOptionsRepository repository, CardUpgradeRequester requester) {
        return Preconditions.checkNotNullFromProvides(upgrade.provideEligibilityInteractor(mapper, interactor, repository, requester));
    }
}
