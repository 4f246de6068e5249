/*
 * Jackson-bound reply holding an integer authentForteDone and a nullable tempo, ignoring unknown
 * JSON fields.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.keypassactivation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class VerifierAuthentForte(
    val authentForteDone: Int,
    val tempo: Int?
)
