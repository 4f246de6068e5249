/*
 * Title and description pair shown for one information block.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

data class MoreInfoContentViewModel(
    val title: String,
    val description: String
)
