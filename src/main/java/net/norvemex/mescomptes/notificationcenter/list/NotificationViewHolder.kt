/*
 * Holds one notification cell binding and fills it from a view model: the category icon and name,
 * the subject with its accessibility description, and the date. Unread messages get a tinted
 * background, while read ones have it cleared. A click on the cell passes the message id, category
 * name and read flag to the callback supplied by the adapter.
 */
package net.norvemex.mescomptes.notificationcenter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationMessageViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellNotificationCenterBinding

class NotificationViewHolder(
        private val binding: CellNotificationCenterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: NotificationMessageViewModel, click: (String, String, Boolean) -> Unit) {
        binding.notificationCellCategoryImageView.setImageResource(viewModel.categoryImage)
        binding.notificationCellCategoryTextView.text = viewModel.categoryName
        binding.notificationCellSubjectTextView.text = viewModel.subject
        binding.notificationCellSubjectTextView.contentDescription = viewModel.subjectA11Y
        binding.notificationCellDateTextView.text = viewModel.date
        // Both branches are needed because cells are recycled: a read message bound into a view
        // that last showed an unread one must drop the old background.
        if (viewModel.isRead) {
            binding.root.background = null
        } else {
            binding.root.setBackgroundResource(R.color.swansDown)
        }
        itemView.setOnClickListener { onItemClicked(click, viewModel, it) }
    }

    companion object {

        fun create(parent: ViewGroup): NotificationViewHolder {
            return NotificationViewHolder(CellNotificationCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        private fun onItemClicked(
                click: (String, String, Boolean) -> Unit,
                viewModel: NotificationMessageViewModel,
                it: View?
        ) {
            click.invoke(viewModel.id, viewModel.categoryName, viewModel.isRead)
        }
    }
}
