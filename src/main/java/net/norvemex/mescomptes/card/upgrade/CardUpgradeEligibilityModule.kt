/*
 * Dagger module that holds a card id and an eligibility view given at construction and hands them
 * to the object graph.
 */
package net.norvemex.mescomptes.card.upgrade

import dagger.Module
import dagger.Provides
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeMapper
import fr.lorveto.core.interactors.card.upgrade.UpgradeEligibilityChecker
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester
import net.norvemex.mescomptes.accountlist.cards.upgrade.eligibility.EligibilityView

@Module
class CardUpgradeEligibilityModule(
    private val cardId: String,
    private val view: EligibilityView
) {

    /**
     * Builds a new checker on each call and binds it to this module's card id; the other four
     * dependencies come from the graph.
     */
    @Provides
    fun provideEligibilityInteractor(
        cardUpgradeEligibilityBuilder: CardUpgradeMapper,
        cardListInteractor: CardInteractor,
        eligibilityRepository: CardUpgradeOptionsRepository,
        priceRepository: CardUpgradeRequester
    ): UpgradeEligibilityChecker = UpgradeEligibilityChecker(cardId, cardUpgradeEligibilityBuilder, cardListInteractor, eligibilityRepository, priceRepository)

    /**
     * Returns the very instance passed to the constructor, not a new view.
     */
    @Provides
    fun provideEligibilityView(): EligibilityView = view
}
