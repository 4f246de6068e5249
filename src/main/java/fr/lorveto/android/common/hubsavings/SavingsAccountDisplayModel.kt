/*
 * Per-account item: the base savings data, account id, savings type, an optional performance
 * label, an optional bar model, and whether the item accepts clicks.
 */
package fr.lorveto.android.common.hubsavings

import fr.lorveto.core.interactors.hubsavings.division.SavingsType

data class SavingsAccountDisplayModel(
        override val savingsDisplayModel: SavingsBaseDisplayModel,
        val accountId: String,
        val type: SavingsType,
        val performanceSynthesis: String?,
        val customBarDisplayModel: SavingCustomBarDisplayModel?,
        val clickable: Boolean
) : SavingsModelItem(savingsDisplayModel)
