/*
 * Inflates and binds one selectable entry of the journey's lists, showing its label and
 * description.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

import android.view.LayoutInflater
import android.view.ViewGroup
import net.norvemex.mescomptes.databinding.ViewCjmeContentEntryBinding

class CjMecontentItemView(val binding: ViewCjmeContentEntryBinding) {

    /**
     * Returns this, so a caller can chain CjMecontentItemView.create(parent).bind(...) in one
     * expression.
     */
    fun bind(cjMecontentViewModel: CjMecontentViewModel,
             clickAction: (id: String, label: String) -> Unit): CjMecontentItemView {

        binding.labelTextView.text = cjMecontentViewModel.label
        binding.descriptionTextView.text = cjMecontentViewModel.description
        // The listener captures the view model from this call, so a tap reports the id and label
        // of the most recent bind.
        binding.root.setOnClickListener { clickAction(cjMecontentViewModel.id, cjMecontentViewModel.label) }


        return this
    }



    companion object {
        fun create(parent: ViewGroup): CjMecontentItemView {
            val inflater = LayoutInflater.from(parent.context)
            // Passing parent with attachToRoot false gives the layout the parent's layout params
            // without adding it, leaving the parent's owner to insert the view.
            val binding = ViewCjmeContentEntryBinding.inflate(inflater, parent, false)
            return CjMecontentItemView(binding)
        }
    }
}
