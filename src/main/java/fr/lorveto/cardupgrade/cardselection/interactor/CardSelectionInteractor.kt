/*
 * Keeps the card-upgrade selection in the shared CardUpgradeFormState and tells the
 * CardSelectionMapper what to show. Owned cards sit in initialisationItems. The associated cards
 * of the chosen owned card are copied into initialisationSteps. Choosing an associated card sets
 * its flag and the offer code, puts its price into group 0 of optionGroupsPrimary, and shows its
 * PDFs from stepDataList. refreshCardGroups and selectFirstGroup pick an owned card and go through
 * selectDefaultCard. selectCardById and selectCardByProductLabel apply user choices by changing
 * the shared card objects in place. selectGroupCards expects an owned card to be selected already.
 */
package fr.lorveto.cardupgrade.cardselection.interactor

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionMapper
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard as AssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption

class CardSelectionInteractor(
    private val presenter: CardSelectionMapper,
    private val inMemoryRepository: CardUpgradeFormState
) {

    // The selected card's price option is the only entry of group 0
    fun addAssociatedCard(
        associatedCard: AssociatedCard,
    ) = inMemoryRepository.let {
        // getOrPut creates group 0 when it is absent, and clear() drops the previous card, so
        // choosing another card replaces its price instead of adding to it.
        it.optionGroupsPrimary.getOrPut(0) { mutableListOf() }.clear()
        // isEspritLibre is true whenever espritLibreDetails is present.
        it.optionGroupsPrimary[0]?.add(
            CardPriceOption.CardOption(
                productLabel = associatedCard.productLabel,
                amount = associatedCard.cardPrice.amount,
                period = associatedCard.cardPrice.period,
                isEspritLibre = associatedCard.espritLibreDetails != null
            )
        )
    }

    /**
     * Sets the flag and offer code and shows the PDFs but leaves group 0 alone; callers add
     * addAssociatedCard when the price must change too.
     */
    fun selectCard(associatedCard: AssociatedCard) {
        associatedCard.isSelected = true
        inMemoryRepository.code = associatedCard.offerCode
        showStepCards(product = associatedCard.productLabel)
    }

    fun selectDefaultCard() {
        // Takes the associated cards of the selected owned card, or of the first one when none is
        // selected; throws if initialisationItems is empty.
        inMemoryRepository.apply {
            initialisationSteps = (findFirstSelectedItem() ?: initialisationItems.first()).associatedCards
        }
        // With exactly one associated card, that card is chosen, including its price option. With
        // several, only a card already flagged selected is re-applied, and its price option is not
        // added again.
        if (inMemoryRepository.initialisationSteps.size == 1) {
            inMemoryRepository.initialisationSteps.first().apply {
                selectCard(this)
                addAssociatedCard(this)
                isSelected = true
                inMemoryRepository.code = offerCode
            }
        } else {
            inMemoryRepository.initialisationSteps.firstOrNull { it.isSelected }?.let { selectCard(it) }
        }
    }

    /**
     * Presents every price option of every group as one list.
     */
    fun showOwnedCards() = presenter.presentContributions(getAllBottomSheetInformations())

    /**
     * With one owned card, it is auto-selected and shown as the first card. With several, the
     * group of an already selected card is rebuilt before the list is presented; otherwise only
     * the list is shown.
     */
    fun refreshCardGroups() {
        if (inMemoryRepository.initialisationItems.size == 1) {
            selectFirstGroup()
            presenter.presentFirstCard(inMemoryRepository.initialisationItems.first())
        } else {
            if (inMemoryRepository.findFirstSelectedItem() != null) {
                selectFirstGroup()
                presenter.presentOwnedCards(inMemoryRepository.initialisationItems)
            } else {
                presenter.presentOwnedCards(inMemoryRepository.initialisationItems)
            }
        }
    }

    /**
     * Concatenates the groups' option lists in the map's iteration order.
     */
    fun getAllBottomSheetInformations(): List<CardPriceOption> =
        inMemoryRepository.optionGroupsPrimary.flatMap { it.value }

    fun selectGroupCards() {
        // The !! throws when no owned card is selected, so this needs a prior selection such as
        // selectCardById.
        inMemoryRepository.findFirstSelectedItem()!!.let { selectedOwnedCard ->
            val associatedCards = selectedOwnedCard.associatedCards
            if (associatedCards.size == 1) {
                associatedCards.first().apply {
                    // A lone associated card is preselected only when eligible. Its code and price
                    // are set either way: with eligible = false, the code is still stored but the
                    // flag stays false.
                    isSelected = this.eligible
                    inMemoryRepository.code = offerCode
                    addAssociatedCard(this)
                    showStepCards(product = productLabel)
                }
            }
            inMemoryRepository.initialisationSteps = associatedCards
            presenter.presentAssociatedCards(
                associatedCards = associatedCards,
                accountLabel = selectedOwnedCard.accountLabel,
                accountNumber = selectedOwnedCard.accountNumber,
                productLabel = selectedOwnedCard.productLabel,
                isMultiCardAccount = selectedOwnedCard.multiCardAccount
            )
        }
    }

    fun selectFirstGroup() {
        // Falls back to the first owned card and throws if initialisationItems is empty.
        val selectedCard = inMemoryRepository.findFirstSelectedItem() ?: inMemoryRepository.initialisationItems.first()
        selectedCard.isSelected = true
        inMemoryRepository.subtitle = selectedCard.cardId
        // Fills initialisationSteps, which are presented just below.
        selectDefaultCard()
        presenter.presentAssociatedCards(
            associatedCards = inMemoryRepository.initialisationSteps,
            accountLabel = selectedCard.accountLabel,
            accountNumber = selectedCard.accountNumber,
            productLabel = selectedCard.productLabel,
            isMultiCardAccount = selectedCard.multiCardAccount
        )
    }

    fun showStepCards(product: String) {
        // Uses the first step data whose product equals the label; when none matches or its pdf is
        // null, presentPdfs receives an empty list.
        inMemoryRepository.stepDataList.firstOrNull { it.product == product }?.pdf.orEmpty().let { pdfs ->
            presenter.presentPdfs(pdfs)
        }
    }

    fun selectCardById(cardId: String) {
        val associatedCards = mutableListOf<AssociatedCard>()
        // Only the matching owned card's associated cards are collected, each reset to unselected.
        // The flag is set only on owned cards with the given id. With an unknown id, every owned
        // card is deselected and initialisationSteps becomes empty. Duplicate ids would select
        // several cards and join their associated cards.
        inMemoryRepository.initialisationItems.forEach { ownedCard ->
            if (ownedCard.cardId == cardId) {
                ownedCard.associatedCards.forEach { associatedCard ->
                    associatedCard.isSelected = false
                    associatedCards.add(associatedCard)
                }
            }
            ownedCard.isSelected = ownedCard.cardId == cardId
        }
        inMemoryRepository.subtitle = cardId
        inMemoryRepository.initialisationSteps = associatedCards
        presenter.presentOwnedCards(inMemoryRepository.initialisationItems)
    }

    fun selectCardByProductLabel(productLabel: String) {
        val associatedCards = mutableListOf<AssociatedCard>()
        // Each associated card is flagged only if its label matches. For each match, the code and
        // group-0 price are replaced, so with duplicate labels the last match wins. With no match,
        // all cards are deselected but the previous code and price remain.
        inMemoryRepository.initialisationSteps.forEach { associatedCard ->
            associatedCard.isSelected = associatedCard.productLabel == productLabel
            if (associatedCard.productLabel == productLabel) {
                inMemoryRepository.code = associatedCard.offerCode
                addAssociatedCard(associatedCard)
            }
            associatedCards.add(associatedCard)
        }
        inMemoryRepository.initialisationSteps = associatedCards

        // The associated cards are not presented when no owned card is selected. The PDFs for the
        // label are still shown afterwards.
        inMemoryRepository.findFirstSelectedItem()?.let { selectedCard ->
            presenter.presentAssociatedCards(
                associatedCards = associatedCards,
                accountLabel = selectedCard.accountLabel,
                accountNumber = selectedCard.accountNumber,
                productLabel = selectedCard.productLabel,
                isMultiCardAccount = selectedCard.multiCardAccount
            )
        }
        showStepCards(product = productLabel)
    }

}
