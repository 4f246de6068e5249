/*
 * Shows the watch's offline summary screen from a HomeData object passed in the launching intent.
 * The views are looked up in onCreate and wrapped in a binding. The rest of the setup waits for
 * the first pre-draw pass: it picks the weather icon and background, chooses one of three pager
 * adapters, wires a WeatherAnimator to page changes and attaches the page indicator. One of the
 * inner adapters is chosen by what the data says is available: operations, balance only, or inbox
 * only. On creation a tracking message is also sent to the phone over the Wearable message API.
 */
package net.norvemex.mescomptes.wear.offlineinfo

import android.os.Bundle
import android.support.wearable.view.BoxInsetLayout
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import b.AppUtils
import com.google.android.gms.common.api.GoogleApi
import com.viewpagerindicator.CirclePageIndicator
import j.AppActivity
import net.norvemex.mescomptes.R
import s1.WearMessageClient
import v2.OfflineInfoBinding
import w1.BalanceInfo
import w1.HomeData
import w1.InboxInfo
import w1.OperationInfo
import x1.WeatherAnimator
import x2.AnimatorCallback
import x2.InboxBalanceFragment
import x2.LastPageFragment
import x2.OperationsFragment
import x2.SummaryDetailFragment

/**
 * Activité d'affichage du mode hors-connexion sur Wear
 * Contient un ViewPager, WeatherAnimator et les différents fragments
 */
class OfflineInfoWearActivity : AppActivity() {

    /**
     * Listens to page changes on the pager; it is replaced each time the pre-draw setup runs.
     */
    var weatherAnimator: WeatherAnimator? = null

