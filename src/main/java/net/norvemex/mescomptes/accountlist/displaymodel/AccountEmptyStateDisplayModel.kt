/*
 * Describes an empty-state list cell: label, button text, deep link and kind.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

data class AccountEmptyStateDisplayModel(
    val emptyStateLabelText: String,
    val emptyStateBtnText: String,
    val emptyStateDeepLink: String,
    val emptyStateType: EmptyStateType
) : AccountListCellModel
