/*
 * Immutable value holding a creation date, an id and an optional provider authentication id.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

data class Sca(val createDate: String, val scaId: String, val providerAuthenticationId: String?)
