/*
 * Binds one savings account row in a RecyclerView by wrapping a HubSavingViewHolder and sharing
 * its item view. bind first lets the wrapped holder fill the common fields. It then adds the
 * performance text, an optional progress bar, a click that passes accountId to clickAction, and
 * the even-row background. create builds the wrapped holder from the parent.
 */
package fr.lorveto.android.common.hubsavings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.ColorRes
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.shared.android.ui.view.setTextOrHide

class SavingsAccountViewHolder(
    private val baseViewHolder: HubSavingViewHolder,
    private val clickAction: (String) -> Unit
) : RecyclerView.ViewHolder(baseViewHolder.itemView) {

    /**
     * Looked up on first access, then cached for every later bind of this recycled holder.
     */
    private val performanceTextView: TextView by lazy {
        itemView.findViewById<TextView>(ResourceIds.performanceTextView)
    }
    private val customBar: HubSavingMaxAmountBar by lazy {
        itemView.findViewById(ResourceIds.customBar)
    }
    private val hubConstraintLayout: ConstraintLayout by lazy {
        itemView.findViewById(ResourceIds.hubConstraintLayout)
    }

    fun bind(savingsAccountDisplayModel: SavingsAccountDisplayModel, position: Int) {
        baseViewHolder.bind(savingsAccountDisplayModel)
        performanceTextView.setTextOrHide(savingsAccountDisplayModel.performanceSynthesis)

        val customBarDisplayModel = savingsAccountDisplayModel.customBarDisplayModel
        // A null bar model hides the bar with GONE so it takes no space; otherwise every value is
        // set before invalidate forces a redraw.
        if (customBarDisplayModel != null) {
            customBar.maxAmount = customBarDisplayModel.maxAmount
            customBar.percentString = customBarDisplayModel.percentString
            customBar.progress = customBarDisplayModel.percent
            customBar.color = savingsAccountDisplayModel.savingsDisplayModel.color
            customBar.setVisibility(View.VISIBLE)
            customBar.invalidate()
        } else {
            customBar.setVisibility(View.GONE)
        }

        if (savingsAccountDisplayModel.clickable) {
            hubConstraintLayout.setOnClickListener {
                clickAction(savingsAccountDisplayModel.accountId)
            }
        } else {
            // Removes any listener that an earlier bind left on this recycled view.
            hubConstraintLayout.setClickable(false)
            hubConstraintLayout.setOnClickListener(null)
        }

        // Only even positions are painted here: positions 0, 2 and 4 get evenRowBackground, and
        // odd positions keep their current background.
        if (position % 2 == 0) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorRes.evenRowBackground))
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickAction: (String) -> Unit): SavingsAccountViewHolder {
            return SavingsAccountViewHolder(HubSavingViewHolder.create(parent), clickAction)
        }
    }
}
