/*
 * Maps a univers label to an icon resource by exact string comparison, so accents and case must
 * match exactly.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import fr.lorveto.demat.IconRes

internal class UniversIconProviderImpl : UniversIconResolver {
    override fun iconResIdFor(univers: String): Int {
        // Two labels share the accounts icon, and two share the card icon; any unknown label falls
        // back to the statements icon.
        return when (univers) {
            "Synthèse et frais",
            "Compte et service" -> IconRes.IcoComptesServicesSMedium100
            "Relevés de comptes" -> IconRes.IcoRelevesSMedium100
            "Opérations sur épargne et titres" -> IconRes.IcoEpargneSMedium100
            "Assurance" -> IconRes.IcoAssuranceSMedium100
            "Carte" -> IconRes.IcoReglementCarteSMedium100
            "Attestations fiscales" -> IconRes.IcoImpotsSMedium100
            "Relevés encaissements cartes" -> IconRes.IcoReglementCarteSMedium100
            "Epargne et bourse" -> IconRes.IcoBourseSMedium100
            "Crédit" -> IconRes.IcoCreditSMedium100
            else -> IconRes.IcoRelevesSMedium100
        }
    }
}
