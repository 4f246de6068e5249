/*
 * Builds a certificate-overview market-data request whose query filters on certificate type and
 * sorts by the caller's column and order. The business model's params map is passed through
 * unchanged as the named parameters.
 */
package com.melretix.service.mapper.request.overview

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.CertificateRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

class CertificateRequestMapper : Transform<CertificateRequestBm, MarketDataRequest> {
    private fun getQuery(certificateRequestBm: CertificateRequestBm): String {
        // The :certificatetype placeholder is bound from the params map passed through in
        // transform. sortName and sortOrder are inserted as plain text after ORDER BY.
        return StringBuilder(
            "SELECT * FROM Certificates WHERE certificateType=:certificatetype ORDER BY "
        )
            .append(certificateRequestBm.sortName)
            .append(" ").append(certificateRequestBm.sortOrder).toString()
    }

    override fun transform(certificateRequestBm: CertificateRequestBm): MarketDataRequest {
        val query = getQuery(certificateRequestBm)
        val params = certificateRequestBm.params
        return MarketDataRequest().apply {
            this.query = query
            this.namedParameter = params
        }
    }
}
