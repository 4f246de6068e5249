/*
 * Shows the step cards for a URL carried in the launching intent. onCreate injects the navigator,
 * inflates the layout and hands the URL to the navigator off the main thread. Results come back
 * through showSteps or onClose, and both switch to the main thread before touching views. Each
 * card's button opens the web view activity on that step's own URL.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.valtalia.gedeo.oneprev.OnePrevPresenter
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevNavigator
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevView
import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.OnePrevStepsBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class OnePrevStepsActivity : GreenActivity(), OnePrevView {

    companion object {
        private const val INTENT_ONE_PREV_URL = "#PARAM2"

        @JvmStatic
        fun createIntent(context: Context, onePrevUrl: String): Intent =
            Intent(context, OnePrevStepsActivity::class.java)
                .putExtra(INTENT_ONE_PREV_URL, onePrevUrl)
    }

    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    @Inject
    lateinit var controller: OnePrevNavigator

    private lateinit var binding: OnePrevStepsBinding

    /**
     * Null when the intent lacks the extra, and it is passed on unchanged.
     */
    private val onePrevUrl: String? by lazy { intent.getStringExtra(INTENT_ONE_PREV_URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. The activity itself is handed to OnePrevPresenter,
        // so the presenter can call back into showSteps and onClose.
        DaggerOnePrevStepsComponent
            .builder()
            .mainModule(AppComponentHolder.component)
            .onePrevModule(OnePrevPresenter(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = OnePrevStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        // Navigation work leaves the main thread; the controller reports back through
        // showSteps or onClose.
        lifecycleSwitcher.runOnBackground {
            controller.navigateToUrl(onePrevUrl)
        }
    }

    override fun onClose() {
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }

    override fun showSteps(viewModels: List<OnePrevViewModel>) {
        lifecycleSwitcher.runOnMain {
            // Clearing first means a repeated call replaces the cards instead of appending to
            // them.
            binding.stepsLayout.removeAllViews()
            viewModels.forEach {
                val onePrevStepView = OnePrevStepView(this@OnePrevStepsActivity, it) {
                    // Opened with the default isFromLot2 false, so back in that screen calls
                    // finishAffinity.
                    startActivity(
                        WebviewCardifOnePrevActivity.createIntent(baseContext, it.onePrevWebViewUrl)
                    )
                }
                binding.stepsLayout.addView(onePrevStepView)
            }
        }
    }
}
