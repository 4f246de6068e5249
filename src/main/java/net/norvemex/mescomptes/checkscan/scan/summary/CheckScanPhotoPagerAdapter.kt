package net.norvemex.mescomptes.checkscan.scan.summary

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import net.norvemex.mescomptes.checkscan.scan.summary.images.CheckScanImagesFragment

/**
 * Pages one CheckScanImagesFragment per captured deposit, in list order. Each page is built from
 * that deposit's image path and cmc7.
 */
class CheckScanPhotoPagerAdapter(
        private val checkImages: List<DepositCapturedViewModel>,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Each call builds a new fragment from the list entry at position, so the list must not shrink
     * while attached.
     */
    override fun getItem(position: Int) = CheckScanImagesFragment.newInstance(
            checkImages[position].checkImagePath,
            checkImages[position].cmc7
    )

    override fun getCount() = checkImages.size

}
