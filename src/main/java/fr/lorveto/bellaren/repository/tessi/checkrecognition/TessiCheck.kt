package fr.lorveto.bellaren.repository.tessi.checkrecognition

/**
 * Contain the result of a Tessi [Check] scan
 */
data class TessiCheck(
        val amountCaptured: Double,
        val imageCaptured: ByteArray,
        val cmc7: String,
        val statusCode: Int
)
