/*
 * Data payload of the currency choice response, holding the currenciesVirement wrapper around the
 * authorized currency list; unknown fields are ignored.
 */
package fr.lorveto.transfer.configuration.currencies.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDataCurrenciesVirementResponse(val currenciesVirement: JsonCurrenciesVirementResponse) : BaseData()
