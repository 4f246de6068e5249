/*
 * Certificate request whose parameter map and sort settings, all nullable, are set at
 * construction.
 */
package com.melretix.service.model.business.request

import java.util.HashMap

class CertificateRequestBm(
    var params: HashMap<String, String>?,
    var sortName: String?,
    var sortOrder: String?
)
