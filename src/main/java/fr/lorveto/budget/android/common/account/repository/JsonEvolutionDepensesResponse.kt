/*
 * Response envelope whose data part is EvolutionDepensesResponseData, with unknown keys ignored.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonEvolutionDepensesResponse : BaseResponse<EvolutionDepensesResponseData>() {
    /**
     * Returns "evolutionDepenses" when BaseResponse asks for its default service.
     */
    override fun getServiceByDefault() = "evolutionDepenses"
}
