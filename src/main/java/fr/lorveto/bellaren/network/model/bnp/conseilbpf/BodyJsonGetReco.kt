/*
 * Wraps a list of status codes, written under the codesStatut key.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

data class BodyJsonGetReco(
    val codesStatut: List<String>
)
