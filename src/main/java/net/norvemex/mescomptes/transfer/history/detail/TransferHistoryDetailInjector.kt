/*
 * Declares how a TransferHistoryDetailActivity gets its dependencies injected; inject returns an
 * activity instance.
 */
package net.norvemex.mescomptes.transfer.history.detail

interface TransferHistoryDetailInjector {
    fun inject(target: TransferHistoryDetailActivity): TransferHistoryDetailActivity
}
