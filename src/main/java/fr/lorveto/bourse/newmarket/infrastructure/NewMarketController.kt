package fr.lorveto.bourse.newmarket.infrastructure

import fr.lorveto.bourse.newmarket.interactor.NewMarketOverviewInteractor

/**
 * The markets home's loads (DaggerNewMarketComponent builds it on the overview interactor; the
 * fragment calls its four loads in this order on a background thread). Each load is one of the
 * interactor's steps, taken in the interactor's own order: the account synthesis, the user
 * category (which picks the contact card), the news article and the news video. Results reach the
 * screen through NewsPresenter.
 */
class NewMarketController(private val interactor: NewMarketOverviewInteractor) {

    fun loadAccountSynthesis() = interactor.loadAccountSynthesis()

    fun loadMarketRates() = interactor.presentUserCategory()

    fun loadNews() = interactor.presentNewsArticle()

    fun loadIndices() = interactor.presentNewsVideo()
}
