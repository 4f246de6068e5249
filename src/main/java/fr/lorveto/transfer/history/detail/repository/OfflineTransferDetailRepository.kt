package fr.lorveto.transfer.history.detail.repository

/**
 * The transfer cancellation when the data source factory is enabled (demo mode; written from
 * TransferDetailModule, its only caller): no cancel call exists there, so the cancellation is accepted as is.
 */
class OfflineTransferDetailRepository : TransferDeleteRepository {
    override fun deleteTransfer(ref: String) = Unit
}
