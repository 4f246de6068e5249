/*
 * Payload for BnppSaveNumberResponse: the "enregistrerNumero" JSON object becomes a
 * JsonSavePhoneNumber, while KeypassPhoneNumberData maps that same key to
 * JsonKeypassUpdatePhoneNumber.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
class SavePhoneNumberData(
        @JsonProperty("enregistrerNumero")
        val enregistrerNumero: JsonSavePhoneNumber
) : BaseData()
