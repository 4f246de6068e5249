package net.norvemex.mescomptes.checkscan.scan.summary

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n
import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import net.norvemex.mescomptes.checkscan.scan.summary.images.CheckScanImageFragment

/**
 * Pages one CheckScanImageFragment per captured deposit, in list order. Each page is built from
 * that deposit's image path and cmc7.
 */
class CheckScanPhotoPagerAdapter(
        private val checkImages: List<DepositCapturedViewModel>,
        fragmentManager: FragmentManager
) : n(fragmentManager) {

    /**
     * Each call builds a new fragment from the list entry at position, so the list must not shrink
     * while attached.
     */
    override fun getItem(position: Int) = CheckScanImageFragment.newInstance(
            checkImages[position].checkImagePath,
            checkImages[position].cmc7
    )

    override fun getCount() = checkImages.size

}
