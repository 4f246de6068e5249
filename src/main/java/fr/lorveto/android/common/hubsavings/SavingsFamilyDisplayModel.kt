/*
 * Hub entry for a savings family identified by its numeric typeId.
 */
package fr.lorveto.android.common.hubsavings

data class SavingsFamilyDisplayModel(
    override val savingsDisplayModel: SavingsBaseDisplayModel,
    val typeId: Int
) : SavingsDisplayItem()
