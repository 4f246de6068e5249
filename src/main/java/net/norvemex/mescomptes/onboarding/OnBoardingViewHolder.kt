/*
 * Renders one onboarding page from its model, setting the artwork, text and colours, plus an
 * optional access-account button whose click runs the callback passed in by the adapter.
 */
package net.norvemex.mescomptes.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.OnboardingBinding

class OnBoardingViewHolder(private val binding: OnboardingBinding, private val onAccessAccount: () -> Unit) : RecyclerView.ViewHolder(binding.root){

    fun bind(viewModel: OnBoardingViewModel) {

        binding.onboardingIconImageView.setImageResource(viewModel.logo)
        binding.onboardingIconImageView.setImageResource(viewModel.logo)

        binding.onboardingTitleTextView.setText(viewModel.title)
        binding.onboardingDescriptionTextView.setText(viewModel.description)
        // GONE rather than INVISIBLE, so pages without the button give its space back to the
        // layout; in the controller's lists only the last page shows it.
        binding.onboardingAccessAccountButton.visibility =  if (viewModel.accessAccount) View.VISIBLE else View.GONE
        binding.onboardingAccessAccountButton.setOnClickListener ( ::onAccessButtonClick)

        // The model's colours are resource ids, so they are resolved through the view's context
        // before use.
        binding.onboardingTitleTextView.setTextColor(ContextCompat.getColor(binding.root.context, viewModel.titleColor))
        binding.onboardingDescriptionTextView.setTextColor(ContextCompat.getColor(binding.root.context, viewModel.descriptionColor))
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, viewModel.backgroundColor))
    }

    private fun onAccessButtonClick(view: View?) {
        onAccessAccount()
    }
}