    lateinit var binding: OfflineInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_wear_offline_info, null, false)

        // Each required child view throws a NullPointerException naming the missing resource, so a
        // layout change fails at once rather than later.
        val circlePageIndicator = AppUtils.findChildViewById(rootView, R.id.offlineInfoCPI) as CirclePageIndicator?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.offlineInfoCPI))
        val boxInsetLayout = rootView as BoxInsetLayout
        val viewPager = AppUtils.findChildViewById(rootView, R.id.offlineInfoViewPager) as ViewPager?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.offlineInfoViewPager))
        val weatherIcon = AppUtils.findChildViewById(rootView, R.id.weatherIconImageView) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.weatherIconImageView))
        // The root BoxInsetLayout is passed twice, once as the binding root and once as
        // offlineInfoContainer.
        binding = OfflineInfoBinding(boxInsetLayout, circlePageIndicator, boxInsetLayout, viewPager, weatherIcon)
        setContentView(binding.offlineInfoContainer)

        // Deferring setup to pre-draw means the container is measured when the animator is built.
        binding.offlineInfoContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the setup runs once per onCreate.
                binding.offlineInfoContainer.viewTreeObserver.removeOnPreDrawListener(this)

                // A missing extra throws; a value of another type fails in the cast on the next
                // line.
                val data = intent.getSerializableExtra("EXTRA_VIEW_MODEL")
                        ?: throw IllegalStateException("Intent is missing \"EXTRA_VIEW_MODEL\" Serializable key")
                val viewModel = data as HomeData

                // Choix de l'icône de météo et du drawable de fond (0 : pas de météo)
                binding.weatherIconImageView.setImageResource(when (if (viewModel.weather == 0) -1 else viewModel.weather - 1) {
                    // The weather is stored as an ordinal plus 1, with 0 for none; for example,
                    // weather 2 gives index 1, which selects the cloud icon, and 0 gives -1, which
                    // falls to the default logo.
                    0 -> R.drawable.ic_weather_sun_wear
                    1 -> R.drawable.ic_weather_cloud_wear
                    2 -> R.drawable.ic_weather_storm_wear
                    else -> R.drawable.ic_bnpp_logo_wear
                })

                // The background uses the same index mapping as the icon, so the two always match.
                window.setBackgroundDrawable(ContextCompat.getDrawable(this@OfflineInfoWearActivity,
                        when (if (viewModel.weather == 0) -1 else viewModel.weather - 1) {
                            0 -> R.drawable.bg_sun_wear
                            1 -> R.drawable.bg_cloud_wear
                            2 -> R.drawable.bg_storm_wear
                            else -> R.drawable.bg_prehome_wear
                        }))

                // Mise en place du ViewPager + Indicator
                binding.viewPager.adapter = null
                // Operations take priority over balance. For example, if operationsAvailable is
                // false and balanceAvailable is true, the two-page summary adapter is used.
                binding.viewPager.adapter = when {
                    viewModel.operationsAvailable -> OperationsPagerAdapter(supportFragmentManager,
                            viewModel.inbox, viewModel.balance, viewModel.operations)
                    viewModel.balanceAvailable -> SummaryPagerAdapter(supportFragmentManager,
                            viewModel.inbox, viewModel.balance)
                    else -> InboxPagerAdapter(supportFragmentManager, viewModel.inbox)
                }

                // This does nothing unless an animator was already set. In that case it resizes
                // the animated view to the animator's size and moves it to its offset.
                weatherAnimator?.let { weatherAnimator ->
                    weatherAnimator.view.layoutParams.apply {
                        width = weatherAnimator.size
                        height = weatherAnimator.size
                        weatherAnimator.view.layoutParams = this
                    }
                    weatherAnimator.view.y = weatherAnimator.offsetY
                }

                // The old animator is detached before a new one is added, so the pager never
                // drives two animators.
                weatherAnimator?.let { weatherAnimator ->
                    binding.viewPager.removeOnPageChangeListener(weatherAnimator)
                }
                weatherAnimator = WeatherAnimator(
                        binding.weatherIconImageView,
                        binding.offlineInfoContainer,
                        viewModel.balanceAvailable,
                        AnimatorCallback(this@OfflineInfoWearActivity)
                )
                weatherAnimator?.let { weatherAnimator -> binding.viewPager.addOnPageChangeListener(weatherAnimator) }

                // The indicator reads its page count from the pager, so it must be attached after
                // the adapter is set.
                binding.indicator.setViewPager(binding.viewPager)

                // Returning true lets this frame draw.
                return true
            }
        })
        sendMessage("/track", "Watch/meteo et solde")
    }

    fun sendMessage(path: String, message: String?) {
        // The message is sent as UTF-8 bytes; a null message sends a null payload.
        WearMessageClient(this, GoogleApi.Settings.DEFAULT_SETTINGS).send(path, message?.toByteArray(Charsets.UTF_8))
    }

    /**
     * Three pages: inbox and balance, the operations list, then a closing page.
     */
    inner class OperationsPagerAdapter(fm: FragmentManager, val inbox: InboxInfo, val balance: BalanceInfo?, val operations: List<OperationInfo>)
        : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 3
        }

        /**
         * Any position beyond 1 falls to the last page.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> InboxBalanceFragment.newInstance(inbox, balance)
                1 -> OperationsFragment().apply {
                    arguments = Bundle().apply {
                        // The list is copied into an ArrayList so that it can go into the Bundle
                        // as a Serializable.
                        putSerializable("VIEW_MODEL_EXTRA", ArrayList(operations))
                    }
                }
                else -> LastPageFragment()
            }
        }
    }

    /**
     * Two pages: inbox and balance, then the closing page.
     */
    inner class SummaryPagerAdapter(fm: FragmentManager, val inbox: InboxInfo, val balance: BalanceInfo?)
        : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> InboxBalanceFragment.newInstance(inbox, balance)
                else -> LastPageFragment()
            }
        }
    }

    /**
     * Three pages with no balance: the inbox with a null balance, a summary detail page, then the
     * closing page.
     */
    inner class InboxPagerAdapter(fm : FragmentManager, val inbox: InboxInfo)
        : FragmentPagerAdapter(fm) {

        override fun getCount(): Int = 3

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> InboxBalanceFragment.newInstance(inbox, null)
                1 -> SummaryDetailFragment()
                else -> LastPageFragment()
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
