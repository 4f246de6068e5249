/*
 * Pages through the images of one deposit's checks, creating one image fragment per check entry.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.norvemex.mescomptes.checkscan.deposit.detail.images.CheckScanDepositImageFragment

internal class CheckScanDepositChecksPagerAdapter(private val depositId :Int, private val checks: List<String>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * The pager calls this for each index in 0 until getCount, and each page gets the shared
     * deposit id plus that page's check string.
     */
    override fun getItem(index: Int): CheckScanDepositImageFragment {
        return CheckScanDepositImageFragment.newInstance(depositId, checks[index])
    }

    override fun getCount(): Int {
        return checks.size
    }
}
