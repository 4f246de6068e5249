/*
 * Network error that carries a numeric code, a message, a service name and an isGoalError flag.
 * @JvmOverloads lets Java callers leave out the defaulted flag and cause.
 */
package fr.lorveto.shared.network.exception

open class BusinessRuleException @JvmOverloads constructor(
        val code: Int,
        override val message: String?,
        val serviceName: String,
        val isGoalError: Boolean = false,
        cause: Throwable? = null
) : BnpNetworkException(message, cause) {

    /**
     * Only code, message and serviceName are compared, so instances that differ in isGoalError or
     * cause are equal. The javaClass check keeps subclass instances unequal to this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BusinessRuleException

        if (code != other.code) return false
        if (message != other.message) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, code 2 and a null message give 31*2+0 = 62, which is then multiplied by 31
        // and added to serviceName's hash.
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + serviceName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BusinessRuleException(code=$code, message=$message, serviceName='$serviceName')"
    }
}
