/*
 * Mutable holder for one card upgrade form: callers set its nullable, lateinit and list fields and
 * read them back, and the class itself only offers two lookups over the initialisation lists.
 * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException. The
 * internal lists start empty until they are replaced as a whole.
 */
package fr.lorveto.cardupgrade.form.repository

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard as AssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationOwnedCard
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSummary
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeCardChoiceScreen
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeSummaryScreen

class CardUpgradeFormState {
    internal var reference: String? = null

    var subtitle: String? = null

    var code: String? = null

    var primaryHandler: CardUpgradeFormOptionViewModel? = null

    var secondaryHandler: CardUpgradeFormOptionViewModel? = null

    lateinit var summary: CardUpgradeSummary

    lateinit var idSignatureValidated: String

    /**
     * Five empty buckets are created up front, keyed 0 to 4, so callers can add to any of those
     * indices without creating the list first; get on any other key returns null.
     */
    var optionGroupsPrimary: MutableMap<Int, MutableList<CardPriceOption>> = mutableMapOf(
        0 to mutableListOf(),
        1 to mutableListOf(),
        2 to mutableListOf(),
        3 to mutableListOf(),
        4 to mutableListOf()
    )
    /**
     * Uses the same five-bucket layout as the primary map, but is kept as a separate map.
     */
    var optionGroupsSecondary: MutableMap<Int, MutableList<CardPriceOption>> = mutableMapOf(
        0 to mutableListOf(),
        1 to mutableListOf(),
        2 to mutableListOf(),
        3 to mutableListOf(),
        4 to mutableListOf()
    )
    internal var stepDataList: List<CardUpgradeCardChoiceScreen> = emptyList()
    internal var stepBlocks: List<fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeOptionsChoiceScreen> =
        emptyList()
    internal var stepSections: List<CardUpgradeSummaryScreen> = emptyList()
    internal var entries: List<CardUpgradeFormOption> = emptyList()
    /**
     * A val mutable list, so its contents can change while the reference stays fixed.
     */
    val infrastructureHandlers: MutableList<CardUpgradeFormOptionViewModel> = ArrayList()
    internal var initialisationItems: List<CardUpgradeInitialisationOwnedCard> = emptyList()
    internal var initialisationSteps: List<AssociatedCard> = emptyList()

    /**
     * Throws NoSuchElementException when no step is selected, including when the list is still
     * empty; the item lookup below returns null instead.
     */
    fun findFirstEnabledStep(): AssociatedCard = initialisationSteps.first { it.isSelected }

    fun findFirstSelectedItem(): CardUpgradeInitialisationOwnedCard? =
        initialisationItems.firstOrNull { it.isSelected }
}
