/*
 * Lets one object attach itself to an external unit transfer summary activity.
 */
package net.norvemex.mescomptes.transfer.summary.unit.external

interface SummaryViewAttacher {

    fun attach(view: UnitExternalTransferSummaryActivity)
}
