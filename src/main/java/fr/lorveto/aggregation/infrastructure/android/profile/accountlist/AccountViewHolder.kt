/*
 * Inflates and fills one account row with a name, an information line, a rename control and a
 * visibility switch. The Factory creates the holder, init finds the child views once, and bind may
 * be called again to rebind the same row to another account. Switch toggles and rename taps go to
 * the Listener together with the bound account id.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import fr.lorveto.aggregation.R
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileAccountDisplayModel

class AccountViewHolder private constructor(private val itemView: View, private val listener: Listener) {

    interface Listener {
        fun onUpdateNameRequested(id:String)
        fun onDisplayToggled(id:String, isChecked: Boolean)
    }

    private var nameTextView: TextView
    private var infoTextView: TextView
    private var updateNameView: View
    private var switchView: SwitchCompat

    init {
        nameTextView = itemView.findViewById(R.id.nameAccountTextView)
        infoTextView = itemView.findViewById(R.id.infoAccountTextView)
        updateNameView = itemView.findViewById(R.id.updateNameAccountView)
        switchView = itemView.findViewById(R.id.switchDisplaySwitch)
    }

    fun bind(displayModel: AggregationProfileAccountDisplayModel): View {

        val isMasked = displayModel.isMasked

        nameTextView.text = displayModel.name
        infoTextView.text = displayModel.information
        // Clears the listener before setting isChecked, so rebinding a reused row does not report
        // a toggle for the account that was bound before.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = !isMasked
        updateNameView.setOnClickListener { listener.onUpdateNameRequested(displayModel.id) }
        switchView.setOnCheckedChangeListener { _, isChecked ->
            applyEditableState(isChecked)
            listener.onDisplayToggled(displayModel.id, isChecked)
        }
        // Runs after setOnClickListener, which makes the view clickable, so a masked account ends
        // with the rename control activated and not clickable.
        applyEditableState(!isMasked)

        return itemView
    }

    /**
     * For example, a masked account passes isEditable false, which gives activated true and
     * clickable false; an unmasked one gives the reverse.
     */
    private fun applyEditableState(isEditable: Boolean) {
        updateNameView.isActivated = !isEditable
        updateNameView.isClickable = isEditable
    }

    companion object Factory {
        fun create(parent: ViewGroup, listener: Listener): AccountViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_account, parent, false)
            return AccountViewHolder(view, listener)
        }
    }
}
