/*
 * Checks a parsed enrolment envelope and maps it to the domain data class. The repository calls
 * validate before transform, so transform's fallback from a null phone number to an empty string
 * is not reached on that path.
 */
package fr.lorveto.keypass.rewrite.repository.initenrolment

import fr.lorveto.keypass.rewrite.repository.common.HighRiskLevelException
import fr.lorveto.keypass.rewrite.repository.common.MissingAnonymousPhoneNumberException
import fr.lorveto.shared.network.exception.BusinessRuleException

class KeypassInitializeDataTransformer {

    @Throws(BusinessRuleException::class, MissingAnonymousPhoneNumberException::class, HighRiskLevelException::class)
    fun validate(keypassInitializeEnrolmentBody: JsonKeypassInitializeEnrolmentBody, expectedReturnCode: Long, serviceKey: String) {
        // Risk is checked before the return code, so a level of 2 or more blocks even an error
        // response; a null level counts as 0, so null or 1 passes and 2 throws.
        if ((keypassInitializeEnrolmentBody.data.riskLevel ?: 0) >= 2) throw HighRiskLevelException()
        // Only the envelope's top-level code is compared here; the nested data code is not
        // checked.
        if (keypassInitializeEnrolmentBody.returnCode != expectedReturnCode) {
            throw BusinessRuleException(
                    keypassInitializeEnrolmentBody.returnCode.toInt(),
                    keypassInitializeEnrolmentBody.message,
                    serviceKey
            )
        }
        // Both null and empty phone numbers are rejected.
        if (keypassInitializeEnrolmentBody.data.anonymousANRPhoneNumber.isNullOrEmpty()) {
            throw MissingAnonymousPhoneNumberException()
        }
    }

    /**
     * The return code and message come from the nested data object, not from the envelope that
     * validate compared.
     */
    fun transform(keypassInitializeEnrolmentBody: JsonKeypassInitializeEnrolmentBody): KeypassInitializeEnrolmentData = KeypassInitializeEnrolmentData(
            keypassInitializeEnrolmentBody.data.anonymousANRPhoneNumber ?: "",
            keypassInitializeEnrolmentBody.data.token,
            keypassInitializeEnrolmentBody.data.tokenSignature,
            keypassInitializeEnrolmentBody.data.returnCode.toString(),
            keypassInitializeEnrolmentBody.data.message
    )
}
