/*
 * Header item holding the shared savings base model plus an icon value.
 */
package fr.lorveto.android.common.hubsavings

data class SavingHeaderDisplayModel(
        override val savingsDisplayModel: SavingsBaseDisplayModel,
        val icon: Int
) : SavingsModelItem(savingsDisplayModel)
