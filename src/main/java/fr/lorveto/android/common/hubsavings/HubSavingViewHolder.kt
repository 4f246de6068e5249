/*
 * Inflates the savings account item layout and keeps its three views, which bind fills from one
 * item's display model. The views are looked up once at construction, so bind can run again each
 * time the row is reused.
 */
package fr.lorveto.android.common.hubsavings

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.shared.android.ui.view.AmountTextView

/**
 * The shared savings row: colour mark, title and sum of one item (SavingsAccountViewHolder wraps it
 * and adds the performance text and the ceiling bar).
 */
class HubSavingViewHolder(val itemView: View) {

    private val colorImageView: ImageView = itemView.findViewById(ResourceIds.hubColorImageView)
    private val titleTextView: TextView = itemView.findViewById(ResourceIds.hubSavingTitleTextView)
    private val sumTextView: AmountTextView = itemView.findViewById(ResourceIds.sumTextView)

    fun bind(item: SavingsModelItem) {
        titleTextView.text = item.savingsDisplayModel.title
        sumTextView.setAmount(item.savingsDisplayModel.sum)
        // The colour goes on as a tint list over the image, so the mark takes the item's colour
        // whatever drawable the layout gives it.
        ImageViewCompat.setImageTintList(colorImageView, ColorStateList.valueOf(item.savingsDisplayModel.color))
    }

    companion object {
        /**
         * Inflating with attachToRoot false applies the parent's layout params without adding the
         * view, leaving that to the caller.
         */
        fun create(parent: ViewGroup): HubSavingViewHolder =
            HubSavingViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.savingsAccountItem, parent, false))
    }
}
