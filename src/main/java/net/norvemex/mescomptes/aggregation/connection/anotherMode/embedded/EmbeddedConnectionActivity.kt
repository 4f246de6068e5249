/*
 * Runs the screen where the user enters an SMS code during an embedded bank connection. onCreate
 * first injects the EmbeddedConnector, then binds the layout and asks the connector on a
 * background coroutine to resend the SMS. Tapping the button submits the typed code with the
 * connection id. The connector answers through the EmbeddedView callbacks. Each callback switches
 * to the main thread, stops the button's loading state, and then either opens another screen and
 * finishes, shows a dialog, or clears the input. Callers build the launch intent with newIntent,
 * which sets both extras this screen reads.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.lorveto.aggregation.EmbeddedCredentialsFactory
import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedConnector
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedModeDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.getTextString
import fr.lorveto.shared.android.util.requireStringExtra

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.connection.confirmation.AggregationErrorsConfirmationActivity
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivity
import net.norvemex.mescomptes.databinding.AggregationEmbeddedConnectionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class EmbeddedConnectionActivity : GreenActivity(), EmbeddedView {

    /**
     * Read lazily on first use, once the intent is available; falls back to 0 when the extra is
     * absent.
     */
    private val connectionId by lazy { intent.getIntExtra(PARAM_CONNECTION_ID, 0) }
    private val bankName by lazy { intent.requireStringExtra(PARAM_BANK_NAME) }

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    @Inject
    lateinit var controller: EmbeddedConnector

    private lateinit var binding: AggregationEmbeddedConnectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before anything touches controller: the resendSms call and the click
        // listener below both use it, and reading an unassigned lateinit throws.
        AppComponentHolder.getComponent().scopeManager.get(AggregationComponent::class.java)
            .embeddedComponent(EmbeddedCredentialsFactory(this)).attach(this)
        super.onCreate(savedInstanceState)

        // Binding
        binding = AggregationEmbeddedConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.run {
            title = getString(R.string.aggregation_additional_info_title)
        }

        binding.bankNameTextView.text = getString(R.string.embedded_text_2, bankName)

        // Charger l'écran
        coroutineSwitcher.runOnBackground {
            // Runs on every onCreate, so recreating the activity asks for another SMS.
            controller.resendSms()
        }

        // Events

        binding.button.setOnClickListener {
            trackButton("Poursuivre - code sms")

            // The button's show state is set on tap and reset by stopLoading() in every result
            // callback.
            binding.button.startLoading()
            coroutineSwitcher.runOnBackground {
                // Sends the code as typed; the connectionId is 0 if the extra was never set.
                controller.submitSmsCode(connectionId, binding.editText.getTextString())
            }
        }

        trackScreen("Agregation", "Comptes et cartes/mes comptes/ajout compte/identification/code sms")
    }

    /**
     * Passes the numeric code as a string, together with the EMBEDDED mode value and the message,
     * to the prior consent screen. Calling finish keeps this screen out of the back stack.
     */
    override fun showSmsError(code: Int, sms: String) {
        coroutineSwitcher.runOnMain {
            binding.button.stopLoading()

            startActivity(
                PriorConsentActivity.createIntent(
                    this@EmbeddedConnectionActivity,
                    code.toString(),
                    ConnectionMode.EMBEDDED.value,
                    sms
                )
            )
            finish()
        }
    }

    override fun showEmbeddedMode(displayModel: EmbeddedModeDisplayModel) {
        // Both texts come from the display model as resource ids and are applied on the main
        // thread.
        coroutineSwitcher.runOnMain {
            binding.titleTextView.setText(displayModel.embeddedTitleText)
            binding.informationNeededTextView.setText(displayModel.embeddedInformationNeededText)
        }
    }

    /**
     * Despite the name, this callback leaves the flow: it opens the errors confirmation screen and
     * closes this one.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.button.stopLoading()

            startActivity(AggregationErrorsConfirmationActivity.createIntent(this@EmbeddedConnectionActivity))
            finish()
        }
    }

    override fun showConnectionFailed() {
        coroutineSwitcher.runOnMain {
            binding.button.stopLoading()
            // Unlike the navigation callbacks, this one keeps the user on this screen and leaves
            // the entered code in place.
            super.showDialog()
        }
    }

    override fun showMessage(id: Int) {
        coroutineSwitcher.runOnMain {
            binding.button.stopLoading()
            // Empties the input so the user can retype the code; the activity stays open.
            binding.editText.text = null
        }
    }

    companion object {
        /**
         * Both keys are private, so from outside this class these extras can only be set through
         * newIntent.
         */
        private const val PARAM_CONNECTION_ID = "PARAM#001"
        private const val PARAM_BANK_NAME = "PARAM#002"

        @JvmStatic
        fun newIntent(context: Context, connectionId: Int, bankName: String): Intent =
            Intent(context, EmbeddedConnectionActivity::class.java).apply {
                putExtra(PARAM_CONNECTION_ID, connectionId)
                putExtra(PARAM_BANK_NAME, bankName)
            }
    }
}
