package com.melretix.service.mapper.request

import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.ServiceParams
import com.melretix.service.model.business.request.SecurityInfoRequestBm
import com.melretix.service.model.service.request.MarketDataRequest

open class SecurityInfoRequestMapper :
    Transform<SecurityInfoRequestBm, MarketDataRequest> {
  /**
   * calculates the SQL query depending on the security code type
   * e.g. when looking for an security by ISIN instead of IDNOTATION
   *
   * @param requestBm
   * @return the SQL query
   */
  private fun getQuery(requestBm:SecurityInfoRequestBm): String {
    val securityCodeType = requestBm.securityCodeType
    // Any type other than ISIN, including null, is looked up by idnotation.
    return if (ServiceParams.SecurityCodeType.ISIN == securityCodeType) {
      "SELECT * FROM SecurityInfo WHERE isin=:securitycode AND marketcode=:marketcode"
    } else {
      "SELECT * FROM SecurityInfo WHERE idnotation=:securitycode AND marketcode=:marketcode"
    }
  }

  @Throws(Exception::class)
  override fun transform(requestBm: SecurityInfoRequestBm): MarketDataRequest {
    val query = getQuery(requestBm)
    // Keys must match the :securitycode and :marketcode placeholders in the query exactly, or the
    // named parameters stay unbound.
    val additionalParameter = HashMap<String, String?>()

    additionalParameter["securitycode"] = requestBm.securityCode
    additionalParameter["marketcode"] = requestBm.marketCode

    val request = MarketDataRequest()

    request.namedParameter = additionalParameter
    request.query = query
    return request
  }
}
