/*
 * RecyclerView adapter for the contract list, holding a mutable list of ContractListItem rows.
 * getItemViewType maps each item class to a numeric type, and onCreateViewHolder maps that number
 * back to a holder, so both tables must stay in step. Banner rows can be added or cleared after
 * the list is set. Every change triggers a full notifyDataSetChanged.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aurore.contractlist.infrastructure.AuroreCelebrusBannerDisplayModel
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import fr.lorveto.celebrus.ContentActionListener

class ContractListAdapter(val onDiscoverOtherOffersButtonClicked: () -> Unit,
                          val onContractClick: (contractId: String, linkUrl: String) -> Unit,
                          val onMatMutContractClick: () -> Unit,
                          val onTerminatedContractButtonClicked: () -> Unit,
                          val celebrusAccountWidgetListener: CelebrusAccountWidgetListener,
                          val onCelebrusBannerShownListener: ContentActionListener,
                          val onDiscoverAllOffersButtonClicked: () -> Unit
) : RecyclerView.Adapter<ContractViewHolder>() {

    companion object

    /**
     * The setter keeps the given list object itself, so later add and remove calls mutate the
     * caller's list as well.
     */
    var items: MutableList<ContractListItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Any item class not listed throws IllegalStateException through error.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ContractListItem.PendingContractsHeader -> 0
        is ContractListItem.ContractsFooter -> 1
        is ContractListItem.ContractItem -> 2
        is ContractListItem.TerminatedContractsHeader -> 3
        is AuroreCelebrusBannerDisplayModel -> if((items[position] as AuroreCelebrusBannerDisplayModel).celebrusBanner.mobileNameTemplate == "banniere_insurely") 5 else 4
        is ContractListItem.ContractListDivider -> 6
        else -> error("Unrecognized viewModel type")

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder =
            when (viewType) {
                0 -> EmptyViewHolder.create(parent)
                1 -> DiscoverOtherOffersViewHolder.create(parent, onDiscoverOtherOffersButtonClicked)
                2 -> ContractViewHolder2.create(parent, onContractClick, onMatMutContractClick)
                3 -> TerminatedContractViewHolder.create(parent, onTerminatedContractButtonClicked)
                4 -> CelebrusBannerViewHolder.create(parent,celebrusAccountWidgetListener,onCelebrusBannerShownListener)
                5 -> CelebrusAccountViewHolder.create(parent,celebrusAccountWidgetListener,onCelebrusBannerShownListener)
                6 -> DiscoverAllOffersViewHolder.create(parent,onDiscoverAllOffersButtonClicked)
                else -> error("Unrecognized view type $viewType")
            }

    /**
     * Removes the banners in place from the current list, keeping every other row.
     */
    fun clearCelebrusBanners(){
        items.removeAll {
            it is AuroreCelebrusBannerDisplayModel
        }
        notifyDataSetChanged()
    }

    fun addCelebrusBanner(celebrusBannerDisplayModel: AuroreCelebrusBannerDisplayModel) {
        // The banner is only inserted when the list has no footer
        val hasFooter = items.any { it is ContractListItem.ContractsFooter }
        if (!hasFooter) {
            val terminatedHeader = items.firstOrNull { it is ContractListItem.TerminatedContractsHeader }
            // With a terminated header, the banner goes before the last two items: on five items
            // it lands at index 3. Otherwise it goes before the last item: on three items it lands
            // at index 2.
            if (terminatedHeader != null) {
                // On a list with one item this index is -1, so it is raised to 0.
                items.add(secondToLastIndex.coerceAtLeast(0), celebrusBannerDisplayModel)
            }else {
                // On an empty list this index is -1, so it is raised to 0.
                items.add(lastIndex.coerceAtLeast(0), celebrusBannerDisplayModel)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Computed from the current size on each read; it is -1 or lower for lists of fewer than two
     * items.
     */
    val secondToLastIndex: Int get() = items.size - 2

    val lastIndex: Int get() = items.size - 1

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
