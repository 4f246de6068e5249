/*
 * Collects a login and password for the bank named in the launch intent and hands them to the
 * injected AnotherModeConnector on a background coroutine. The connector answers through the
 * AnotherModeView callbacks. Each callback switches to the main thread before touching views. Most
 * of them stop the button's loading state, then either show a dialog or open a follow-up
 * connection screen and finish this one. The connector is cancelled once on each creation, and
 * every button tap calls retry before connect.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.aggregation.ConnectionModule
import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeConnector
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.getTextString
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled.DecoupledConnectionActivity
import net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded.EmbeddedConnectionActivity
import net.norvemex.mescomptes.aggregation.connection.priorconsent.PriorConsentActivity
import net.norvemex.mescomptes.databinding.AnotherModeConnectionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AnotherModeConnectionActivity : GreenActivity(), AnotherModeView {

    lateinit var binding: AnotherModeConnectionBinding

    lateinit var controller: AnotherModeConnector

    /**
     * Read lazily on first use from the extras written by newIntent, so the intent is only read
     * after the activity has been created.
     */
    private val bankId: String by lazy { intent.requireStringExtra(PARAM_BANK_ID) }

    private val bankName: String by lazy { intent.requireStringExtra(PARAM_BANK_NAME) }

    /**
     * Optional extras: newIntent may store null here, and that null is passed unchanged to
     * connect.
     */
    private val website: String? by lazy { intent.getStringExtra(PARAM_WEBSITE) }

    private val websiteName: String? by lazy { intent.getStringExtra(PARAM_WEBSITE_NAME) }

    /**
     * Created together with this activity. Connector calls go through runOnBackground, and view
     * updates from the callbacks go through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigns controller. This must run before the runOnBackground block below, which reads
        // controller.
        AppComponentHolder.component.scopeManager
                .get(AggregationComponent::class.java)
                .anotherModeComponent(ConnectionModule(this))
                .injectMembers(this)
        super.onCreate(savedInstanceState)
        binding = AnotherModeConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.title = getString(R.string.aggregation_additional_info_title)

        binding.textView1.text = getString(R.string.another_mode_text, bankName)
        binding.textView3.text = getString(R.string.another_mode_text_3, bankName)

        // Runs on every creation, including recreation, so any earlier connection attempt is
        // cancelled before the user acts.
        coroutineSwitcher.runOnBackground {
            controller.cancel()
        }

        binding.anotherModeButton.setOnClickListener {
            trackButton("Identification - saisie manuelle")
            // The button stays loading until a display callback calls stopLoading;
            // showAnotherMode does not stop it.
            binding.anotherModeButton.startLoading()
            // Each tap calls retry and then connect, passing the field texts as they are when the
            // block runs.
            coroutineSwitcher.runOnBackground {
                controller.retry()
                controller.connect(
                    bankId,
                    binding.loginEditText.getTextString(),
                    binding.passwordEditText.getTextString(),
                    website,
                    websiteName
                )
            }
        }
    }

    /**
     * Only sends a tracking screen name chosen by visible; no view changes here, so it does not
     * switch threads.
     */
    override fun setAnotherModeVisible(visible: Boolean) {
        if (visible) {
            trackScreen(
                "Agregation",
                "Agregation/compte externe/authentification renouvellement/identification etablissement externe/saisie identifiant"
            )
        } else {

            trackScreen(
                "Agregation",
                "Comptes et cartes/mes comptes/ajout compte/identification/saisie manuelle"
            )
        }
    }

    /**
     * Opens the prior consent screen with the id as a string and the decoupled mode value, then
     * finishes this screen.
     */
    override fun showErrorMessage(connectionId: Int) {
        coroutineSwitcher.runOnMain {
            binding.anotherModeButton.stopLoading()
            startActivity(
                PriorConsentActivity.createIntent(
                    this@AnotherModeConnectionActivity,
                    connectionId.toString(),
                    ConnectionMode.DECOUPLED.value
                )
            )
            finish()
        }
    }

    /**
     * Opens the embedded connection screen for this connection and bank name, then closes this
     * one.
     */
    override fun showWarningMessage(connectionId: Int) {
        coroutineSwitcher.runOnMain {
            binding.anotherModeButton.stopLoading()
            startActivity(EmbeddedConnectionActivity.newIntent(this@AnotherModeConnectionActivity, connectionId, bankName))
            finish()
        }
    }

    /**
     * Stays on this screen: the button leaves its loading state so the user can tap again after
     * the dialog.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.anotherModeButton.stopLoading()
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Only replaces the first text, which onCreate filled with the bank name.
     */
    override fun showAnotherMode(displayModel: AnotherModeDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.textView1.setText(displayModel.anotherModeTitleText)
        }
    }

    /**
     * Opens the decoupled connection screen with the connection id and finishes.
     */
    override fun showSuccessMessage(connectionId: Int) {
        coroutineSwitcher.runOnMain {
            binding.anotherModeButton.stopLoading()
            startActivity(DecoupledConnectionActivity.createIntent(this@AnotherModeConnectionActivity, connectionId))
            finish()
        }
    }

    /**
     * Stops the button's loading state and shows GreenActivity's dialog instead.
     */
    override fun showConnecting() {
        coroutineSwitcher.runOnMain {
            binding.anotherModeButton.stopLoading()
            super.showDialog()
        }
    }

    companion object {

        @JvmStatic
        fun newIntent(
            context: Context,
            bankId: String,
            bankName: String,
            website: String?,
            websiteName: String?
        ): Intent {
            // Null website values are still put as extras, and the activity reads them back as
            // null.
            return Intent(context, AnotherModeConnectionActivity::class.java).apply {
                putExtra(PARAM_BANK_ID, bankId)
                putExtra(PARAM_BANK_NAME, bankName)
                putExtra(PARAM_WEBSITE, website)
                putExtra(PARAM_WEBSITE_NAME, websiteName)
            }
        }
    }
}

/**
 * The keys are private to this file, so newIntent is the only code here that writes these extras.
 */
private const val PARAM_BANK_ID = "PARAM#001"

private const val PARAM_BANK_NAME = "PARAM#002"

private const val PARAM_WEBSITE = "PARAM#003"

private const val PARAM_WEBSITE_NAME = "PARAM#004"
