package fr.lorveto.shared.android.network.response

/**
 * Exception used to describe an error response from a service.
 */
open class BnppServiceException(
    val serviceName: String,
    val code: Int,
    val stringCode: String,
    override val message: String?
) : Exception(message) {

    /**
     * Reads as "service : stringCode : message"; an empty string code leaves the middle blank.
     */
    override fun toString(): String {
        return "$serviceName : $stringCode : $message"
    }
}
