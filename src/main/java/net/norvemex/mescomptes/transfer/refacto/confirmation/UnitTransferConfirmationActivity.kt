/*
 * Shows a read-only recap of an internal unit transfer and, once the user confirms, sends it to be
 * saved, then opens the summary screen or shows an error. onCreate first builds the dependencies
 * from the application component and wires them into a chain of repository, interactor, presenter
 * and controller. Only after that does it call the base onCreate, inflate the layout, bind the
 * views and fill them from the parameters that newIntent put in the intent. A click on confirm
 * runs controller.confirmTransfer in the background. The presenter then answers through this
 * activity, as its ConfirmationView, with displayUnitTransferSummary or displayError.
 */
package net.norvemex.mescomptes.transfer.refacto.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import fr.lorveto.account.data.repository.AccountRepository
import fr.lorveto.configuration.ConfigurationRepository
import fr.lorveto.core.data.format.AmountFormatter
import fr.lorveto.core.data.source.provider.FileDataSource
import fr.lorveto.core.domain.document.GdprDocument
import fr.lorveto.core.error.ErrorInfo
import fr.lorveto.dashboard.data.loader.AccountsLoader
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.confirmation.domain.ConfirmationInteractor
import fr.lorveto.transfer.confirmation.infrastructure.ConfirmationController
import fr.lorveto.transfer.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.transfer.confirmation.infrastructure.ConfirmationView
import fr.lorveto.transfer.confirmation.infrastructure.JsonTransferSaveResponse
import fr.lorveto.transfer.confirmation.infrastructure.TransferSaveRemoteDataSource
import fr.lorveto.transfer.confirmation.infrastructure.TransferSaveRepository
import fr.lorveto.transfer.confirmation.presentation.ConfirmationSummary
import fr.lorveto.transfer.validation.unitaire.interne.domain.UnitInternalTransferConfirmationViewParameters
import fr.lorveto.ui.extensions.setBudgetFuture

import kotlinx.android.synthetic.main.activity_transfer_confirmation.*

import net.norvemex.mescomptes.BaseActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.di.MainDependencies
import net.norvemex.mescomptes.transfer.refacto.summary.UnitTransferSummaryActivity

import org.jetbrains.anko.intentFor

class UnitTransferConfirmationActivity : BaseActivity(), ConfirmationView {
    companion object {
        /**
         * Extra key used by newIntent to store the parameters and by onCreate to read them back,
         * so both sides must use this same key.
         */
        private const val ARGS_RECAP = "ARGS_RECAP"
        /**
         * Message for the NullPointerException thrown whenever a component getter returns null, so
         * a missing dependency fails at launch rather than later.
         */
        private const val NULL_COMPONENT_METHOD_MESSAGE = "Cannot return null from a non-@Nullable component method"

        /**
         * The parameters travel as an intent extra, and onCreate reads them with
         * getSerializableExtra and casts them back, so their type must survive serialization.
         */
        fun newIntent(context: Context, confirmationParameters: UnitInternalTransferConfirmationViewParameters): Intent {
            return context.intentFor<UnitTransferConfirmationActivity>(ARGS_RECAP to confirmationParameters)
        }
    }

