/*
 * Groups identifiantProduitCompte, the integer codeEcoCompte and ownerMoralIdKpi into one
 * value-compared record.
 */
package fr.lorveto.authentication.entity

data class MoralIdKpi(
        val identifiantProduitCompte: String,
        val codeEcoCompte: Int,
        val ownerMoralIdKpi: String
)
