/*
 * Payload of ContractCheckBoxResponse: a list of JsonCheckBox entries under consentements plus one
 * JsonInfoClient under infoClient.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown fields are ignored; both properties are non-null, so consentements may be an empty list
 * but not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonContractCheckBoxData(
    @JsonProperty("consentements") val consentements: List<fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonCheckBox>,
    @JsonProperty("infoClient") val infoClient: fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonInfoClient,

    ) : BaseData()
