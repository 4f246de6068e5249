/*
 * Tells DiffUtil how to compare help page documents; both checks use the model's equals, so an old
 * and a new item that are not equal count as different items and are removed and reinserted rather
 * than rebound in place.
 */
package net.norvemex.mescomptes.accessibilityspace

import androidx.recyclerview.widget.DiffUtil
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityPageDocumentDisplayModel

class HelpPageDiffCallback : DiffUtil.ItemCallback<AccessibilityPageDocumentDisplayModel>() {

    override fun areContentsTheSame(oldItem: AccessibilityPageDocumentDisplayModel, newItem: AccessibilityPageDocumentDisplayModel): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: AccessibilityPageDocumentDisplayModel, newItem: AccessibilityPageDocumentDisplayModel): Boolean =
        oldItem == newItem
}
