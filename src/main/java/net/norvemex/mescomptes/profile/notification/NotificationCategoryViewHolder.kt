/*
 * Binds one notification category row: title, subtitle, switch, "more parameters" link, extra info
 * panel, tooltip card and separator. bindItem first fills the row from its category through
 * initElement, then resets the enabled look, then applies the allChecked lock. Switch changes and
 * link clicks report the row's position back through updateStatus and showSubCategories.
 */
package net.norvemex.mescomptes.profile.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.databinding.NotificationCategoryItemBinding
import net.norvemex.mescomptes.notifications.infrastructure.NotificationViewModel

class NotificationCategoryViewHolder(
    val binding: NotificationCategoryItemBinding,
    val updateStatus: (Boolean, Int) -> Unit,
    val showSubCategories: (Int) -> Unit,
    val startPfmAutoCategActivity: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(categories: List<NotificationViewModel>, position: Int, allChecked: Boolean, categoriesCount: Int) {

        initElement(categories[position], position, categoriesCount)

        // Rows are first reset to enabled with no PFM prompt; while allChecked is true, the row
        // labelled "Solde" gets the PFM prompt and every other row is dimmed and locked.
        binding.container.alpha = 1f
        binding.personalizesNotificationsCategorySwitch.isEnabled = true
        binding.personalizesNotificationsCategoryMoreParametersText.isClickable = true
        binding.personalizesNotificationsCategoryPfmDisabled.visibility = View.GONE
        if (allChecked) {
            if (categories[position].categoryLabel == "Solde") {
                enableRow()
            } else {
                disableRow()
            }
        }
    }

    /**
     * Dims the row to 60% opacity and blocks both the switch and the link. The next bindItem
     * undoes this.
     */
    private fun disableRow() {
        binding.container.alpha = 0.6f
        binding.personalizesNotificationsCategorySwitch.isEnabled = false
        binding.personalizesNotificationsCategoryMoreParametersText.isClickable = false
    }

    /**
     * Only reveals the PFM panel and wires its button. Because bindItem has just reset them, the
     * row stays at full opacity and its switch stays usable.
     */
    private fun enableRow() {
        binding.personalizesNotificationsCategoryPfmDisabled.visibility = View.VISIBLE
        binding.notificationEnablePfmButton.setOnClickListener {
            startPfmAutoCategActivity.invoke()
        }
    }

    private fun initElement(notificationCategory: NotificationViewModel, position: Int, categoriesCount: Int) {

        // The container shows only when extra info text exists and the switch is on; otherwise it
        // is hidden.
        if (notificationCategory.extraInfoText != null) {
            if (notificationCategory.categorySwitch) {
                binding.pfmExtraInfoTextContainer.visibility = View.VISIBLE
                binding.pfmExtraInfoText.text = notificationCategory.extraInfoText
            } else {
                binding.pfmExtraInfoTextContainer.visibility = View.GONE
            }
        } else {
            binding.pfmExtraInfoTextContainer.visibility = View.GONE
        }

        // When a tooltip is present, the card shows if the switch is off, or if it is on with no
        // extra info. With the switch on and extra info present, the extra info panel shows
        // instead of the card.
        notificationCategory.greenTooltip?.let {
            if (notificationCategory.categorySwitch.not()) {
                binding.greenTooltipCard.visibility = View.VISIBLE
                binding.greenTooltipText.text = it
            } else if (notificationCategory.categorySwitch && notificationCategory.extraInfoText == null) {
                binding.greenTooltipCard.visibility = View.VISIBLE
                binding.greenTooltipText.text = it
            } else {
                binding.greenTooltipCard.visibility = View.GONE
            }
        }

        binding.personalizesNotificationsCategoryTitle.text = notificationCategory.categoryLabel

        binding.personalizesNotificationsCategorySwitch.run {
            // The old listener is removed first, so setting the stored state does not call
            // updateStatus. The new listener then captures this bind's position.
            setOnCheckedChangeListener(null)
            isChecked = notificationCategory.categorySwitch
            setOnCheckedChangeListener { _, isChecked -> updateStatus(isChecked, position) }
        }

        binding.personalizesNotificationsCategoryText.text = notificationCategory.categorySubtitle

        binding.personalizesNotificationsCategoryMoreParametersText.run {
            text = notificationCategory.categoryMoreInfoText
            underlineText()
            setOnClickListener { showSubCategories(position) }
            visibility = if (notificationCategory.categoryMoreInfo) View.VISIBLE else View.GONE
        }

        // Every row except the last gets a separator. With 4 categories, positions 0 to 2 show it
        // and position 3 hides it.
        binding.greySeparator.visibility = if (position != categoriesCount - 1) View.VISIBLE else View.GONE

    }

    companion object {

        /**
         * Inflates the row without attaching it to parent, since RecyclerView attaches rows
         * itself.
         */
        fun create(
            parent: ViewGroup,
            updateStatus: (Boolean, Int) -> Unit,
            showSubCategories: (Int) -> Unit,
            startPfmAutoCategActivity: () -> Unit
        ) = NotificationCategoryViewHolder(
            binding = NotificationCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            updateStatus = updateStatus,
            showSubCategories = showSubCategories,
            startPfmAutoCategActivity = startPfmAutoCategActivity
        )
    }
}
