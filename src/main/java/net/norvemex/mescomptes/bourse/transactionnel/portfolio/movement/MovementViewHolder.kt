/*
 * Fills one movement cell from a PortfolioMovementViewModel and reports a click on the whole cell
 * by passing the movement id to the adapter's callback. bind copies the text fields and leaves
 * status text and color to applyStatus.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.PortfolioMovementViewModel
import net.norvemex.mescomptes.databinding.CellviewPortfolioMovementBinding

class MovementViewHolder(
    private val itemBinding: CellviewPortfolioMovementBinding,
    private val onMovementClicked: (String) -> Unit,
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(movement: PortfolioMovementViewModel) {
        itemBinding.nameMovementTextView.setText(movement.name)
        itemBinding.dateTextView.setText(movement.date)
        itemBinding.amountValueTextView.setAmount(movement.amount)
        applyStatus(movement, itemBinding.movementStatusTextView)
        itemBinding.typeTextView.setText(movement.labelType)
        itemBinding.quantityTextView.setText(movement.quantity)

        // The listener is replaced on every bind, so a recycled holder reports the movement it was
        // last bound to.
        itemBinding.root.setOnClickListener { this.onItemClick(movement) }
    }

    private fun onItemClick(movement: PortfolioMovementViewModel) {
        onMovementClicked(movement.movementId)
    }

    private fun applyStatus(movement: PortfolioMovementViewModel, view: TextView) {
        val context = view.context
        view.setText(movement.status)
        // statusColor is a color resource id; it is resolved against the view's context and used
        // for both the text and the drawable.
        view.setTextColor(ContextCompat.getColor(context, movement.statusColor))
        // Index 0 of compoundDrawables is the left drawable. It is null when the cell has none,
        // hence the check.
        val drawable = view.compoundDrawables[0]
        if (drawable != null) {
            // mutate() gives this view its own drawable state, so the color filter does not tint
            // other views built from the same resource.
            drawable.mutate()
            drawable.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context, movement.statusColor), PorterDuff.Mode.SRC_IN))
        }
    }

}
