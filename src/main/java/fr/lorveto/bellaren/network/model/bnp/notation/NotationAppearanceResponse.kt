/*
 * Jackson reads a boolean and an integer status, skipping unknown fields.
 */
package fr.lorveto.bellaren.network.model.bnp.notation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotationAppearanceResponse(
    val display: Boolean,
    val status: Int
)
