/*
 * Shows waiting contracts as rows in a RecyclerView, each with a tinted icon, a type label and a
 * "sign before" date, and passes a tapped row's contract id to the caller. onCreateViewHolder
 * inflates one row binding per holder. onBindViewHolder fills that binding from the item at the
 * position and sets the click listener, which goes through dispatchItemClick to onItemClick.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.recent.requiredactions

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ItemDocsStmtsRequiredActionsBinding

class RequiredActionsAdapter(private val list: List<WaitingContractDisplayModel>, private val onItemClick: (String) -> Any) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = list[position]
        // The cast holds only for holders made by this adapter's onCreateViewHolder; any other
        // binding throws ClassCastException.
        with (holder.binding as ItemDocsStmtsRequiredActionsBinding) {
            root.context.also { ctx ->
                icon.setColorFilter(
                    ContextCompat.getColor(ctx, item.iconColorRes),
                    PorterDuff.Mode.SRC_IN
                )
                contractType.text = item.type
                dateLabel.text =
                    ctx.getString(
                        R.string.docs_stmts_recent_required_action_sign_before_date,
                        item.date
                    )
            }
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            root.setOnClickListener { dispatchItemClick(item, it) }
        }
    }

    /**
     * The list is never changed here, so the count stays the same as the given list's size.
     */
    override fun getItemCount(): Int = list.count()

    private fun dispatchItemClick(item: WaitingContractDisplayModel, view: View) {
        onItemClick(item.contractId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        ItemDocsStmtsRequiredActionsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { BindingViewHolder(it) }
}
