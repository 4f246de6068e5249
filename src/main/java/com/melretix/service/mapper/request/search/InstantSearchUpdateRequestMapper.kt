/*
 * Converts a security information object into an instant search model by copying its notation id,
 * security type and isin, and returns null when the input is null.
 */
package com.melretix.service.mapper.request.search

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.search.InstantSearchModel

open class InstantSearchUpdateRequestMapper : Transform<SecurityInformation?, InstantSearchModel?> {
    override fun transform(securityInformation: SecurityInformation?): InstantSearchModel? {
        var instantSearchModel: InstantSearchModel? = null
        if (securityInformation != null) {
            instantSearchModel = InstantSearchModel().apply {
                this.idnotation = securityInformation.idNotation
                // The security type is stored in its string form, so the model's idsectype holds
                // text rather than the original value.
                this.idsectype = securityInformation.idSecurityType.toString()
                this.isin = securityInformation.isin
            }
        }
        return instantSearchModel
    }
}
