/*
 * Resolves a document's univers label to an icon resource id through one exact-match when; two
 * pairs of labels share an icon, and unmatched labels get the statements icon.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import fr.lorveto.demat.IconRes

/**
 * Resolves the univers labels to icon resources. Unknown labels fall back to
 * the account statements icon.
 */
class UniversIconMapper : UniversIconResolver {
    override fun iconResIdFor(univers: String): Int {
        // Comparison is exact and case-sensitive: a label differing by accents, case or spacing
        // falls to the else branch.
        return when (univers) {
            "Synth\u00e8se et frais",
            "Compte et service" -> IconRes.accountServicesIcon
            "Relev\u00e9s de comptes" -> IconRes.accountStatementsIcon
            "Op\u00e9rations sur \u00e9pargne et titres" -> IconRes.savingsOperationsIcon
            "Assurance" -> IconRes.insuranceIcon
            "Carte" -> IconRes.cardIcon
            "Attestations fiscales" -> IconRes.taxCertificatesIcon
            "Relev\u00e9s encaissements cartes" -> IconRes.cardIcon
            "Epargne et bourse" -> IconRes.savingsAndStockMarketIcon
            "Cr\u00e9dit" -> IconRes.creditIcon
            else -> IconRes.accountStatementsIcon
        }
    }
}
