package fr.lorveto.shared.android.network.response.apim

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Response content for the createCredentials service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CreateCredentialsResponseData(
    @JsonProperty("id_token") val idToken: String
) : BaseData()
