/*
 * Immutable pairing of a strong-authentication status and a delay, compared by value on both
 * fields.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.repository

class StrongAuthenticationResult(val status: StrongAuthenticationStatus, val delay: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrongAuthenticationResult) return false

        if (status != other.status) return false
        if (delay != other.delay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Combines the same two fields that equals checks using a 31 multiplier, so equal results
        // always hash equally.
        result = 31 * result + delay
        return result
    }

    override fun toString(): String = "AddBeneficiaryStrongAuthenticationValidated(status=$status, delay=$delay)"
}
