/*
 * Mutable request body for adding a beneficiary. Its equality, hashing and string form are written
 * by hand over all nine properties.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

import fr.lorveto.transfer.shared.common.domain.ActivationChannel

class BeneficiaryAddConfiguration
{
    // Seven properties are lateinit, and all must be set before equals, hashCode or toString is
    // called. Each of those methods reads every property, and an unset one throws
    // UninitializedPropertyAccessException.
    lateinit var beneficiaryLabel: String
    lateinit var iban: String
    lateinit var accountNumber: String
    lateinit var address: String
    lateinit var bicCode: String
    // The two Boolean flags default to false, so they may be left unset.
    var shouldUseIban: Boolean = false
    lateinit var beneficiaryType: TransferType
    lateinit var sentType: ActivationChannel
    var sendNotification: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeneficiaryAddConfiguration) return false

        if (beneficiaryLabel != other.beneficiaryLabel) return false
        if (iban != other.iban) return false
        if (accountNumber != other.accountNumber) return false
        if (address != other.address) return false
        if (bicCode != other.bicCode) return false
        if (shouldUseIban != other.shouldUseIban) return false
        if (beneficiaryType != other.beneficiaryType) return false
        if (sentType != other.sentType) return false
        if (sendNotification != other.sendNotification) return false

        return true
    }

    // Combines the same nine properties that equals compares, so equal configurations hash alike.
    // Each step multiplies by 31 and adds the next part, with a Boolean adding 1 for true and 0
    // for false; for example, a running 10 becomes 311 or 310.
    override fun hashCode(): Int {
        var result = beneficiaryLabel.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + bicCode.hashCode()
        result = 31 * result + (if (shouldUseIban) 1 else 0)
        result = 31 * result + beneficiaryType.hashCode()
        result = 31 * result + sentType.hashCode()
        result = 31 * result + (if (sendNotification) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BeneficiaryAddConfiguration(beneficiaryLabel=$beneficiaryLabel, iban=$iban, accountNumber=$accountNumber, address=$address, bicCode=$bicCode, shouldUseIban=$shouldUseIban, beneficiaryType=$beneficiaryType, sentType=$sentType, sendNotification=$sendNotification)"
    }

}
