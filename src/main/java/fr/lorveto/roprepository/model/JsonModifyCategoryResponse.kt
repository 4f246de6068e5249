/*
 * Response type for the category-change call, with DummyResponseData as its payload; it only
 * overrides the default service name.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.DummyResponseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonModifyCategoryResponse : BaseResponse<DummyResponseData>() {
    /**
     * Returns the fixed name "ModifyCategory" as the default service.
     */
    override fun getServiceByDefault(): String {
        return "ModifyCategory"
    }
}
