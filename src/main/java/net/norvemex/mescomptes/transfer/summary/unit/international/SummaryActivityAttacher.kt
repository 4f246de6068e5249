/*
 * Declares a single attach operation that receives the international transfer summary activity.
 */
package net.norvemex.mescomptes.transfer.summary.unit.international

interface SummaryActivityAttacher {
    fun attach(activity: UnitInternationalTransferSummaryActivity)
}
