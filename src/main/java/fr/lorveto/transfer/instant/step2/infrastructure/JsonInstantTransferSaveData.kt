/*
 * Carries one nested JsonEnregistrementVirement and extends BaseData, so it can serve as the data
 * type of JsonInstantTransferSaveResponse.
 */
package fr.lorveto.transfer.instant.step2.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Extra keys beside enregistrementVirement are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonInstantTransferSaveData(
    @param:JsonProperty("enregistrementVirement") val enregistrementVirement: JsonEnregistrementVirement
) : BaseData()
