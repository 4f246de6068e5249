/*
 * Declares a factory for three dependency components of the market search screens, each built from
 * one view-holder type plus a PortfolioDetailsViewHolder. The search injector is the one that
 * injects a NewMarketSearchActivity; the other two return a ResultDetailHost and an
 * ActivityAttachable.
 */
package net.norvemex.mescomptes.bourse.newmarket.search

import fr.lorveto.bourse.newmarket.search.FilterViewHolder
import fr.lorveto.bourse.newmarket.search.ResultsViewHolder
import fr.lorveto.bourse.newmarket.search.SearchViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import net.norvemex.mescomptes.bourse.newmarket.result.ActivityAttachable
import net.norvemex.mescomptes.bourse.newmarket.result.detail.ResultDetailHost

interface SearchComponentFactory {
    fun createSearchInjector(
        newMarketSearchModule: ResultsViewHolder,
        valueDetailsModule: PortfolioDetailsViewHolder,
    ): SearchInjector

    fun createDetailsComponent(
        newMarketSearchDetailsModule: SearchViewHolder,
        valueDetailsModule: PortfolioDetailsViewHolder,
    ): ResultDetailHost

    fun createResultComponent(
        newMarketSearchResultModule: FilterViewHolder,
        valueDetailsModule: PortfolioDetailsViewHolder,
    ): ActivityAttachable
}
