/*
 * Models the three kinds of entries in the search results list: section titles, asset rows and
 * footers, each shown by its own view holder.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.viewholder

import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchAssetDisplayModel

sealed class ResultItem {
    class SectionItem(val title: String): ResultItem()

    /**
     * onClick is nullable, so a row can be built with no tap handling.
     */
    class RowItem(val item: NewMarketSearchAssetDisplayModel, val onClick: ((String) -> Unit)?): ResultItem()

    class FooterItem(val text: String, val type: String, val onClick: ((String) -> Unit)): ResultItem()
}
