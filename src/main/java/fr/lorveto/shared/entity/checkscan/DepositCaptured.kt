/*
 * Result of a captured check deposit: image path, amount, status code and cmc7 string; only the
 * amount can change.
 */
package fr.lorveto.shared.entity.checkscan

data class DepositCaptured(
    val checkImagePath: String,
    var amountCaptured: Double,
    val statusCode: Int,
    val cmc7: String
) {

    fun getAmount(): Double = amountCaptured

    fun getImagePath(): String = checkImagePath

    fun getCmc7Code(): String = cmc7

    fun getStatusCodeValue(): Int = statusCode
}
