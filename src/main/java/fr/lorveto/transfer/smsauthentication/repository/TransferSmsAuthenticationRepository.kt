/*
 * Declares the contract for submitting a transfer together with its SMS authentication: the
 * parameters sent and the possible outcomes. Callers pass a TransferSmsAuthenticationParams and
 * get back one of three wrapper cases, and only Success carries response data.
 */
package fr.lorveto.transfer.smsauthentication.repository

import fr.lorveto.shared.network.exception.BusinessRuleException
import java.io.Serializable
import java.math.BigDecimal
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as DateTime

interface TransferSmsAuthenticationRepository {

    /**
     * Should be implemented as a blocking function
     */
    fun sendSmsAuthentication(entity: TransferSmsAuthenticationParams): TransferSmsAuthenticationResponseWrapperEntity

    /**
     * smsCode is the only nullable parameter, so every other field must be supplied.
     */
    data class TransferSmsAuthenticationParams(
        val transferId: String,
        val beneficiaryId: String,
        val amount: BigDecimal,
        val feeRepartitionType: String,
        val beneficiaryMail: String,
        val transferType: String,
        val operationType: String,
        val smsAuthenticationId: String,
        val smsCode: String?
    ): Serializable

    sealed class TransferSmsAuthenticationResponseWrapperEntity {
        data class Success(val wrapped: TransferSmsAuthenticationResponseEntity) : TransferSmsAuthenticationResponseWrapperEntity()
        /**
         * invalidSmsCodeError separates a rejected SMS code from other business-rule failures.
         */
        data class BusinessFailure(val businessRuleException: BusinessRuleException, val invalidSmsCodeError: Boolean) : TransferSmsAuthenticationResponseWrapperEntity()
        object NoData : TransferSmsAuthenticationResponseWrapperEntity()
    }

    /**
     * executionDate, reference and operationType may be null, while saveDate is always present.
     */
    data class TransferSmsAuthenticationResponseEntity (
        val executionDate: LocalDate?,
        val saveDate: DateTime,
        val reference: String?,
        val operationType: String?,
        val exceedsCeiling: Boolean,
        val cumulatedAmount: Boolean
    ): Serializable
}
