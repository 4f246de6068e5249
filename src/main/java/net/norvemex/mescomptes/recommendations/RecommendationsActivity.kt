/*
 * Shows the recommendations in a ViewPager with a single page, the handled recommendations
 * fragment. The activity takes its dependencies from the app component before the base activity is
 * created. newIntent is the way in for callers.
 */
package net.norvemex.mescomptes.recommendations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.RecommendationsBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.recommendations.handled.HandledRecommendationsFragment

/**
 * The advice space's recommendations: a pager over the recommendation lists of this package (the
 * handled ones), started from the dashboard widget and the advice hub.
 */
open class RecommendationsActivity : GreenActivity() {

    lateinit var binding: RecommendationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so any injected field is already set when the base
        // activity starts up.
        AppComponentHolder.component.injectRecommendations(this)
        super.onCreate(savedInstanceState)
        binding = RecommendationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The pager uses the support fragment manager, so the page fragment is kept across
        // recreation by that manager.
        binding.viewPager.adapter = RecommendationsPagerAdapter(supportFragmentManager)
    }

    class RecommendationsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        /**
         * There is always exactly one page. FragmentPagerAdapter calls getItem only when the
         * manager holds no fragment for that position, and getItem builds a new fragment whatever
         * position it is given.
         */
        override fun getCount(): Int = 1

        override fun getItem(position: Int): Fragment = HandledRecommendationsFragment.newInstance()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, RecommendationsActivity::class.java)
    }
}