    /**
     * Assigned in onCreate before super.onCreate runs, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ConfirmationController
    /**
     * Tied to this activity's lifecycle: it runs the confirmation call off the UI thread and
     * delivers presenter callbacks back to the UI.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.from(this)

    /**
     * These views, set in initViews, are found inside the debit or credit card view, so the same
     * ids can exist in both cards.
     */
    private lateinit var debitAccountNameTextView: TextView
    private lateinit var debitAccountNumberTextView: TextView
    private lateinit var debitAccountBalanceTextView: TextView
    private lateinit var debitAccountFutureBalanceTextView: TextView
    private lateinit var creditAccountNameTextView: TextView
    private lateinit var creditAccountNumberTextView: TextView
    private lateinit var creditAccountBalanceTextView: TextView
    /**
     * Read from the intent in onCreate, shown by populate and passed unchanged to the controller
     * on each confirmation.
     */
    private lateinit var confirmationParameters: UnitInternalTransferConfirmationViewParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the application component before the base activity is created
        val component = MainDependencies.instance.component ?: throw NullPointerException()
        // The assignments without val fill inherited properties, while the val ones are local and
        // only feed the objects built below.
        userPreferences = component.userPreferences() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        sessionManager = component.sessionManager() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        analyticsTracker = component.analyticsTracker() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val configurationFactory = component.dataSourceFactory() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val serverConfiguration = component.serverConfiguration() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        configurationRepository = ConfigurationRepository(configurationFactory, serverConfiguration)
        val accountLocalDataSource = component.accountLocalDataSource() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val accountRemoteDataSource = component.accountRemoteDataSource() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val accountRepository = AccountRepository(accountLocalDataSource, accountRemoteDataSource)
        val backgroundExecutor = component.backgroundExecutor() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val cacheStore = component.cacheStore() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val accountsConnectivityChecker = component.connectivityChecker() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        accountsLoader = AccountsLoader(accountRepository, backgroundExecutor, cacheStore, accountsConnectivityChecker)
        // The result is discarded, so the only effect is the null check, which throws if the
        // getter returns null.
        component.appVersionProvider() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        navigationManager = component.navigationManager() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        customerRepository = component.customerRepository() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        component.deviceInfo() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        dataSourceFactory = component.dataSourceFactory() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        featureFlags = component.featureFlags() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        secureStorage = component.secureStorage() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        environment = component.environment() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        mainNavigator = component.mainNavigator() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        authenticationManager = component.authenticationManager() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        // Takes the same userPreferences() getter already used for userPreferences above.
        preferences = component.userPreferences() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        connectivityChecker = component.connectivityChecker() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        errorHandler = component.errorHandler() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        // This factory decides between mock mode and network, and in network mode it also
        // configures the remote data source.
        val factory = component.dataSourceFactory() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val cacheManager = component.cacheManager() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val exceptionLogger = component.exceptionLogger() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        val localDateConverter = component.localDateConverter() ?: throw NullPointerException(NULL_COMPONENT_METHOD_MESSAGE)
        // Mock mode reads the response from a local file instead of the network
        val dataSource = if (factory.isMockEnabled) {
            // The local file is looked up by the TRANSFER_SAVING document and parsed as a
            // JsonTransferSaveResponse.
            FileDataSource.build(GdprDocument.TRANSFER_SAVING, JsonTransferSaveResponse::class.java)
        } else {
            // also returns the remote source itself, after the factory has applied its settings
            // for the TRANSFER_SAVING document.
            TransferSaveRemoteDataSource().also { factory.configure(it, GdprDocument.TRANSFER_SAVING) }
        }
        val repository = TransferSaveRepository(localDateConverter, dataSource, cacheManager, exceptionLogger)
        // The presenter receives this activity as its view, so results of confirmTransfer come
        // back through displayUnitTransferSummary or displayError.
        val presenter = ConfirmationPresenter(this, AmountFormatter())
        // Call path: the controller calls the interactor, which saves through the repository and
        // hands the outcome to the presenter.
        controller = ConfirmationController(ConfirmationInteractor(repository, presenter))

        super.onCreate(savedInstanceState)

        // The layout must be set before initViews, because the synthetic card views are resolved
        // from the content view.
        setContentView(R.layout.activity_transfer_confirmation)
        initViews()
        // Only a null intent is rejected here; if the ARGS_RECAP extra is missing,
        // getSerializableExtra returns null and the cast on the next line throws.
        if (intent == null) throw IllegalStateException("You have to use UnitTransferConfirmationActivity.newIntent() to launch this activity")

