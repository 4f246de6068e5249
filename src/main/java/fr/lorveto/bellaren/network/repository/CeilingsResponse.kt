/*
 * Wraps ceilings card data, with getCeilings as its default service name.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.shared.android.network.response.BaseResponse

class CeilingsResponse() : BaseResponse<JsonCardCeilingsData>() {
    override fun getServiceByDefault(): String = "getCeilings"
}
