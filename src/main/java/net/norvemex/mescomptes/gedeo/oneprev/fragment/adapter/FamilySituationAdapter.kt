/*
 * Lists children as rows that show a formatted name, birth date and relative link, with an update
 * image that passes the child to onOneMoreImgClick. ListAdapter computes list changes with
 * FamilySituationDiffCallback. onCreateViewHolder gives each holder the parent's context so it can
 * format string resources.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ChildFamilySituationItemBinding

class FamilySituationAdapter(private val onOneMoreImgClick: (OnePrevChildDisplayModel) -> Unit)
    : ListAdapter<OnePrevChildDisplayModel, FamilySituationAdapter.ChildViewHolder>(FamilySituationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding = ChildFamilySituationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parent's context carries the current configuration, so the formatted name follows
        // the active locale resources.
        return ChildViewHolder(binding, onOneMoreImgClick, parent.context)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ChildViewHolder(
            private val binding: ChildFamilySituationItemBinding,
            private val action: (OnePrevChildDisplayModel) -> Unit,
            private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(child: OnePrevChildDisplayModel) {
            // Passes last name first and first name second into child_last_name_first_name, so the
            // resource decides the order and separators shown.
            binding.childFullNameTextView.text = context.getString(R.string.child_last_name_first_name, child.lastName, child.firstName)
            binding.childBirthDateTextView.text = child.birthDate
            binding.childParentageTextView.text = child.relativeLink
            // Set on each bind so a recycled row sends the child it currently shows.
            binding.updateImageView.setOnClickListener {
                action.invoke(child)
            }
        }
    }
}
