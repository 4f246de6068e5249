/*
 * Inputs that the bank-choice screen sends to its presenter: selection, back, search text and the
 * initial load.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel

interface ChooseBankPresenter {

    fun onBankSelected(bankDisplayModel: AggregationBankDisplayModel)

    fun onBack()

    fun onSearchQuery(query: String)

    fun load()

}
