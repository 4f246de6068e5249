/*
 * Pairs the SMS authentication active flag with its type and phone context.
 */
package fr.lorveto.core.entity.card.ceiling

data class AuthenticationBySms(
    val active: Boolean,
    val context: AuthenticationBySmsContext
)
