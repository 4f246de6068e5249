/*
 * Shows ConventionSearch rows as radio buttons in a single-choice list, with updates diffed by
 * ConventionCollectiveDiffCallback. Each holder's listener writes the adapter's selectedPosition
 * when its button becomes checked, then passes the item to onCheck. onBindViewHolder reads
 * selectedPosition to set the checked state of the row it binds.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch
import net.norvemex.mescomptes.databinding.FormAgreementRowBinding

class ConventionCollectiveAdapter(private val onCheck: (ConventionSearch) -> Unit)
    : ListAdapter<ConventionSearch, ConventionCollectiveAdapter.ConventionCollectiveViewHolder>(ConventionCollectiveDiffCallback()) {

    /**
     * Starts at NO_POSITION, so no row is checked until one is picked. It stores an adapter
     * position rather than an item id, and only the checked listener in bind changes it.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: ConventionCollectiveViewHolder, position: Int) {
        holder.bind(getItem(position), position)
        // Show selected state
        holder.radioButton.isChecked = selectedPosition == position;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConventionCollectiveViewHolder {
        val binding = FormAgreementRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConventionCollectiveViewHolder(binding, onCheck)
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Using the position as the view type gives every row its own type, so a holder is only reused
     * for the position it was made for.
     */
    override fun getItemViewType(position: Int) = position

    inner class ConventionCollectiveViewHolder(
            binding: FormAgreementRowBinding,
            private val onCheck: (ConventionSearch) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposed so onBindViewHolder can set the checked state after bind has attached the
         * listener.
         */
        val radioButton: MaterialRadioButton = binding.radioButton

        fun bind(item: ConventionSearch, position: Int) {
            radioButton.text = item.label
            // The listener is replaced on each bind so it captures the current item and position;
            // unchecking is ignored.
            radioButton.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    selectedPosition = position
                    onCheck.invoke(item)
                }
            }
        }
    }
}
