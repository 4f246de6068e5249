/*
 * Specializes the generic base response with JsonDetailCardsResponseData as its payload type, and
 * skips unknown JSON fields instead of failing.
 */
package fr.lorveto.bellaren.card.cardmanager.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * Response of the "listeDetailCartes" service.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonDetailCardsResponse : BaseResponse<JsonDetailCardsResponseData>() {
    /**
     * Returns the same constant on every call, independent of any instance state.
     */
    override fun getServiceByDefault(): String {
        return "listeDetailCartes"
    }
}
