/*
 * Immutable result pairing an enrollment flag with an optional seaId value.
 */
package fr.lorveto.core.entity.status

data class KeyPassStatusResponse(val isKeyPassEnrolled: Boolean, val seaId: String?)
