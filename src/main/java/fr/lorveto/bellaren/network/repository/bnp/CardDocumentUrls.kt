/*
 * Supplies document addresses through the card-upgrade text interface. Each of the four getters
 * returns a fixed string that points to a PDF, and the class holds no state, makes no network call
 * and does no caching. To change which document is shown, edit the literal in the matching getter.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.card.domain.CardType
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository

class CardDocumentUrls : CardUpgradeTextRepository {

    override fun getHeading(): String {
        /*Guide tarifaire*/
        return "https://documents.example/rsc/contrib/pdf/conditions-tarifaires.pdf"
    }

    override fun getDescription(): String {
        /*Fiche d'information du cryptogramme dynamique*/
        return "https://documents.example/rsc/contrib/document/particuliers/produits/comptes-cartes-services/cryptogramme-dynamique/cryptogramme_dynamique.pdf"
    }

    override fun getTypeText(type: CardType): String {
        /*Guide de la carte Visa Premier*/
        return "https://documents.example/rsc/contrib/document/particuliers/produits/comptes-cartes-services/carte-visa-premier/GUIDE_VISA_PREMIER_WEB_151216.pdf"
    }

    override fun getInfiniteText(isInfinite: Boolean): String {
        /*Lien vers les CGV*/
        return "https://documents.example/rsc/contrib/document/docs/conditions-generales/conditions_cartes_Visa_Infinite.pdf"
    }

}
