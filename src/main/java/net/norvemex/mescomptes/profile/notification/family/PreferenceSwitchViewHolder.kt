/*
 * Binds one notification preference row in a RecyclerView: a label, an optional description, an
 * optional learn-more button, and a switch that is swapped for a loader once toggled. create
 * builds the holder, bind fills it each time the row is shown, and setLoading toggles between the
 * switch and the loader.
 */
package net.norvemex.mescomptes.profile.notification.family

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.FamilyNotificationPreferenceBinding
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSubFamilyItem

internal class PreferenceSwitchViewHolder(private val binding: FamilyNotificationPreferenceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object PreferenceSwitchViewHolderFactory {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the item view itself.
         */
        fun create(parent: ViewGroup) =
            PreferenceSwitchViewHolder(
                FamilyNotificationPreferenceBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
    }

    fun bind(viewModel: NotificationSubFamilyItem.SimpleItem,
        onSwitchChanged: (NotificationSubFamilyItem, Boolean) -> Unit,
        onLearnMoreClicked: () -> Unit,
        position: Int) {
        // Every bind starts with the switch visible, so a recycled row never keeps a loader left
        // over from an earlier toggle.
        setLoading(false)
        // The separator is hidden only on the first row: position 0 gives GONE, and position 3
        // gives VISIBLE.
        binding.preferenceSeparatorLayout.visibility = if(position != 0) View.VISIBLE else View.GONE
        if(viewModel.categoryItem.learnMore != null){
            // A learn-more link hides the separator even when position is non-zero. The CTA is
            // hidden again for items without a link, so a recycled row does not keep it.
            binding.preferenceSeparatorLayout.visibility = View.GONE
            binding.learnMoreButton.visibility = View.VISIBLE
            binding.learnMoreButton.setOnClickListener{onLearnMoreClicked()}
        } else {
            binding.learnMoreButton.visibility = View.GONE
            binding.learnMoreButton.setOnClickListener(null)
        }
        binding.preferenceName.setText(viewModel.categoryItem.label)
        // The old listener is removed before isChecked is set, so restoring the stored state does
        // not call onSwitchChanged for this item or a previously bound one.
        binding.preferenceSwitch.setOnCheckedChangeListener(null)
        binding.preferenceSwitch.isChecked = viewModel.isActive
        binding.preferenceSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChanged(viewModel, isChecked)
            // After the change is reported, the loader replaces the switch and stays until
            // setLoading(false) or the next bind.
            setLoading(true)
        }
        binding.preferenceDescription.visibility =
            if (viewModel.categoryItem.description == null) {
                View.GONE
            } else
                View.VISIBLE
        if (viewModel.categoryItem.description != null)
            binding.preferenceDescription.setText(viewModel.categoryItem.description)
    }

    fun setLoading(isLoading: Boolean) {
        binding.preferenceSwitchLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.preferenceSwitch.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
