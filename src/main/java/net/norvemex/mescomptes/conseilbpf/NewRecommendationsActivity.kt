/*
 * Shows a tabbed recommendations screen: a ViewPager gets its pages from
 * RecommendationsPagerAdapter, and a TabLayout takes its tabs and labels from the same pager. The
 * adapter currently exposes one page, an OurRecommendationsFragment. The options menu is replaced
 * by the logout menu.
 */
package net.norvemex.mescomptes.conseilbpf

import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.conseilbpf.ourrecommendations.OurRecommendationsFragment
import net.norvemex.mescomptes.main.AppComponent

class NewRecommendationsActivity : GreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // activity's onCreate executes.
        AppComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_recommendations)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        findViewById<ViewPager>(R.id.pager).adapter = RecommendationsPagerAdapter(resources, supportFragmentManager)
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 2
        // setupWithViewPager builds one tab per adapter page, labelled from getPageTitle, and
        // keeps the tab selection and the pager in sync.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first drops any items already added to the menu, so only the logout menu's
        // items are shown.
        menu.clear()
        menuInflater.inflate(R.menu.menu_logout, menu)
        return super.onCreateOptionsMenu(menu)
    }

    class RecommendationsPagerAdapter(val resources: Resources, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * With a count of 1, the pager only asks for position 0.
         */
        override fun getCount(): Int = 1

        /**
         * Position 0 maps to the localized tab label; any other position gets a null title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> resources.getString(R.string.recommendations_tab_our_recommendations)
                else -> {
                    null
                }
            }
        }

        /**
         * A fresh fragment is returned for any position; FragmentPagerAdapter only calls this when
         * the fragment manager holds no fragment for that page yet.
         */
        override fun getItem(position: Int): Fragment {
            return OurRecommendationsFragment.newInstance()
        }
    }

    companion object
}
