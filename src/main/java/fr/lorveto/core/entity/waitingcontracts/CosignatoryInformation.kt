/*
 * Holds a cosignatory's name and optional signature date; a null date counts as unsigned.
 */
package fr.lorveto.core.entity.waitingcontracts

import org.threeten.bp.LocalDate

data class CosignatoryInformation(
    val firstname: String,
    val lastname: String,
    val dateSignature: LocalDate?
) {
    fun hasDateSignature(): Boolean = dateSignature != null
}
