/*
 * Models a login response body as a sealed class with four variants: Success (with its SuccessData
 * payload), Failure (with FailureData) and two strong-authentication variants that carry only
 * nullable ids. Each class ignores unknown JSON properties, and @Keep preserves the classes that
 * Jackson fills by reflection.
 */
package fr.lorveto.authentication.rpim.login.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import fr.lorveto.shared.network.serializers.JsonDateMinuteDeserializer
import fr.lorveto.shared.network.serializers.JsonDateMinuteSerializer
import java.util.Date

/**
 * The annotations here carry no type discriminator, so which variant a body becomes depends on the
 * concrete target type the caller gives Jackson.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonRpimLoginResponse {

    /**
     * The top-level errorCode and message are separate from the ones nested in data.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Success(
        @JsonProperty("codeRetour") val returnCode: Int,
        @JsonProperty("errorCode") val errorCode: Int,
        @JsonProperty("message") val message: String,
        @JsonProperty("data") val data: SuccessData
    ) : JsonRpimLoginResponse()

    /**
     * The paired minute-precision serializers give dateDerniereConnexion one format for both
     * reading and writing. authentForteRequise is a String, unlike the Boolean eligibility flags.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class SuccessData(
        @JsonProperty("statut") val statut: String,
        @JsonProperty("errorCode") val errorCode: Int,
        @JsonProperty("message") val message: String,
        @JsonProperty("identifiant") val identifiant: String,
        @JsonProperty("nom") val nom: String,
        @JsonProperty("dateDerniereConnexion")
        @JsonDeserialize(using = JsonDateMinuteDeserializer::class)
        @JsonSerialize(using = JsonDateMinuteSerializer::class) val dateDerniereConnexion: Date,
        @JsonProperty("segment") val segment: String,
        @JsonProperty("IDSeconde") val idSeconde: String,
        @JsonProperty("iKpiPersonnePhysique") val iKpiPersonnePhysique: String,
        @JsonProperty("eligibleAuthentForteSC") val eligibleAuthentForteSC: Boolean,
        @JsonProperty("eligibleAuthentForte") val eligibleAuthentForte: Boolean,
        @JsonProperty("indicPresentationKyc") val indicPresentationKyc: Boolean,
        @JsonProperty("authentForteRequise") val authentForteRequise: String
    )

    /**
     * The JSON "errors" object is mapped onto a property named data.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Failure(
        @JsonProperty("errors") val data: FailureData
    ) : JsonRpimLoginResponse()

    /**
     * The "codes" field is read as a single String, not a list.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FailureData(
        @JsonProperty("codes") val errorMessages: String
    )

    /**
     * Both ids may be null.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class SCARequired(
        @JsonProperty("scaId") val scaId: String?,
        @JsonProperty("providerAuthentificationId") val providerAuthId: String?
    ) : JsonRpimLoginResponse()

    /**
     * Its fields match SCARequired exactly, so only the chosen type tells the two cases apart.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ScaRequiredNoOptionAvailable(
        @JsonProperty("scaId") val scaId: String?,
        @JsonProperty("providerAuthentificationId") val providerAuthId: String?
    ) : JsonRpimLoginResponse()
}
