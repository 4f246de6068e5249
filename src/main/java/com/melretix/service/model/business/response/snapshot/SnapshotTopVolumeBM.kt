/*
 * Plain mutable holder pairing a security name and notation id with a nullable BigDecimal volume.
 */
package com.melretix.service.model.business.response.snapshot

import java.math.BigDecimal

class SnapshotTopVolumeBM {
    var securityName: String? = null
    var idNotation: String? = null
    var volume: BigDecimal? = null
}
