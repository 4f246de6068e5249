/*
 * Payload for KeypassPhoneNumberResponse: the "enregistrerNumero" JSON object is parsed into
 * JsonKeypassUpdatePhoneNumber, and unknown keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
class KeypassPhoneNumberData(
        @JsonProperty("enregistrerNumero")
        val enregistrerNumero: JsonKeypassUpdatePhoneNumber
) : BaseData()
