/*
 * Card transaction offered for dispute. Unlike the data classes here, it is a plain class, so two
 * instances are equal only if they are the same object. selected is its only mutable field.
 */
package fr.lorveto.smartcontestation.common.domain

import java.math.BigDecimal

class Transaction2 (
    val currency: String,
    val date: org.threeten.bp.LocalDate,
    val dateOfSale: org.threeten.bp.LocalDate,
    val disputable: Boolean,
    val merchantName: String,
    val amount: BigDecimal,
    val code: String,
    val label: String,
    val sign: String,
    val type: String,
    val recognizedAmount: BigDecimal?,
    val inEEE: Boolean,
    var selected: Boolean
)
