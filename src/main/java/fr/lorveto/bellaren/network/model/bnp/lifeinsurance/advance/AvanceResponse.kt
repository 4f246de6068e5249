/*
 * Extends BaseResponse with AvanceData as its type argument and overrides getServiceByDefault to
 * give the name "avance".
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.data.AvanceData
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class AvanceResponse : BaseResponse<AvanceData>() {
    /**
     * Returns the companion constant, so every instance reports the same default service name.
     */
    override fun getServiceByDefault(): String = DEFAULT_SERVICE_NAME

    companion object {
        private const val DEFAULT_SERVICE_NAME = "avance"
    }
}
