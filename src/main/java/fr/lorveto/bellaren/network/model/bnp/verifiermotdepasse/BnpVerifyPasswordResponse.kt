/*
 * Response envelope for the password check, whose payload is VerifyPasswordResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.verifiermotdepasse

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * Unknown fields are skipped at this envelope level as well as in its payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BnpVerifyPasswordResponse : BaseResponse<VerifyPasswordResponseData>() {

    override fun getServiceByDefault(): String {
        return "verifierMotDePasse"
    }
}
