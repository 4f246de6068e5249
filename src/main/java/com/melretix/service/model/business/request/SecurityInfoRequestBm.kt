/*
 * Security lookup by code and code type fixed at construction; market code optional.
 */
package com.melretix.service.model.business.request

import com.melretix.service.model.ServiceParams

class SecurityInfoRequestBm(
    val securityCode: String,
    val securityCodeType: ServiceParams.SecurityCodeType,
) {
    var marketCode: String? = null
}
