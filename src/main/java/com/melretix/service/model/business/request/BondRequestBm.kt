/*
 * Mutable bond request holding sort name, order and extra string parameters, all nullable.
 */
package com.melretix.service.model.business.request

import java.util.HashMap

class BondRequestBm {
    var sortName: String? = null
    var sortOrder: String? = null
    var params: HashMap<String, String>? = null
}
