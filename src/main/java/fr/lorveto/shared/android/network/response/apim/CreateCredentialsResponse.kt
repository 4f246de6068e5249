/*
 * Envelope for the createCredentials service, typing its payload as CreateCredentialsResponseData.
 */
package fr.lorveto.shared.android.network.response.apim

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * Keep guards the class against removal or renaming during code shrinking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class CreateCredentialsResponse : BaseResponse<CreateCredentialsResponseData>() {

    override fun getServiceByDefault(): String = "createCredentials"
}
