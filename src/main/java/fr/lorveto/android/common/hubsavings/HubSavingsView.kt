/*
 * Contract the savings screen implements: show an error, fill the header from three preformatted
 * strings, or show one account's info along with its specifications and specification groups.
 */
package fr.lorveto.android.common.hubsavings

import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface HubSavingsView {

    fun showError(error: ErrorDisplayModel)

    fun showSavingsHeader(savingsSynthesis: String, globalPerformanceSynthesis: String, totalOutstanding: String)

    fun showHubSavings(
            accountInfo: AccountInfoDisplayModel,
            specifications: List<AccountSpecificationDisplayModel>,
            specificationsGroups: List<AccountSpecificationGroupDisplayModel>
    )
}
