/*
 * Serializable security descriptor, identified by ISIN or notation id with a code type.
 */
package com.melretix.cbmd.snapshot

import com.melretix.service.model.ServiceParams
import java.io.Serializable

class Security : Serializable {
    var isin: String = ""

    var idNotation: String = ""

    var securityType: String? = null

    var securityCodeType = ServiceParams.SecurityCodeType.ISIN
}
