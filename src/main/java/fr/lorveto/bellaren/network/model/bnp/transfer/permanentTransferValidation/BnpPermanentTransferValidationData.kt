/*
 * Holds the permanent transfer validation payload, mapping JSON keys numDossier and
 * prochaineEcheance onto reference and nextDate, both kept as raw strings; unrecognised keys are
 * ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.permanentTransferValidation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
class BnpPermanentTransferValidationData(
        @JsonProperty("numDossier") val reference: String,
        @JsonProperty("prochaineEcheance") val nextDate: String
) : BaseData()
