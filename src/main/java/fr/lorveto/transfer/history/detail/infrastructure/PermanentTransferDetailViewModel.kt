/*
 * Holds a permanent transfer's detail as preformatted strings, with the deletable and
 * isAlimentationAutomatique flags; TransferHistoryDetailPresenter.showEditForm fills it.
 */
package fr.lorveto.transfer.history.detail.infrastructure

data class PermanentTransferDetailViewModel(
    val debitLabel: String,
    val creditLabel: String,
    val debitNumber: String,
    val creditNumber: String,
    val amount: String,
    val nextTermDate: String,
    val periodicity: String,
    val lastTermDate: String,
    val reason: String,
    val deletable: Boolean,
    val isAlimentationAutomatique: Boolean
)
