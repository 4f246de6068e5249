package fr.lorveto.bourse.newmarket.infrastructure

import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.AccountSynthesisDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketNewsDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketVideoNewsDisplayModel

/** Créé à partir d'une [NewsPresenter]. */
interface NewsView {

    /** Affiche le loader. */
    fun showLoading()

    /** Affiche la [AccountSynthesisDisplayModel] d'un portefeuille avec une valorisation globale. */
    fun showPosition(position: AccountSynthesisDisplayModel)

    /** Affiche la liste vide. */
    fun showEmpty()

    /** Affiche une information indisponible dans la liste services marchés. */
    fun showUnavailable()

    /** Affiche une erreur pour les nouvelles actualités. */
    fun showNewsError()

    /** Affiche une erreur pour les nouvelles vidéo. */
    fun showVideoError()

    /**
     * Affiche une nouvelle vidéo.
     *
     * @param video la nouvelle à afficher
     */
    fun showVideo(video: NewMarketVideoNewsDisplayModel)

    /**
     * Affiche une nouvelle.
     *
     * @param item la nouvelle à afficher
     */
    fun showNewsItem(item: NewMarketNewsDisplayModel)
}
