/*
 * A list row holding only a waiting-contract button. create inflates the row and wires the
 * button's click to the adapter's listener, and bind does nothing because the row shows no
 * per-item data.
 */
package fr.lorveto.android.common.demat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.demat.DematAdapter
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem

/**
 * The private constructor means holders can only be built through create, which is where the click
 * listener is attached.
 */
class DematActionViewHolder private constructor(itemView: View) : DocumentHeaderViewHolder(itemView) {

    companion object {
        private val layoutRes = LayoutIds.demat_action_item

        fun getLayoutId() = layoutRes

        fun create(
            parent: ViewGroup,
            listener: DematAdapter.WaitingContractClickListener
        ): DematActionViewHolder {
            val view = LayoutInflater.from(
                parent.context
            ).inflate(
                getLayoutId(),
                parent,
                false
            )
            val holder = DematActionViewHolder(view)

            // If the layout has no view with this id, the safe call skips wiring and the button
            // does nothing.
            view.findViewById<TextView>(ResourceIds.waiting_contract_button)?.apply {
                setOnClickListener { onItemClick(listener, it) }
            }

            return holder
        }

        private fun onItemClick(
            listener: DematAdapter.WaitingContractClickListener,
            view: View,
        ) {
            // The clicked view is ignored; every click makes the same listener call.
            listener.onWaitingContractClick()
        }
    }

    override fun bind(viewModel: DematSearchListItem) {
    }
}
