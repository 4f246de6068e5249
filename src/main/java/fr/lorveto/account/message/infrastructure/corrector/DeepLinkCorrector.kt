/*
 * Maps two fixed portal URLs to the deep links given at construction.
 */
package fr.lorveto.account.message.infrastructure.corrector

import fr.lorveto.account.message.interactor.DeepLinkResolver

class DeepLinkCorrector(ribAndDocumentsDeepLink: String, mobileoDeepLink: String): DeepLinkResolver {

    private val deepLinks = mapOf(
        "https://www.portal.example/fr/connexion/mes-outils/dematerialisation" to ribAndDocumentsDeepLink,
        "https://www.portal.example/fr/assurer/appareils-mobiles-instruments-paiement/assurance-mobileo?NET13183" to mobileoDeepLink,
    )

    /**
     * Only an exact, case-sensitive match returns a link. Any other URI yields null, even one that
     * differs only by extra query text.
     */
    override fun resolve(uri: String): String? = deepLinks[uri]
}
