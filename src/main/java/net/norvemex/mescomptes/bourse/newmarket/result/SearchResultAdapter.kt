/*
 * Turns search result groups into one flat list of section headers, rows and footers for a
 * RecyclerView. Each group adds a header, its first rows and a footer that carries the show-all
 * text and group type. Both click callbacks are passed into the items so the view holders can fire
 * them. The item class chooses a view type number, and that number chooses which holder is
 * created.
 */
package net.norvemex.mescomptes.bourse.newmarket.result

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchResultAssetDisplayModel
import net.norvemex.mescomptes.bourse.newmarket.result.viewholder.FooterViewHolder
import net.norvemex.mescomptes.bourse.newmarket.result.viewholder.ResultItem
import net.norvemex.mescomptes.bourse.newmarket.result.viewholder.RowViewHolder
import net.norvemex.mescomptes.bourse.newmarket.result.viewholder.SectionViewHolder

internal class SearchResultAdapter(
    private val showAllClickAction: (String) -> Unit,
    private val onClickValue: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the display order, and every adapter position indexes straight into it.
     */
    private val items: MutableList<ResultItem> = mutableListOf()


    fun addItems(newMarkets: List<NewMarketSearchResultAssetDisplayModel>) {
        for (newMarket in newMarkets) {
            items.add(ResultItem.SectionItem(newMarket.title))

            // Each section shows at most PREVIEW_LIMIT rows before its footer
            if (newMarket.list.size >= PREVIEW_LIMIT) {
                // With 6 entries and a limit of 4, rows are added for entries 0 to 3, so the group
                // takes 6 positions.
                for (item in newMarket.list.subList(0, PREVIEW_LIMIT)) {
                    items.add(ResultItem.RowItem(item, onClickValue))
                }
            } else {
                for (item in newMarket.list) {
                    items.add(ResultItem.RowItem(item, onClickValue))
                }
            }

            // An empty group still adds its footer, so it shows only a header and footer.
            items.add(ResultItem.FooterItem(newMarket.showAllText, newMarket.type, showAllClickAction))
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(newMarkets: List<NewMarketSearchResultAssetDisplayModel>) {
        // Items already present are kept, and the new sections are appended before the full
        // redraw.
        addItems(newMarkets)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = when (items[position]) {
        is ResultItem.SectionItem -> 0
        is ResultItem.RowItem -> 1
        is ResultItem.FooterItem -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ResultItem.SectionItem -> (holder as? SectionViewHolder)?.bind(item)
            is ResultItem.RowItem -> (holder as? RowViewHolder)?.bind(item)
            is ResultItem.FooterItem -> (holder as? FooterViewHolder)?.bind(item)
        }
    }

    /**
     * These codes must match getItemViewType: 0 is a section, 1 is a row, and any other value is a
     * footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> SectionViewHolder.create(parent)
        1 -> RowViewHolder.create(parent)
        else -> FooterViewHolder.create(parent)
    }

    override fun getItemCount() = items.size

    internal companion object {
        const val PREVIEW_LIMIT = 4
    }
}
