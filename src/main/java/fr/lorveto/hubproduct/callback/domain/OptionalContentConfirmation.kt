/*
 * Carries the same two nullable fields as OptionalContent, but as a distinct type the compiler
 * will not mix with it.
 */
package fr.lorveto.hubproduct.callback.domain

data class OptionalContentConfirmation(val civilite: String?, val idTelematique: String?)
