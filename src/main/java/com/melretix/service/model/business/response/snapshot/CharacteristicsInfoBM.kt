/*
 * Plain mutable holder of one characteristic: ids, type, label and value.
 */
package com.melretix.service.model.business.response.snapshot

class CharacteristicsInfoBM {
    var id: Int = 0
    var type: Int = 0
    var label: String? = null
    var value: String? = null
    var idNotation: String? = null
}
