/*
 * Binds one feature row to a radio group and keeps its checked button in step with a
 * SharedPreferences store. bind fills in the title colour, the enabled state, the listener and the
 * versioning icon, then bindRow checks the button and applies the final enabled state.
 */
package fr.lorveto.android.common.developer.menu

import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.R
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.databinding.RadioGroupBinding

class FeatureViewHolder(
    private val developerPreferences: SharedPreferences,
    private val binding: RadioGroupBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The title is red for hard-flipped features and uses the default title colour otherwise. The
     * image is shown only when the feature is not in versioning.
     */
    fun bind(featureViewModel: FeatureViewModel, enabled: Boolean) {
        binding.titleText.text = featureViewModel.indicator

        if (featureViewModel.isHardFlipped)
            binding.titleText.setTextColor(Color.RED)
        else
            binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.defaultTitleText))

        binding.radioGroup.isEnabled = enabled
        binding.radioGroup.children.forEach { v -> v.isEnabled = enabled }

        // The listener is set again on every bind, which replaces the one left by a recycled row.
        // It is set before bindRow checks a button, so that check also reaches this listener and,
        // when enabled, writes the shown state back to the preferences.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (!enabled)
                return@setOnCheckedChangeListener

            developerPreferences
                .edit()
                .putInt(featureViewModel.indicatorSharedPrefKey, checkedId.toState())
                .apply()
        }

        if (!featureViewModel.isInVersioning) binding.imageView.visibility = View.VISIBLE
        else
            binding.imageView.visibility = View.GONE

        bindRow(featureViewModel, binding)

    }

    /**
     * Checks the button for a state. Any value outside 0..2 falls back to the first button, for
     * example a stored 5 checks the first button.
     */
    private fun View.checkRadioButton(state: Int) {
        findViewById<RadioButton>(state.toRadioId()).isChecked = true
    }

    // Maps a radio button id to its stored feature state
    private fun Int.toState() =
        when (this) {
            ResourceIds.radioFirstButton -> 0
            ResourceIds.radioSecondButton -> 1
            ResourceIds.radioThirdButton -> 2
            else -> 0
        }

    // Maps a stored feature state to its radio button id
    private fun Int.toRadioId() =
        when (this) {
            0 -> ResourceIds.radioFirstButton
            1 -> ResourceIds.radioSecondButton
            2 -> ResourceIds.radioThirdButton
            else -> ResourceIds.radioFirstButton
        }

    /**
     * Reads the global override switch on each call, defaulting to false when the key was never
     * written.
     */
    fun isOverridden(): Boolean {
        return developerPreferences.getBoolean("key_feature_flipping_overridden", false)
    }

    /**
     * When overridden, a saved per-feature state is used first and the model's state is the
     * fallback. Otherwise the model's state is used. Its enabled state then replaces the one set
     * earlier in bind, so the row is clickable only while the override flag is true.
     */
    private fun bindRow(featureViewModel: FeatureViewModel, rowBinding: RadioGroupBinding) {
        if (isOverridden())
            rowBinding.root.checkRadioButton(developerPreferences.getInt(featureViewModel.indicatorSharedPrefKey, featureViewModel.state))
        else
            rowBinding.root.checkRadioButton(featureViewModel.state)
        rowBinding.radioGroup.isEnabled = isOverridden()
        rowBinding.radioGroup.children.forEach { v -> v.isEnabled = isOverridden() }
    }
}
