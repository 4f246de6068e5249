/*
 * Jackson model for a response whose "recupererNumero" object holds the mobile status; unknown
 * JSON fields are ignored instead of failing deserialization.
 */
package fr.lorveto.app2app.aisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppPhoneNumberData(
    @JsonProperty("recupererNumero")
    val statusData: JsonApp2AppPhoneNumberStatusData,
) : BaseData()
