/*
 * Feeds BannerDisplayModel banners into a RecyclerView, creating one SlideshowViewHolder per
 * inflated banner layout and handing every holder the same listener. Binding is delegated to the
 * holder, and the adapter then tags the rebond button with a 1-based index.
 */
package net.norvemex.mescomptes.celebrus.slideshow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel
import net.norvemex.mescomptes.databinding.CelebrusSlideshowBannerBinding

class SlideshowAdapter(private val listener: SlideshowListener) :
    ListAdapter<BannerDisplayModel, SlideshowViewHolder>(
        object : DiffUtil.ItemCallback<BannerDisplayModel>() {
            override fun areItemsTheSame(oldItem: BannerDisplayModel, newItem: BannerDisplayModel): Boolean {
                // Banners with the same message count as the same item, so two banners whose
                // message is null are also matched.
                return oldItem.message == newItem.message
            }

            override fun areContentsTheSame(oldItem: BannerDisplayModel, newItem: BannerDisplayModel): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onBindViewHolder(holder: SlideshowViewHolder, position: Int) {
        val displayModel = getItem(position)
        holder.bind(displayModel, position)
        // The tag is 1-based (position 0 gets tag 1), which matches the position + 1 numbering
        // used in the holder's analytics labels.
        holder.binding.widgetBinding.rebondButton.tag = position + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideshowViewHolder {
        val binding = CelebrusSlideshowBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlideshowViewHolder(binding, listener)
    }
}
