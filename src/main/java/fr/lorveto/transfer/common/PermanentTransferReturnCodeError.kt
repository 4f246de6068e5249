/*
 * Pairs the title and message resource ids produced by PermanentTransferErrorMapper.
 */
package fr.lorveto.transfer.common

data class PermanentTransferReturnCodeError(
    val titleId: Int,
    val errorMessageId: Int)
