/*
 * Fills a RecyclerView with an optional Paylib cell, a header and one row per authorization item.
 * Callers push data through setItems, setDisplayedChild and enablePaylib, and each triggers a full
 * rebind. getItemCount, getItemViewType and onCreateViewHolder must agree on the row layout.
 * Paylib button clicks go to the PaylibListener. Header clicks go to onItemHeaderClicked, and
 * revoke-link clicks go to onItemClicked with the item's id.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsPresenter.DonneeEtAutorisationViewModel
import fr.lorveto.shared.android.ui.view.setTextOrHide

import net.norvemex.mescomptes.R

class DonneesEtAutorisationsAdapter(
    private val onItemClicked: (idRevocation: String) -> Unit,
    private val onItemHeaderClicked: () -> Unit,
    private val paylibListener: PaylibListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Authorization rows in display order, replaced as a whole by setItems and never changed in
     * place.
     */
    private var items = listOf<DonneeEtAutorisationViewModel>()
    /**
     * When true, bound authorization rows hide their divider and revoke link.
     */
    private var hiddenRevocation = false
    /**
     * Once enablePaylib sets this, it stays true, since nothing here clears it. It removes the
     * Paylib cell from the layout and moves every other row up by one.
     */
    private var paylibEnabled = false
    /**
     * Child index applied to the Paylib cell's ViewFlipper on each bind; it holds 5 until
     * setDisplayedChild is called.
     */
    private var displayedChild: Int = 5

    /**
     * Must match getItemViewType. With paylibEnabled, the rows are the header plus the items, so 3
     * items give 4 rows and an empty list still shows the header. Without it, 3 items give 5 rows
     * (Paylib cell, header, items), but an empty list gives 1 row: the Paylib cell alone, with no
     * header.
     */
    override fun getItemCount(): Int {
        return if (paylibEnabled) {
            items.size + 1
        } else {
            if (items.isEmpty()) items.size + 1 else items.size + 2
        }
    }

    fun setDisplayedChild(child: Int) {
        this.displayedChild = child
        // The full refresh rebinds the Paylib cell so that the new child index shows.
        notifyDataSetChanged()
    }

    fun enablePaylib() {
        paylibEnabled = true
        // A full refresh is needed because the row count and every view type shift.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaylibViewHolder -> {
                // Listeners are reattached on each bind and replace those left on a recycled view.
                holder.itemView.findViewById<ViewFlipper>(R.id.paylibContentViewFlipper).displayedChild = displayedChild

                holder.itemView.findViewById<Button>(R.id.revokeAuthorizationButton).setOnClickListener {
                    handleRevokeClick(it)
                }
                holder.itemView.findViewById<Button>(R.id.editButton).setOnClickListener {
                    handleEditClick(it)
                }
                holder.itemView.findViewById<Button>(R.id.retryButton).setOnClickListener {
                    handleRetryClick(it)
                }
                holder.itemView.findViewById<Button>(R.id.activePaylibButton).setOnClickListener {
                    handleActivePaylibClick(it)
                }
            }
            is HeaderViewHolder -> {
                holder.itemView.setOnClickListener {
                    handleHeaderClick(it)
                }
            }
            is AuthorizationViewHolder -> {
                // Turns the list position into an index into items by skipping the leading rows.
                // With Paylib off, position 2 maps to items[0]; with it on, position 1 does.
                val adapterPosition = if (paylibEnabled) position - 1 else position - 2
                holder.itemView.findViewById<TextView>(R.id.authorizationTextView).text = items[adapterPosition].tppName
                holder.itemView.findViewById<View>(R.id.dividerView).visibility = if (hiddenRevocation) View.GONE else View.VISIBLE
                holder.itemView.findViewById<Button>(R.id.revokeAuthorizationLink).visibility = if (hiddenRevocation) View.GONE else View.VISIBLE
                // The lambda captures the index computed at this bind. The notifyDataSetChanged
                // calls rebind rows after data changes, so the clicks stay aimed at the matching
                // entry.
                holder.itemView.findViewById<Button>(R.id.revokeAuthorizationLink).setOnClickListener {
                    handleAuthorizationClick(adapterPosition, it)
                }
                holder.itemView.findViewById<TextView>(R.id.authorizationDateTextView).setTextOrHide(items[adapterPosition].approvalDate)
                val authorizationDateLabelTextView = holder.itemView.findViewById<TextView>(R.id.authorizationDateLabelTextView)
                // The label uses the same null check on approvalDate, so it appears only when a
                // date exists.
                authorizationDateLabelTextView.visibility = if (items[adapterPosition].approvalDate != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match getItemViewType: 0 is the Paylib cell, 1 is the header, and
        // anything else is an authorization row.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_aggregation_paylib_ag, parent, false)
                PaylibViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_aggregation_donnees_et_autorisations_header, parent, false)
                HeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_aggregation_donnees_et_autorisations, parent, false)
                AuthorizationViewHolder(view)
            }
        }
    }

    /**
     * Replaces the items and the revocation flag together, then rebinds everything so both take
     * effect in one pass.
     */
    fun setItems(items: List<DonneeEtAutorisationViewModel>, isHiddenRevocation: Boolean) {
        this.items = items
        hiddenRevocation = isHiddenRevocation
        notifyDataSetChanged()
    }

    private fun handleRevokeClick(view: View) {
        paylibListener.onRevokeClicked()
    }

    private fun handleEditClick(view: View) {
        paylibListener.onEditClicked()
    }

    private fun handleRetryClick(view: View) {
        paylibListener.onRetryClicked()
    }

    private fun handleActivePaylibClick(view: View) {
        paylibListener.onActivePaylibClicked()
    }

    private fun handleHeaderClick(view: View) {
        onItemHeaderClicked.invoke()
    }

    /**
     * position is already an index into items, not a list position; the callback receives that
     * item's id.
     */
    private fun handleAuthorizationClick(position: Int, view: View) {
        onItemClicked(items[position].id)
    }

    /**
     * With Paylib on, position 0 is the header and the rest are authorizations. With it off,
     * position 0 is the Paylib cell, position 1 is the header, and the rest are authorizations.
     */
    override fun getItemViewType(position: Int): Int {
        return if (paylibEnabled) {
            if (position == 0) 1 else 2
        } else {
            if (position == 0) 0 else if (position == 1) 1 else 2
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class PaylibViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AuthorizationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