        confirmationParameters = intent.getSerializableExtra(ARGS_RECAP) as UnitInternalTransferConfirmationViewParameters
        populate()
        // Each click starts a new confirmation using the same confirmationParameters.
        transferConfirmationConfirmButton.setOnClickListener { onConfirmClick() }
    }

    /**
     * The debit card and the credit card share the same inner ids, so each lookup is made on its
     * own card view rather than on the activity.
     */
    private fun initViews() {
            // Passing null for all four sides removes every compound drawable from the card title.
            transferDebitCardView.findViewById<TextView>(R.id.transferAccountTitleTextView).setCompoundDrawables(null, null, null, null)
            debitAccountNameTextView = transferDebitCardView.findViewById(R.id.transferConfigurationAccountNameTextView)
            debitAccountNumberTextView = transferDebitCardView.findViewById(R.id.transferConfigurationAccountNumberTextView)
            debitAccountBalanceTextView = transferDebitCardView.findViewById(R.id.transferConfigurationAccountBalanceTextView)
            debitAccountFutureBalanceTextView = transferDebitCardView.findViewById(R.id.transferConfigurationAccountFutureBalanceTextView)
        transferCreditCardView.findViewById<TextView>(R.id.transferAccountTitleTextView).setCompoundDrawables(null, null, null, null)
        creditAccountNameTextView = transferCreditCardView.findViewById(R.id.transferConfigurationAccountNameTextView)
        creditAccountNumberTextView = transferCreditCardView.findViewById(R.id.transferConfigurationAccountNumberTextView)
        creditAccountBalanceTextView = transferCreditCardView.findViewById(R.id.transferConfigurationAccountBalanceTextView)
        val creditAccountFutureBalanceTextView: TextView = transferCreditCardView.findViewById(R.id.transferConfigurationAccountFutureBalanceTextView)
    }

    /**
     * Runs after initViews, since every view it writes to is a lateinit field set there.
     */
    private fun populate() {
        with(confirmationParameters) {
            debitAccountNameTextView.text = debitAccountName
            debitAccountNumberTextView.text = debitAccountNumber
            debitAccountBalanceTextView.text = debitAccountBalance
            // The future balance goes through setBudgetFuture instead of plain text, like the
            // converted amount below.
            debitAccountFutureBalanceTextView.setBudgetFuture(debitAccountFutureBalance)
            creditAccountNameTextView.text = creditAccountName
            creditAccountNumberTextView.text = creditAccountNumber
            creditAccountBalanceTextView.text = creditAccountBalance
            // Inside with, amount() and reason() are calls on confirmationParameters, not plain
            // properties.
            transferConfirmationAmountTextView.text = amount()
            // this here is confirmationParameters, the receiver of with, not the activity.
            transferConfirmationAmountConvertedTextView.setBudgetFuture(this.convertedAmount)
            transferConfirmationDeadlineDateTextView.text = deadlineDate
            transferConfirmationReasonTextView.text = reason()
        }
    }

    /**
     * The button stays in its loading state until one of the two view callbacks stops it.
     */
    private fun onConfirmClick() {
        transferConfirmationConfirmButton.startLoading()
        // No result is returned here: the outcome reaches this activity only through the
        // presenter's callbacks.
        coroutineContextSwitcher.switchToBackgroundUntilResumed {
            controller.confirmTransfer(confirmationParameters)
        }
    }

    /**
     * Called by the presenter, possibly off the UI thread, so view work is moved to the UI before
     * loading stops and the summary screen starts.
     */
    override fun displayUnitTransferSummary(viewModel: ConfirmationSummary) {
        coroutineContextSwitcher.switchToUiWhenResumed {
            transferConfirmationConfirmButton.stopLoading()
            startActivity(UnitTransferSummaryActivity.newIntent(this@UnitTransferConfirmationActivity, viewModel))
        }
    }

    /**
     * Stops loading on the UI side, then hands the error to the base activity's display.
     */
    override fun displayError(errorViewModel: ErrorInfo) {
        coroutineContextSwitcher.switchToUiWhenResumed {
            transferConfirmationConfirmButton.stopLoading()
            super.displayError(errorViewModel)
        }
    }
}
