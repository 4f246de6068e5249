/*
 * Shows a three-page watch tutorial in a pager with a circle indicator that follows the pages.
 * Each page is a TutorialStepFragment built from one of three layouts chosen by position. Every
 * page selection sends a tracking path through a new wear message client. onCreate sends the first
 * page's path itself, the same path as position 0.
 */
package net.norvemex.mescomptes.wear.tutorial

import android.os.Bundle
import android.support.wearable.view.BoxInsetLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.viewpagerindicator.CirclePageIndicator
import b.AppUtils as Globals
import com.google.android.gms.common.api.GoogleApi
import databinding.ActivityWearTutorialBinding
import j.AppActivity
import net.norvemex.mescomptes.R
import s1.WearMessageClient
import tutorialstep.TutorialStepFragment

class TutorialWearActivity : AppActivity() {

    lateinit var binding: ActivityWearTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its views, failing on the first missing one.
        val view = layoutInflater.inflate(R.layout.activity_wear_tutorial, null, false)
        // Holds the ID being checked so that the exception below names the first view that is
        // missing.
        var id = R.id.circlePageIndicatorView
        val indicator = Globals.findChildViewById(view, R.id.circlePageIndicatorView) as CirclePageIndicator?
        if (indicator != null) {
            id = R.id.offlineInfoViewPager
            val pager = Globals.findChildViewById(view, R.id.offlineInfoViewPager) as ViewPager?
            if (pager != null) {
                val layout = view as BoxInsetLayout
                binding = ActivityWearTutorialBinding(layout, indicator, pager)
                setContentView(layout)

                binding.offlineInfoViewPager.setAdapter(TutorialPagerAdapter())
                binding.offlineInfoViewPager.addOnPageChangeListener(PageChangeListener())
                // Set after the adapter, which the indicator needs in order to read the page
                // count.
                binding.circlePageIndicatorView.setViewPager(binding.offlineInfoViewPager)

                // Same path as position 0 in onPageSelected, so the first page is tracked when the
                // screen opens.
                trackPage("Watch/tutoriel/activez la meteo et le solde")
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun trackPage(path: String) {
        // Builds a new client on every call. The send result is not observed.
        val tracker = WearMessageClient(this, GoogleApi.Settings.DEFAULT_SETTINGS)
        tracker.send("/track", path.toByteArray(Charsets.UTF_8))
    }

    /**
     * FragmentPagerAdapter keeps the created fragments in the support fragment manager, so getItem
     * runs only for positions that have no fragment yet.
     */
    inner class TutorialPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {

        /**
         * This count must match the three layouts chosen in getItem; any position of 2 or more gets
         * step 3.
         */
        override fun getCount(): Int = 3

        override fun getItem(position: Int): Fragment {

            // Any position of 2 or more falls to step 3, for example position 5 gives step 3.
            val layoutId = when (position) {
                0 -> R.layout.fragment_tutorial_step_1
                1 -> R.layout.fragment_tutorial_step_2
                else -> R.layout.fragment_tutorial_step_3
            }

            return TutorialStepFragment.newInstance(layoutId)
        }
    }

    /**
     * Only page selection is acted on; the scroll callbacks are empty.
     */
    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // The mapping follows getItem's order: position 1 is step 2, and every later position
            // is tracked as the last step.
            when (position) {
                0 -> trackPage("Watch/tutoriel/activez la meteo et le solde")
                1 -> trackPage("Watch/mode demo/solde et meteo")
                else -> trackPage("Watch/mode demo/dernieres operations")
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }
}
