/*
 * Binds one accessibility document row: create inflates the item layout into a binding without
 * attaching it to the parent, and bind fills the title and description and makes the whole row
 * clickable. The adapter calls create once per holder but bind on every reuse, so each bind
 * replaces the click listener with one for the current document.
 */
package net.norvemex.mescomptes.accessibilityspace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityPageDocumentDisplayModel
import net.norvemex.mescomptes.databinding.AccessibilityDocumentItemBinding

class HelpPageViewHolder(
    private val binding: AccessibilityDocumentItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        document: AccessibilityPageDocumentDisplayModel,
        onPdfClicked: (AccessibilityPageDocumentDisplayModel) -> Unit
    ) = with(binding) {
        titleView.setText(document.title)
        descriptionView.setText(document.description)
        root.setOnClickListener { onPdfClicked(document) }
    }

    companion object {

        fun create(parent: ViewGroup): HelpPageViewHolder =
            HelpPageViewHolder(
                AccessibilityDocumentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
