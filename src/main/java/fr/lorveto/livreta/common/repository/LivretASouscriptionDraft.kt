/*
 * Holds one mutable Livret A subscription entry: valid starts true, and every other field starts
 * null.
 */
package fr.lorveto.livreta.common.repository

import java.math.BigDecimal

class LivretASouscriptionDraft {

    var valid = true
    var label: String? = null
    var amount: BigDecimal? = null
    var enabled: Boolean? = null
    var reference: String? = null
    var comment: String? = null
    var date: org.threeten.bp.LocalDate? = null
    var rate: BigDecimal? = null

}
