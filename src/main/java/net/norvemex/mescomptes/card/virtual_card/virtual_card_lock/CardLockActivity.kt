/*
 * Shows and changes the locked state of one card whose id comes from the intent built by
 * newIntent. onCreate injects a CardBlockerController that reports back through this activity as
 * CardBlockerView, then asks it for the current state on a background context. Answers come
 * through showLockState, showLockStateError or showLockUpdateError, each switching to the main
 * context before touching views. A ViewFlipper picks the view: child 0 while waiting, child 1 for
 * the switch, child 2 for the load error.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import fr.lorveto.bellaren.card.cardblocker.CardBlockerViewWrapper
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerController
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.VirtualCardLockBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardLockActivity : GreenActivity(), CardBlockerView {
    @Inject
    lateinit var controller: CardBlockerController

    /**
     * Read from the launching intent on first use rather than at construction, then reused by
     * every controller call.
     */
    private val cardIdLazy: String by lazy {
        intent.requireStringExtra(EXTRA_CARD_ID)
    }

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: VirtualCardLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is already set when base-class setup
        // runs; this activity is handed over wrapped in CardBlockerViewWrapper.
        val cardLockInjector2 = DaggerCardLockComponent.builder()
                .mainModule(AppComponentHolder.getComponent())
                .cardBlockerModule(CardBlockerViewWrapper(this))
                .build()
        cardLockInjector2.inject(this)
        super.onCreate(savedInstanceState)

        binding = VirtualCardLockBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // The initial lock state is fetched in the background; the switch stays hidden until
        // showLockState answers.
        coroutineContextSwitcher.runOnBackground {
            controller.checkLockState(cardIdLazy)
        }
    }

    /**
     * Sends the switch's current checked state as the requested lock state, then returns the
     * flipper to child 0, hiding the switch.
     */
    override fun openBundle(bundle: Bundle?) {
        coroutineContextSwitcher.runOnBackground {
            controller.changeLock(binding.virtualCardSwitch.isChecked, cardIdLazy)
        }

        binding.virtualCardSwitchFlipper.displayedChild = 0
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Comptes et cartes", "Comptes et cartes/mes cartes/carte/gerer ma carte/bloquer")
    }

    /**
     * Posted to main because the controller's methods are invoked on the background context here,
     * so its callbacks may arrive off the main thread.
     */
    override fun trackEvent(contextData: Map<String, String>) {
        coroutineContextSwitcher.runOnMain {
            trackButton("Configuration bloquer carte", contextData)
        }
    }

    override fun showLockState(isLocked: Boolean) {
        coroutineContextSwitcher.runOnMain {
            with(binding) {
                // Detach the listener so that setting the state does not start a verification
                virtualCardSwitch.setOnCheckedChangeListener(null)
                virtualCardSwitch.isChecked = isLocked
                // Any later toggle, in either direction, starts a password check instead of
                // calling the controller directly.
                virtualCardSwitch.setOnCheckedChangeListener { _, _ ->
                    passwordVerifiableWrapper.startVerification(null, R.string.verify_password_security_card_online_payment) }
                virtualCardSwitchFlipper.displayedChild = 1
            }
        }
    }

    override fun showLockStateError() {
        coroutineContextSwitcher.runOnMain {
            with(binding) {
                // Retrying fetches the lock state again.
                checklockCardRetryTextView.setOnClickListener {
                    coroutineContextSwitcher.runOnBackground {
                        controller.checkLockState(cardIdLazy)
                    }
                    errorLayout.visibility = View.GONE
                }
                virtualCardSwitchFlipper.displayedChild = 2
                errorLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Update failures only open a dialog; the switch and flipper keep whatever state they had.
     */
    override fun showLockUpdateError() {
        coroutineContextSwitcher.runOnMain {
            showDialog()
        }
    }

    companion object {
        private const val EXTRA_CARD_ID = "extra_card_id"

        @JvmStatic
        fun newIntent(context: Context, cardId: String): Intent {
            return Intent(context, CardLockActivity::class.java).
                putExtra(EXTRA_CARD_ID, cardId)
        }
    }

}
