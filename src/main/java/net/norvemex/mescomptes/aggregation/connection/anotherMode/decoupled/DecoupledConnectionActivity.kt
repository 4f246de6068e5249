/*
 * Hosts the screen shown while a decoupled bank connection awaits validation, acting as the
 * DecoupledView for an injected DecoupledController. On creation it injects itself through the
 * aggregation scope and builds the layout. It then asks the controller, off the main thread, to
 * cancelChoice for the connection id taken from its intent; the cancel button sends submitChoice
 * instead. The controller's view callbacks are moved onto the main thread, where each one either
 * opens the next screen and finishes this one, or shows a dialog.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.aggregation.DecoupledCredentialsFactory
import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledController
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity
import net.norvemex.mescomptes.aggregation.connection.confirmation.AggregationErrorsConfirmationActivity
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivity
import net.norvemex.mescomptes.databinding.AggregationDecoupledConnectionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class DecoupledConnectionActivity : GreenActivity(), DecoupledView {

    /**
     * Set by injectMembers at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: DecoupledController

    private lateinit var binding : AggregationDecoupledConnectionBinding
    /**
     * Lazy because the intent can only be read once the activity is attached. A missing extra
     * yields 0, which is passed to the controller unchanged.
     */
    private val connectionId: Int by lazy { intent.getIntExtra(EXTRA_ID_CONNECTION, 0) }
    /**
     * Built from this activity when it is constructed; every controller call and every view
     * callback in this class goes through it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is already set when the base class
        // starts its own creation. The decoupled component gets a DecoupledCredentialsFactory
        // bound to this activity.
        AppComponentHolder.component
            .scopeManager
            .get(AggregationComponent::class.java)
            .anotherModeDecoupledComponent(DecoupledCredentialsFactory(this))
            .injectMembers(this)
        super.onCreate(savedInstanceState)

        binding = AggregationDecoupledConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)

        supportActionBar?.title = getString(R.string.aggregation_additional_info_title)

        // Runs on a background context as soon as the screen is created, using the lazily read
        // connection id.
        coroutineSwitcher.runOnBackground { controller.cancelChoice(connectionId) }

        binding.decoupledCancelButton.setOnClickListener { onCancelClicked(it) }

        // Two screen views are recorded in sequence, and the second one marks the in-progress
        // state.
        trackScreen(
            "Agregation",
            "Comptes et cartes/mes comptes/ajout compte/identification/validation cle digitale etablissement"
        )
        trackScreen(
            "Agregation",
            "Comptes et cartes/mes comptes/ajout compte/identification/validation cle digitale etablissement/en cours"
        )
    }

    private fun onCancelClicked(view: View) {
        trackButton("Annuler identification - ecran cle digitale")

        // The click only records the tap and hands the work off. The screen changes only when the
        // controller calls back through the view methods below.
        coroutineSwitcher.runOnBackground { controller.submitChoice(connectionId) }
    }

    override fun showErrorMessage(errorCode: Int) {
        // Switches to the main thread because the callbacks can come from the background work
        // started above. The error code is passed on as a string, along with the decoupled mode
        // value.
        coroutineSwitcher.runOnMain {
            startActivity(
                PriorConsentActivity.createIntent(
                    this@DecoupledConnectionActivity,
                    errorCode.toString(),
                    ConnectionMode.DECOUPLED.value
                )
            )
            // Calling finish right after startActivity removes this screen, so pressing back does
            // not return to it.
            finish()
        }
    }

    override fun showSuccessMessage() {
        coroutineSwitcher.runOnMain {
            startActivity(AggregationChooseBankActivity.createIntent(this@DecoupledConnectionActivity))
            finish()
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            startActivity(AggregationErrorsConfirmationActivity.createIntent(this@DecoupledConnectionActivity))
            finish()
        }
    }

    override fun showConnectionFailed() {
        coroutineSwitcher.runOnMain {
            // Unlike the other callbacks, this one keeps the screen open and shows the base class
            // dialog.
            super.showDialog()
        }
    }

    companion object {
        private const val EXTRA_ID_CONNECTION = "EXTRA_ID_CONNECTION"

        @JvmStatic
        fun createIntent(context: Context, idConnection: Int): Intent {
            val intent = Intent(context, DecoupledConnectionActivity::class.java)
            intent.putExtra(EXTRA_ID_CONNECTION, idConnection)
            return intent
        }
    }
}
