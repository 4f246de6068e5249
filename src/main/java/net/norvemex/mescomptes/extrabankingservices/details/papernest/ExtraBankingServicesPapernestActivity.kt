/*
 * Shows a settings screen where the user turns the Papernest service on or off with a switch.
 * onCreate injects the coordinator, registering this activity as both its disclaimers view and its
 * Papernest view, and then asks it to synchronize on a background coroutine. The coordinator
 * reports its state through the view callbacks at the bottom of the class. Each callback moves to
 * the main thread before touching the binding. Flipping the switch hides it behind a progress bar
 * and sends the new state to the coordinator. The next state callback shows the switch again.
 */
package net.norvemex.mescomptes.extrabankingservices.details.papernest

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import fr.lorveto.extrabankingservices.details.papernest.PapernestViews
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersView
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestCoordinator
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ExtraBankingServicesDetailsPapernestBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.papernest.PapernestIntroductionActivity

class ExtraBankingServicesPapernestActivity : GreenActivity(), DisclaimersView, PapernestView {

    /**
     * Filled by attachToActivity in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var controller: PapernestCoordinator

    /**
     * Created with the activity itself, so its background and main-thread blocks are bound to this
     * activity's lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private lateinit var binding: ExtraBankingServicesDetailsPapernestBinding

    companion object {
        fun newIntent(context: Context) = Intent(context, ExtraBankingServicesPapernestActivity::class.java)
    }

    /**
     * Any dialog closed through this override also closes the screen, so a dialog shown for an
     * unavailable service ends the activity.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component.getScopeManager()
                .get(ExtraBankingServicesComponent::class.java)
                .papernestInjector(PapernestViews(this, this))
                .attachToActivity(this)
        super.onCreate(savedInstanceState)
        binding = ExtraBankingServicesDetailsPapernestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        initClickListeners()
        // Synchronize runs off the main thread, and its outcome comes back only through the view
        // callbacks.
        coroutineSwitcher.runOnBackground {
            controller.synchronize()
        }
    }

    // Makes the link part of the description open the auto-categorisation settings.
    private fun setupAutoCategLink() {
        val link = getString(R.string.extra_banking_services_papernest_auto_categ_description_link)
        // The span covers the last occurrence of the link text, so the description must contain
        // that string. For a link of length 5 found at index 20, the span covers characters 20 to
        // 25.
        val ssb = SpannableString(binding.autoCategDescriptionTextView.text)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(RouterActivity.newIntentWithUrl(this@ExtraBankingServicesPapernestActivity,
                        "/profile/pfmAutoCateg"))
            }
        }, ssb.lastIndexOf(link), ssb.lastIndexOf(link) + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
        binding.autoCategDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.autoCategDescriptionTextView.text = ssb
    }

    private fun initPapernestListeners() {
        // The switch stays hidden and the progress bar stays visible until a state callback
        // restores them. The switch has no listener until the first state callback runs
        // setSwitchChecked.
        binding.papernestSwitch.setOnCheckedChangeListener { _, active ->
            binding.progressBar.visibility = View.VISIBLE
            binding.papernestSwitch.visibility = View.INVISIBLE
            if (active) {
                analyticsWrapper.trackButton("Papernest activation")
            } else {
                analyticsWrapper.trackButton("Papernest desactivation")
            }
            coroutineSwitcher.runOnBackground {
                controller.updatePapernest(active)
            }
        }
    }

    // The listener is detached while the state is set so that it does not trigger an update.
    private fun setSwitchChecked(checked: Boolean) {
        binding.papernestSwitch.setOnCheckedChangeListener(null)
        binding.papernestSwitch.isChecked = checked
        // This reattaches the switch listener; the link listener is set once in onCreate.
        initPapernestListeners()
    }

    private fun initClickListeners() {
        binding.linkTextView.setOnClickListener {
            analyticsWrapper.trackButton("Parametres - papernest en savoir plus")
            startActivity(PapernestIntroductionActivity.createIntent(this))
        }
        binding.footer.run {
            extraBankingServicesDetailsFooterDescription.setOnClickListener {
                // Opens the home screen on the legal notice drawer item, passing null as the third
                // argument.
                this@ExtraBankingServicesPapernestActivity.startActivity(loginFactory.getHomeIntentForItem(
                        this@ExtraBankingServicesPapernestActivity,
                        DrawerMenuItem.INFORMATION_LEGAL_NOTICE,
                        null))
            }
        }
    }

    /**
     * The consent was refused, so the switch shows as off and stays usable.
     */
    override fun showNoConsent() {
        coroutineSwitcher.runOnMain {
            setSwitchChecked(false)
            binding.progressBar.visibility = View.GONE
            binding.papernestSwitch.visibility = View.VISIBLE
        }
    }

    override fun setDisclaimersVisible(active: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.autoCategDescriptionTextView.visibility = if (active) View.VISIBLE else View.GONE
            // The span is rebuilt from the current description text on every call, whether the
            // text is shown or hidden.
            setupAutoCategLink()
        }
    }

    override fun showNotGiven() {
        coroutineSwitcher.runOnMain {
            binding.progressBar.visibility = View.GONE
            binding.papernestSwitch.visibility = View.VISIBLE
            // Nothing else in this class re-enables the switch once it is disabled here.
            binding.papernestSwitch.isEnabled = false
            setSwitchChecked(false)
        }
    }

    override fun showUnavailable() {
        coroutineSwitcher.runOnMain {
            // If the dialog is closed through dismissDialog, the activity finishes.
            showDialog()
        }
    }

    override fun setPapernestVisible(visible: Boolean) {
        coroutineSwitcher.runOnMain {
            // Hides or shows the whole Papernest section, including the switch and its progress
            // bar.
            binding.layout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun showActive() {
        coroutineSwitcher.runOnMain {
            // The switch is marked on without its listener, so no new update is sent.
            setSwitchChecked(true)
            binding.progressBar.visibility = View.GONE
            binding.papernestSwitch.visibility = View.VISIBLE
        }
    }
}
