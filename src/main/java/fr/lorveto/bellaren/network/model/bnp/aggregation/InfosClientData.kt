/*
 * Holds the client-info payload: Jackson fills the five non-null properties from the JSON keys
 * named in each annotation and ignores any other key.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Kept from code shrinking so reflection still finds the class and its annotated constructor.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class InfosClientData(
    @param: JsonProperty("indicateurs")val indicators: JsonClientDataIndicators,
    @param: JsonProperty("contrat") val contract: JsonClientDataContract,
    @param: JsonProperty("client") val client: JsonClientDataClient,
    @param: JsonProperty("enrolement") val enrolement: JsonClientDataEnrolement,
    @param: JsonProperty("abonnement") val abonnement: JsonClientDataAbonnement,
    ): BaseData()
