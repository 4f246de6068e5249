/*
 * Bundles the card details view with a keypass view that is held privately as its extended type
 * and handed out only as the base secrets view.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details

import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter.CardSecretsExtendedView
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter.CardSecretsView
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl.CardDetailsView

class CardDetailsViews(
        val view: CardDetailsView,
        private val keypassView: CardSecretsExtendedView
) {

    // Exposes the keypass view through its base type
    fun provideKeypassView(): CardSecretsView = keypassView
}
