/*
 * Turns a permanent-transfer return code, given as text, into the title and message resource ids
 * used to display it. Matching is exact on the string, so a code with spaces, leading zeros or a
 * different sign falls through to null. Callers must treat null as meaning no specific message is
 * available for that code.
 */
package fr.lorveto.transfer.common

import fr.lorveto.transfer.TransferStringResources

class PermanentTransferErrorMapper {

    fun mapReturnCode(errorReturnCode: String): PermanentTransferReturnCodeError? {
        // "11" is the only positive code mapped. Several codes share a title and differ only in
        // message; for example, "-31" and "-190" give identical results, while "-32" keeps that
        // title with its own message. "-903" reuses the title resource of "-120".
        return when (errorReturnCode) {
            "11" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle11, TransferStringResources.transferReturnCodeMessage11)
            "-10", "-20", "-30", "-31", "-80", "-110", "-170", "-190" ->
                PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle31, TransferStringResources.transferReturnCodeMessage31)
            "-32" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle31, TransferStringResources.transferReturnCodeMessage32)
            "-40" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle81, TransferStringResources.transferReturnCodeMessage40)
            "-50" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle81, TransferStringResources.transferReturnCodeMessage50)
            "-60" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle81, TransferStringResources.transferReturnCodeMessage60)
            "-70" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle81, TransferStringResources.transferReturnCodeMessage70)
            "-85" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle85, TransferStringResources.transferReturnCodeMessage85)
            "-90" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle90, TransferStringResources.transferReturnCodeMessage90)
            "-100" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle100, TransferStringResources.transferReturnCodeMessage100)
            "-120" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCode120ErrorDialogTitle1,
                TransferStringResources.transferReturnCode120ErrorDialogText1)
            "-130" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCode87ErrorDialogTitle1,
                TransferStringResources.transferReturnCodeMessage130)
            "-140" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle140, TransferStringResources.transferReturnCodeMessage140)
            "-150", "-160" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnError155TitleId, TransferStringResources.transferReturnError155MessageId)
            "-180" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle81, TransferStringResources.transferReturnCodeMessage180)
            "-220" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle220, TransferStringResources.transferReturnCodeMessage220)
            "-230" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCodeTitle230, TransferStringResources.transferReturnCodeMessage230)
            "-903" -> PermanentTransferReturnCodeError(TransferStringResources.transferReturnCode120ErrorDialogTitle1, TransferStringResources.transferReturnCode116ErrorDialogText1)
            else -> null
        }
    }

    companion object
}
