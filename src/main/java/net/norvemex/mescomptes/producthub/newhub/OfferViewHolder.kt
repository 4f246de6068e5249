/*
 * Shows one clickable offer card with an icon loaded by Picasso and a title, and passes the bound
 * `ElementDisplayModel` to the callback on a click.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.hubproduct.newhub.presenter.ElementDisplayModel
import net.norvemex.mescomptes.R

class OfferViewHolder(itemView: View, private val onClick: (ElementDisplayModel) -> Unit) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are looked up once per holder and reused for every later bind.
     */
    private val iconView = itemView.findViewById<ImageView>(R.id.offerIconImageView)
    private val titleView = itemView.findViewById<TextView>(R.id.offerTitleTextView)

    fun bind(item: ElementDisplayModel) {
        // A null or empty icon URL skips loading and clears any image from a recycled row.
        if (!item.icon.isNullOrEmpty()) {
            Picasso.get().load(item.icon).into(iconView)
        } else {
            Picasso.get().cancelRequest(iconView)
            iconView.setImageDrawable(null)
        }
        titleView.text = item.title
        // The listener is replaced on each bind so that a recycled card reports its current item,
        // not the one it showed before.
        itemView.setOnClickListener { onClick(item) }
        // The title is also stored as the row's view tag.
        itemView.tag = item.title
    }

}
