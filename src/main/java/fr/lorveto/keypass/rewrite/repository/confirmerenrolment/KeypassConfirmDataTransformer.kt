/*
 * Validates and converts a parsed confirm-enrolment response. The repository calls checkReturnCode
 * first, then toConfirmEnrolmentData only if no exception was thrown.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

import fr.lorveto.shared.network.exception.BusinessRuleException

class KeypassConfirmDataTransformer {

    /**
     * Throws when the top-level code differs from the expected one: code 5 against an expected 0
     * throws BusinessRuleException(5, message, serviceKey).
     */
    fun checkReturnCode(
        keypassConfirmEnrolmentBody: JsonKeypassConfirmEnrolmentBody,
        expectedReturnCode: Long,
        serviceKey: String
    ) {
        if (keypassConfirmEnrolmentBody.returnCode != expectedReturnCode) {
            throw BusinessRuleException(
                code = keypassConfirmEnrolmentBody.returnCode.toInt(),
                message = keypassConfirmEnrolmentBody.message,
                serviceName = serviceKey
            )
        }
    }

    /**
     * Reads the nested data, not the top-level fields, so a data code of 12 becomes "12".
     */
    fun toConfirmEnrolmentData(keypassConfirmEnrolmentBody: JsonKeypassConfirmEnrolmentBody) =
        KeypassConfirmEnrolmentData(
            returnCode = keypassConfirmEnrolmentBody.data.returnCode.toString(),
            message = keypassConfirmEnrolmentBody.data.message
        )

}
