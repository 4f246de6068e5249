/*
 * Hub entry for an account family, with one display string per bank.
 */
package fr.lorveto.android.common.hubsavings

data class SavingsAggregatedFamilyDisplayModel(
    override val savingsDisplayModel: SavingsBaseDisplayModel,
    val typeId: Int,
    val balanceByBank: List<String>
) : SavingsDisplayItem()
