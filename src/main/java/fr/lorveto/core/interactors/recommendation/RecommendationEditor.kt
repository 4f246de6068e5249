/*
 * Holds one Recommendation, which setRecommendation must supply before any other call because the
 * lateinit field throws until then. Each edit swaps in a copy of the Recommendation with a rebuilt
 * item list rather than changing items in place. Reads treat the first SELL item, or else the
 * first item, as the sell side and PURCHASE items as buys. toParameters flattens both sides into a
 * string map under fixed keys. Most getters return zero or empty on an empty list, but getSellItem
 * and anything calling it index position 0 and fail.
 */
package fr.lorveto.core.interactors.recommendation

import fr.lorveto.comptes.specification.utils.withoutNullValues
import fr.lorveto.recommendations.entity.ItemDomain
import fr.lorveto.recommendations.entity.ItemValue
import fr.lorveto.recommendations.entity.Recommendation
import fr.lorveto.recommendations.entity.RecommendationConfiguration
import fr.lorveto.recommendations.entity.RecommendationType
import fr.lorveto.recommendations.entity.Support
import fr.lorveto.recommendations.entity.TransactionType
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class RecommendationEditor {

    companion object {
        private const val ibanKey = "iban"
        private const val dynaCaapIndicatorKey = "indicateurDynaCaap"
        private const val zeroValue = "0"
        private const val contractTypeKey = "typeContrat"
        private const val contractNumberKey = "numContrat"
        private const val recommendationValueKey = "valRecommandation"
        private const val recommendationIdKey = "idRecommandation"
        private const val sellIsinKey = "desinvest_isin"
        private const val sellSupportLabelKey = "desinvest_libSupport"
        private const val sellPercentageKey = "desinvest_pourcentage"
        private const val sellDateKey = "desinvest_date_encours"
        private const val investCountKey = "nbInvest"
        private const val buyIsinPrefix = "invest_isin_"
        private const val buySupportLabelPrefix = "invest_libSupport_"
        private const val buyShareKeyPrefix = "invest_repart_"
        private const val sellValuationKey = "desinvest_valorisation"
        /**
         * Caps the item count; remainingSlots subtracts from it, so 3 items leave 1 slot.
         */
        private const val maxItemCount = 4
    }

    /**
     * Read by every method, so access before setRecommendation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recommendation: Recommendation
    val itemLimit = maxItemCount

    /**
     * True only when the sell item is in the ASSURANCE domain and the given item is a euro fund;
     * needs a non-empty list.
     */
    fun isInsuranceUpdatable(itemValue: ItemValue) = isInsuranceType() && itemValue.isEuroFund

    private fun isInsuranceType() = getSellItem().domain == ItemDomain.ASSURANCE

    /**
     * Labels have spaces turned into '+' and the validation date has '/' turned into '-', and the
     * map is passed through withoutNullValues to yield non-null String values.
     */
    fun toParameters(): Map<String, String> {
        val sellItem = getSellItem()
        val purchases = getPurchases()
        val params = mutableMapOf<String, String?>(
            ibanKey to sellItem.iban,
            dynaCaapIndicatorKey to zeroValue,
            contractTypeKey to sellItem.contractType,
            contractNumberKey to sellItem.realIdKacNatVie,
            recommendationValueKey to recommendation.label.replace(" ", "+"),
            recommendationIdKey to recommendation.id,
            sellIsinKey to sellItem.code,
            sellSupportLabelKey to sellItem.labelValue.replace(" ", "+"),
            sellPercentageKey to sellItem.sellPercentage.toString(),
            sellDateKey to sellItem.dateValidation.replace("/", "-"),
            investCountKey to purchases.size.toString(),
            sellValuationKey to sellItem.valorisation
        )

        // Purchase entries are numbered from 1
        var index = 1
        // Each purchase adds three suffixed keys, so two purchases give invest_isin_1 and
        // invest_isin_2, matching an nbInvest of "2".
        purchases.forEach {
            params[buyIsinPrefix + index] = it.code
            params[buySupportLabelPrefix + index] = it.labelValue.replace(" ", "+")
            params[buyShareKeyPrefix + index] = it.sellPercentage.toString()
            index++
        }

        return params.withoutNullValues()
    }

    /**
     * Appends a PURCHASE item in the TITLE domain with zeroed amounts and blank strings; neither
     * itemLimit nor duplicate ids are checked here.
     */
    fun addSupport(support: Support) {
        val updatedItems = mutableListOf<ItemValue>()
        updatedItems.addAll(recommendation.itemValueList)
        updatedItems.add(
            ItemValue(
                support.id, TransactionType.PURCHASE, support.label, "", "", "", "", support.code,
                ItemDomain.TITLE, 0.0, 0.0, emptyList(), 0, null, false, "", "", "", ""
            )
        )
        recommendation = recommendation.copy(itemValueList = updatedItems)
    }

    /**
     * Only items whose id matches get the new affectationValue; an unknown id leaves the list as
     * it was.
     */
    fun updateValuation(valuation: Double, id: String) {
        recommendation = recommendation.copy(itemValueList = recommendation.itemValueList.map {
            if (it.id == id) {
                it.copy(affectationValue = valuation)
            } else {
                it
            }
        })
    }

    /**
     * The quantity is stored in sellPercentage, which getTotalPercentage and toParameters later
     * read as a share.
     */
    fun updateItemQuantity(quantity: Int, id: String) {
        recommendation = recommendation.copy(itemValueList = recommendation.itemValueList.map {
            if (it.id == id) {
                it.copy(sellPercentage = quantity)
            } else {
                it
            }
        })
    }

    fun getSellPercentage() = if (hasNoItems()) 0 else getSellItem().sellPercentage

    fun removeItem(id: String) {
        recommendation = recommendation.copy(itemValueList = recommendation.itemValueList.filter { it.id != id })
    }

    /**
     * Reads the first item's affectationValue, using 0.0 when it is null.
     */
    fun getAmount() = if (hasNoItems()) BigDecimal.ZERO else BigDecimal.valueOf(recommendation.itemValueList[0].affectationValue ?: 0.0)

    fun getFirstItemRank() = if (hasNoItems()) 0 else recommendation.itemValueList[0].sellTitleQuantity ?: 0

    /**
     * Empty list gives the recommendation label, ARBITRATION gives the sell item label, and any
     * other type gives the first item's label.
     */
    fun getSupportLabel() = if (hasNoItems()) recommendation.label else {
        if (recommendation.type == RecommendationType.ARBITRATION) getSellItem().labelValue
        else recommendation.itemValueList[0].labelValue
    }

    fun hasNoItems() = recommendation.itemValueList.isEmpty()

    fun getPurchases() = recommendation.itemValueList.filter { it.type == TransactionType.PURCHASE }

    fun toSummary() = RecommendationConfiguration(recommendation.id, recommendation.itemValueList, recommendation.type)

    fun getFirstItemReference() = if (hasNoItems()) "" else recommendation.itemValueList[0].rib

    // Falls back to the first item when there is no sell item
    fun getSellItem() = recommendation.itemValueList.firstOrNull {
        it.type == TransactionType.SELL
    } ?: recommendation.itemValueList[0]

    /**
     * A sellPercentage of -1 counts as 0, so shares 40, -1 and 30 total 70.
     */
    fun getTotalPercentage() = getPurchases().sumOf { if (it.sellPercentage == -1) 0 else it.sellPercentage }

    fun hasSingleSource(itemValue: ItemValue) = itemValue.documentList.size == 1

    /**
     * Goes negative when the given size exceeds maxItemCount, for example 5 gives -1.
     */
    fun remainingSlots(sizeRecommendationsList: Int) = maxItemCount - sizeRecommendationsList

    /**
     * Null when the item has no documents, otherwise the first document's link.
     */
    fun getFirstSourceId(itemValue: ItemValue) = if (itemValue.documentList.isNotEmpty()) itemValue.documentList[0].link else null

    fun findItem(id: String?) = recommendation.itemValueList.firstOrNull { it.id == id }

    fun getItemCode() = if (hasNoItems()) "" else recommendation.itemValueList[0].labelAccount

    /**
     * The percent is truncated by toInt, so 12.9 becomes 12.
     */
    fun getFirstItemNumber() = if (hasNoItems()) 0 else recommendation.itemValueList[0].affectationPercent.toInt()

    fun getRecommendation(): Recommendation {
        return this.recommendation
    }

    fun setRecommendation(recommendation: Recommendation) {
        this.recommendation = recommendation
    }

    /**
     * A null todayDate falls back to the current date from the system clock.
     */
    fun getDateOrNow() = recommendation.todayDate ?: LocalDate.now()
}
