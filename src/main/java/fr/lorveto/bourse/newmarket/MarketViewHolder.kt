/*
 * Groups a NewsView and a NewMarketMenuView in one holder that has no behaviour of its own.
 */
package fr.lorveto.bourse.newmarket

import fr.lorveto.bourse.newmarket.infrastructure.NewMarketMenuView
import fr.lorveto.bourse.newmarket.infrastructure.NewsView

class MarketViewHolder (val view: NewsView,
                        val mapperView: NewMarketMenuView)
