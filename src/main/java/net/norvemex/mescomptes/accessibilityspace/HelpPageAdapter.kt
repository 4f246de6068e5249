/*
 * Shows accessibility documents in a RecyclerView: the ListAdapter diffs each submitted list with
 * HelpPageDiffCallback, creates holders through HelpPageViewHolder.create and gives every bound
 * holder its item together with the click callback.
 */
package net.norvemex.mescomptes.accessibilityspace

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityPageDocumentDisplayModel

class HelpPageAdapter(
    private val onPdfClicked: (AccessibilityPageDocumentDisplayModel) -> Unit
) : ListAdapter<AccessibilityPageDocumentDisplayModel, HelpPageViewHolder>(HelpPageDiffCallback()) {

    override fun onBindViewHolder(holder: HelpPageViewHolder, position: Int) {
        holder.bind(getItem(position), onPdfClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpPageViewHolder =
        HelpPageViewHolder.create(parent)
}
