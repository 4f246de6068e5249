package fr.lorveto.pisp.account.repository.account

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Account information response data
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispTransferRequestAccountResponseData(
    @JsonProperty("debtorAccounts")
    val debtorAccounts: List<JsonPispTransferRequestAccountDebtorAccounts>?,
    @JsonProperty("creditorName")
    val creditorName: String?,
    @JsonProperty("creditorAccount")
    val creditorAccount: String?,
    @JsonProperty("instructedAmount")
    val instructedAmount: JsonPispAmount?,
    @JsonProperty("chargeBearer")
    val chargeBearer: String?,
    @JsonProperty("transferType")
    val transferType: String?,
    @JsonProperty("chargeBearerAmount")
    val chargeBearerAmount: JsonPispAmount?,
    @JsonProperty("chargeBearerAvailable")
    val chargeBearerAvailable: List<String>?,
    @JsonProperty("customerJourney")
    val customerJourney: String?,
    @JsonProperty("requestedExecutionDate")
    val transferDate: String?,
    @JsonProperty("remittanceInformation")
    val reason: String?,
    @JsonProperty("unsuccesfulReportUrl")
    val errorRedirectionUrlBackup: String?,
    @JsonProperty("redirectTPPUrl")
    val errorRedirectionUrl: String?
)
