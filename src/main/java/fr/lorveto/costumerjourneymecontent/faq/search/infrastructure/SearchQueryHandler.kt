package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure

/**
 * Gestionnaire de requête de recherche.
 * Sert d'interface entre le composant d'affichage et le code de recherche.
 */
interface SearchQueryHandler {

    /**
     * Appelé lors de la soumission de la recherche par l'utilisateur
     * Effectue la recherche avec les paramètres transmis.
     */
    fun submitSearch(searchQuery: String)
}
