/*
 * Declares the shape onto which Jackson maps an order-mask response. It nests account,
 * order-nature, disclaimer and error-message objects from sibling response classes. Only the
 * security code and the three lists are non-nullable.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOrderMaskResponse(
    val securityCode: String,
    val orderMaskType: String?,
    val securityCodeType: String?,
    val securityName: String?,
    val unitType: String?,
    val limitUnitType: String?,
    val numberOfDecimals: Int?,
    val securityClass: String?,
    val market: String?,
    val showConventionCIF: Boolean?,
    val conventionCIFUrl: String?,
    val fundDici: Boolean?,
    val fundDiciDocId: String?,
    val docPRIIPS: String?,
    val warrantId: Boolean?,
    val siiSecurityAccounts: List<JsonSiiSecurityAccountsResponse>,
    val orderNatureMap: JsonOrderNatureMapResponse?,
    val ovaDisclaimers: List<JsonOvaDisclaimersResponse>,
    val orderReference: String?,
    val warrantNoticeDate: Long?,
    val errorMessage: List<JsonErrorMessageResponse>
)
