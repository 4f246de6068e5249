/*
 * Shows an editable attachment list from its own mutable list, which the update methods change and
 * binding reads by position. Every view holder gets both String callbacks at creation, so a row
 * reports a select or a delete straight to the caller.
 */
package net.norvemex.mescomptes.smartcontestation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import net.norvemex.mescomptes.smartcontestation.viewholder.AttachmentViewHolder

class AttachmentAdapter(
    private val onAttachmentSelected: (String) -> Unit,
    private val onAttachmentDeleted: (String) -> Unit
) : RecyclerView.Adapter<AttachmentViewHolder>() {

    private val attachments = mutableListOf<AttachmentViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder.create(parent, onAttachmentSelected, onAttachmentDeleted)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = attachments[position]
        holder.bind(item)
    }

    override fun getItemCount() = attachments.size

    fun replaceAttachments(newAttachments: List<AttachmentViewModel>) {
        attachments.clear()
        attachments.addAll(newAttachments)
        notifyDataSetChanged()
    }

    fun addAttachment(attachment: AttachmentViewModel) {
        // New items go to the top, so only that row animates in and the rest shift down.
        attachments.add(0, attachment)
        notifyItemInserted(0)
    }

    fun removeAttachment(attachment: AttachmentViewModel) {
        // Compares by idAttachment, removes only the first match and returns at once; with no
        // match nothing changes and no refresh is sent.
        attachments.forEach { item ->
            if (item.idAttachment == attachment.idAttachment) {
                attachments.remove(item)
                notifyDataSetChanged()
                return
            }
        }
    }
}
