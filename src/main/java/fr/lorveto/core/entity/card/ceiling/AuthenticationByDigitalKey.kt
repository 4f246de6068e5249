/*
 * Carries only a flag telling whether digital-key authentication is active.
 */
package fr.lorveto.core.entity.card.ceiling

data class AuthenticationByDigitalKey(val active: Boolean)
