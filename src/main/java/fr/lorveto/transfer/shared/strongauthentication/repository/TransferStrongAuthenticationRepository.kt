/*
 * Defines the contract for asking for strong authentication on a transfer, together with its input
 * and result types. A caller passes a TransferStrongAuthenticationParams to
 * requestStrongAuthentication and then branches on the sealed wrapper it gets back: a business
 * failure carrying the rule exception, an unavailable marker, or a success holding the response
 * entity.
 */
package fr.lorveto.transfer.shared.strongauthentication.repository

import fr.lorveto.shared.network.exception.BusinessRuleException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.io.Serializable
import java.math.BigDecimal

interface TransferStrongAuthenticationRepository {

    /**
     * The outcome comes back as a wrapper value, so callers handle both success and expected
     * failures with one when expression.
     */
    fun requestStrongAuthentication(entity : TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams) : TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity


    /**
     * Because the class is sealed, a when over these three cases is exhaustive without an else
     * branch.
     */
    sealed class TransferStrongAuthenticationResponseWrapperEntity {
        data class BusinessFailure(val exception : BusinessRuleException) : TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity()
        /**
         * This case is a singleton with no payload, so the cause of the failure is not kept.
         */
        object Unavailable : TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity()
        data class Success(val wrapped : TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity) : TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity()
    }


    /**
     * Every field is non-null. The BigDecimal amount is formatted into text only in the data
     * source, when the request is built.
     */
    data class TransferStrongAuthenticationParams(
        val transferId:String,
        val beneficiaryId:String,
        val amount:BigDecimal,
        val feeRepartitionType:String,
        val beneficiaryMail:String,
        val transferType:String,
        val operationType:String,
        val strongAuthenticationTransactionId:String): Serializable


    /**
     * The five primary fields may be null when the service omits them. The two flags are non-null
     * because the implementation maps a missing value to false.
     */
    data class TransferStrongAuthenticationResponseEntity(
        //primary
        val strongAuthenticationStatus: Int?,
        val executionDate: LocalDate?,
        val saveDate: LocalDateTime?,
        val reference: String?,
        val operationType: String?,
        //accessory
        val exceedsCeiling:Boolean,
        val cumulatedAmount:Boolean
    ):Serializable

}
