package net.norvemex.mescomptes.transfer.summary.unit.instant

/**
 * Links an implementation to an InstantTransferSummaryActivity through attach.
 */
interface InstantTransferSummaryCallback {

    fun attach(activity: InstantTransferSummaryActivity)

}
