/*
 * Supplies onboarding page models to a ViewPager2 and gives each holder the shared callback that
 * ends onboarding.
 */
package net.norvemex.mescomptes.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.OnboardingBinding

class OnBoardingAdapter(private val onAccessAccount: () -> Unit) : RecyclerView.Adapter<OnBoardingViewHolder>() {

    var viewModels: List<OnBoardingViewModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder
            = OnBoardingViewHolder(OnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false), onAccessAccount)

    /**
     * Replaces the whole list and redraws every page, with no per-item diffing.
     */
    fun submitViewModels(viewModels: List<OnBoardingViewModel>) {
        this.viewModels = viewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        // Position runs from 0 to getItemCount minus one, so it always indexes into the current
        // list.
        holder.bind(viewModels[position])
    }

    override fun getItemCount() = viewModels.size
}
