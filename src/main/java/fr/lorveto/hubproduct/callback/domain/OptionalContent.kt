/*
 * Holds a civilite and an idTelematique, either of which may be null.
 */
package fr.lorveto.hubproduct.callback.domain

data class OptionalContent(val civilite: String?, val idTelematique: String?)
