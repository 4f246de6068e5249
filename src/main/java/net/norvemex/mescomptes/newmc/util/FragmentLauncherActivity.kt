package net.norvemex.mescomptes.newmc.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import java.io.Serializable
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityFragmentLauncherBinding
import net.norvemex.mescomptes.home.HomeView

/**
 * Hosts one fragment chosen at runtime from the launching intent, with a toolbar whose tab strip
 * appears only when a view pager is attached.
 */
class FragmentLauncherActivity : GreenActivity(), HomeView {

    companion object {

        /**
         * Creates an [Intent] opening a [FragmentLauncherActivity] which will instantiate and display [fragmentClass].
         *
         * Fragment specific arguments can be provided via [arguments] Bundle.
         * Title will be displayed at the top of the screen.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            fragmentClass: Class<out Fragment>,
            title: String = "",
            arguments: Bundle? = null
        ): Intent =
            Intent(context, FragmentLauncherActivity::class.java)
                .putExtra("LAUNCHED_FRAGMENT", fragmentClass)
                .putExtra("TITLE", title)
                .putExtra("ARGUMENTS_BUNDLE", arguments)
    }

    /* ***** Properties ******************************************************************************************* */

    private lateinit var binding: ActivityFragmentLauncherBinding
    /* ***** Life cycle ****************************************************************************************** */

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarTabs.toolbar)
        title = intent.getStringExtra("TITLE")

        // The class travels as a Serializable extra; the typed lookup is used from API 33 and the
        // untyped, deprecated one below it, both yielding null when the extra is absent.
        val fragmentClass =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "LAUNCHED_FRAGMENT",
                    Serializable::class.java
                ) as? Class<*>
            } else {
                intent.getSerializableExtra("LAUNCHED_FRAGMENT") as? Class<*>
            }

        // Uses the public no-argument constructor, so the fragment class must
        // expose a no-argument constructor or this throws; a missing class leaves nothing added.
        val launchedFragment: Fragment? = fragmentClass?.getConstructor()?.newInstance() as? Fragment
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Arguments are set before the transaction so the fragment sees them from its first
            // lifecycle callback; a null bundle leaves it without arguments.
            launchedFragment?.arguments = intent.getParcelableExtra("ARGUMENTS_BUNDLE", Bundle::class.java)
        } else {
            launchedFragment?.arguments = intent.getParcelableExtra("ARGUMENTS_BUNDLE")
        }

        // The fragment is added on first creation only, using the class name as its tag; after
        // recreation the fragment manager restores it.
        if (launchedFragment != null && savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(
                    R.id.fragmentContainer,
                    launchedFragment,
                    fragmentClass?.name
                )
                .commit()
        }
    }

    /* ***** Tabs management ************************************************************************************** */

    override fun setupViewPager(viewPager: ViewPager?) {
        // Tabs mirror the given pager's adapter and become visible only once a pager is supplied.
        binding.toolbarTabs.tabs.setupWithViewPager(viewPager)
        binding.toolbarTabs.tabs.visibility = View.VISIBLE
    }

    /**
     * Hides the tab strip again when data is reset.
     */
    override fun onDataReset() {
        binding.toolbarTabs.tabs.visibility = View.GONE
    }


}
