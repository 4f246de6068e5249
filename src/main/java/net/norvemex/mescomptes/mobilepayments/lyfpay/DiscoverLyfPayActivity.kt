/*
 * Shows a two-page swipeable tutorial: onCreate inflates the layout, sets up the toolbar, records
 * the screen, then gives the pager its adapter and binds the circle indicator to that pager. The
 * second page receives a lambda that calls checkAppVersion with the download endpoint, so the
 * fragment can start that check without a reference to the activity. onStart also reports the
 * screen to batchWrapper.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.viewpagerindicator.CirclePageIndicator
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.LyfPayBinding

class DiscoverLyfPayActivity : GreenActivity() {

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DiscoverLyfPayActivity::class.java)
        }
    }

    lateinit var binding: LyfPayBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = LyfPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)

        trackScreen("Paiement", "Paiement/accueil/lyf pay")

        binding.lyfPayTutorialViewPager.adapter = LyfPayPagerAdapter()
        val pageIndicator: CirclePageIndicator = binding.circlePageIndicatorView
        // setViewPager expects the pager to already hold an adapter, so it must follow the adapter
        // assignment above.
        pageIndicator.setViewPager(binding.lyfPayTutorialViewPager)
    }

    // Two pages: the presentation step and the download step
    inner class LyfPayPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                return LyfPayDownloadStep1Fragment.newInstance()
            } else {
                // The lambda runs when the page's download button is clicked, and it captures this
                // activity to reach checkAppVersion.
                return LyfPayDownloadStep2Fragment.newInstance {
                    checkAppVersion(ServiceEndpoint.LYFPAY_DOWNLOAD_URL)
                }
            }
        }

        /**
         * Must match getItem, where every position other than 0 yields the download step.
         */
        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Runs on every start, including returns to the screen, whereas the trackScreen call in
     * onCreate runs once per creation.
     */
    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.LYFPAY)
    }

}
