/*
 * Text fields ready for display in the international summary. Only saveDate, saveTime and
 * isUserPro may be null.
 */
package fr.lorveto.transfer.summary.unit.international.infrastructure

data class UnitInternationalTransferSummaryDisplayModel(
    val date:String,
    val reason:String,
    val sentAmount:String,
    val receivedAmount:String,
    val reference:String,
    val saveDate: String?,
    val saveTime: String?,
    val isUserPro: Boolean?
)
