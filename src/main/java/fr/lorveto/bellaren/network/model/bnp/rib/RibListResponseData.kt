package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * response data for the rib list request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class RibListResponseData(
    @JsonProperty("listeRib")
    val listeRib: List<JsonListeRib>?
) : BaseData()
