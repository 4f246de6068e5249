/*
 * Drives two prehome effects from the help-services sheet's slide: a dim overlay fades in and the
 * arrow button turns; state changes are ignored.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import net.norvemex.mescomptes.databinding.FragmentPrehomeBinding

class BottomSheetCallback(private val binding: FragmentPrehomeBinding) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Both values scale with slideOffset, where 1 means fully expanded: an offset of 0.5 gives
        // alpha 0.4 and a 90 degree turn.
        binding.alphaView.alpha = 0.8f * slideOffset
        binding.helpServicesBottomSheet.arrowButton.rotation = 180 * slideOffset
    }
}
