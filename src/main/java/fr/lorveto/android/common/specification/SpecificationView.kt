/*
 * Screen contract for the specification feature: it receives the account info, the flat list and
 * the groups together in one call, or an error through one of two methods that take the same
 * ErrorDisplayModel type.
 */
package fr.lorveto.android.common.specification

import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface SpecificationView {

    fun showSpecifications(
        accountInfo: AccountInfoDisplayModel,
        specifications: List<AccountSpecificationDisplayModel>,
        groups: List<AccountSpecificationGroupDisplayModel>
    )

    fun showError(error: ErrorDisplayModel)

    fun showLoadError(error: ErrorDisplayModel)
}
