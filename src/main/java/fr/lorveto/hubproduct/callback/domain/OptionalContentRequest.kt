/*
 * Non-null counterpart of OptionalContent: both civilite and idTelematique must be supplied when
 * it is built.
 */
package fr.lorveto.hubproduct.callback.domain

data class OptionalContentRequest(val civilite: String, val idTelematique: String)
