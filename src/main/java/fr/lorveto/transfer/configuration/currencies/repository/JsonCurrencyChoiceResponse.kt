/*
 * Top-level JSON response of the currency choice call, typing the inherited data payload as the
 * authorized-currencies wrapper; unknown fields are ignored.
 */
package fr.lorveto.transfer.configuration.currencies.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonCurrencyChoiceResponse: BaseResponse<JsonDataCurrenciesVirementResponse>() {
    override fun getServiceByDefault(): String = "currencyChoice"
}
