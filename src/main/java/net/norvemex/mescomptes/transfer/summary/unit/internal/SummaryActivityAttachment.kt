/*
 * Single-method callback that receives the internal transfer summary activity.
 */
package net.norvemex.mescomptes.transfer.summary.unit.internal

fun interface SummaryActivityAttachment {
    fun attach(activity: UnitInternalTransferSummaryActivity)
}
