/*
 * An Android screen that shows an instant transfer's amount, fee, reason, debit account and either
 * a credit account or a beneficiary, and moves on to the next step when told to. In onCreate it
 * fills the base activity's dependency fields and builds, by hand, a chain of controller, actions,
 * interactor, presenter and save repository, before inflating the layout. The activity implements
 * InstantTransferStep2View: it is handed to viewDecorator after the layout exists and removed in
 * onDestroy. The presenter is built with the decorator's decoratedView, and the controller is
 * started only after the view is attached.
 */
package net.norvemex.mescomptes.transfer.instant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.common.base.BaseActivity
import app.common.base.components.ComponentFactory
import app.common.base.components.TransferComponentKey
import app.common.base.dependencies.MainDependencies

import fr.lorveto.android.common.transfer.BeneficiaryTargetView
import fr.lorveto.transfer.instant.step2.infrastructure.JsonInstantTransferSaveResponse

import lib.core.bank.api.accounts.AccountApi
import lib.core.banking.domain.repository.AccountsRepository
import lib.core.common.app.data.source.FileDataSource
import lib.core.common.app.scheduling.ThreadScheduler
import lib.core.common.app.ui.message.MessageBars
import lib.core.common.error.ErrorInfo
import lib.core.common.persistence.keys.GdprDocument
import lib.core.config.DataConfiguration
import lib.core.transfer.instant.step2.domain.InstantTransferStep2Interactor
import lib.core.transfer.instant.step2.presentation.InstantTransferController
import lib.core.transfer.instant.step2.presentation.InstantTransferControllerImpl
import lib.core.transfer.instant.step2.presentation.InstantTransferSaveDataSource
import lib.core.transfer.instant.step2.presentation.InstantTransferSaveRepository
import lib.core.transfer.instant.step2.presentation.InstantTransferStep2Actions
import lib.core.transfer.instant.step2.presentation.InstantTransferStep2Presenter
import lib.core.transfer.instant.step2.presentation.InstantTransferStep2View
import lib.core.transfer.instant.viewmodel.BeneficiaryViewModel
import lib.core.transfer.instant.viewmodel.TransferTargetViewModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.transfer.GreenTransferTargetView
import net.norvemex.mescomptes.ui.view.LoadingButton

import org.jetbrains.anko.internals.AnkoInternals

import thirdparty.inject.internal.runtime.generated.support.checks.util.Preconditions
import thirdparty.mvp.view.ViewDecorator

/**
 * Every view callback looks its widget up by id, so none of them may run before setContentView in
 * onCreate; findViewById would return null and the call would throw.
 */
class InstantTransferStep2Activity : BaseActivity(), InstantTransferStep2View {

    /**
     * A null reason is passed straight to setText, which leaves the TextView empty.
     */
    override fun showReason(reason: String?) {
        findViewById<TextView>(R.id.reasonTextView).text = reason
    }

    /**
     * The saved state is ignored: restoring simply submits again through the same controller,
     * which must already be set by onCreate or the lateinit access throws.
     */
    override fun startController(savedInstanceState: Bundle?) {
        controller.submit()
    }

    /**
     * GONE, unlike INVISIBLE, removes the credit block from layout, so the views below it move up.
     */
    override fun hideCredit() {
        findViewById<RelativeLayout>(R.id.transferTargetView_credit).visibility = View.GONE
    }

    /**
     * The debit view model is handed on unchanged, and the custom view does its own rendering.
     */
    override fun setDebitViewModel(debitViewModel: TransferTargetViewModel) {
        findViewById<GreenTransferTargetView>(R.id.transferTargetView_debit).setTransferTargetViewModel(debitViewModel)
    }

    /**
     * Hides the beneficiary block, the counterpart of hideCredit.
     */
    override fun hideBeneficiary() {
        findViewById<RelativeLayout>(R.id.transferTargetView_beneficiary).visibility = View.GONE
    }

    override fun showFeeAmount(feeAmount: String) {
        findViewById<TextView>(R.id.feeAmountTextView).text = feeAmount
    }

    /**
     * The confirm button's loading state is cleared after step 3 is launched; this activity is not
     * finished, so it stays on the back stack with a usable button.
     */
    override fun navigateToStep3() {
        startActivity(InstantTransferStep3Activity.newIntent(this))
        findViewById<LoadingButton>(R.id.confirmButton).stopLoading()
    }

    override fun setBeneficiaryViewModel(beneficiaryViewModel: BeneficiaryViewModel) {
        findViewById<BeneficiaryTargetView>(R.id.transferTargetView_beneficiary).setBeneficiaryTargetViewModel(beneficiaryViewModel)
    }

    /**
     * The base class shows the error first, then the button stops loading, so both the success
     * path (navigateToStep3) and the error path end the spinner.
     */
    override fun showError(errorViewModel: ErrorInfo) {
        super.showError(errorViewModel)
        findViewById<LoadingButton>(R.id.confirmButton).stopLoading()
    }

    /**
     * Shares GreenTransferTargetView with the debit side and differs only by view id.
     */
    override fun setCreditViewModel(creditViewModel: TransferTargetViewModel) {
        findViewById<GreenTransferTargetView>(R.id.transferTargetView_credit).setTransferTargetViewModel(creditViewModel)
    }

    override fun showAmount(amount: String) {
        findViewById<TextView>(R.id.amountTextView).text = amount
    }

    /**
     * Attached to this activity in onCreate and detached in onDestroy; between those calls it
     * refers to the live screen.
     */
    lateinit var viewDecorator: ViewDecorator<InstantTransferStep2View>
    /**
     * Assigned in onCreate before super.onCreate, so every later lifecycle callback can use it.
     */
    lateinit var controller: InstantTransferController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are wired by hand before the base activity is created.
        val mainDependencies = MainDependencies.instance
        // The registry entry is cast without a check; a missing or different entry throws here,
        // before anything else is built.
        val componentFactory = mainDependencies.appComponent.componentRegistry().find(TransferComponentKey::class.java) as ComponentFactory
        val transferComponent = componentFactory.transferComponent() as ComponentFactory.TransferComponent
        val appComponent = componentFactory.appComponent

        val activitySessionManager = appComponent.sessionManager()
        // Each checkNotNull stops creation at once with the given message if the component hands
        // back null, instead of failing later on first use.
        Preconditions.checkNotNull(activitySessionManager, "Cannot return null from a non-@Nullable component method")
        sessionManager = activitySessionManager
        val activityProfileRepository = appComponent.profileRepository()
        Preconditions.checkNotNull(activityProfileRepository, "Cannot return null from a non-@Nullable component method")
        profileRepository = activityProfileRepository
        val activityNavigator = appComponent.navigator()
        Preconditions.checkNotNull(activityNavigator, "Cannot return null from a non-@Nullable component method")
        navigator = activityNavigator
        val configRegistry = appComponent.dataSourceRegistry()
        Preconditions.checkNotNull(configRegistry, "Cannot return null from a non-@Nullable component method")
        val dataSourceConfig = appComponent.dataSourceConfig()
        Preconditions.checkNotNull(dataSourceConfig, "Cannot return null from a non-@Nullable component method")
        // The same registry is fetched again further down for dataSourceRegistry and for the save
        // data source.
        dataConfiguration = DataConfiguration(configRegistry, dataSourceConfig)
        val accountRestDataSourceFactory = appComponent.accountRestDataSourceFactory()
        Preconditions.checkNotNull(accountRestDataSourceFactory, "Cannot return null from a non-@Nullable component method")
        val accountApiFactory = appComponent.accountApiFactory()
        Preconditions.checkNotNull(accountApiFactory, "Cannot return null from a non-@Nullable component method")
        // The account API is built from two factories and then wrapped with executor, event bus
        // and feature flags into the accounts repository.
        val accountApi = AccountApi(accountRestDataSourceFactory, accountApiFactory)
        val accountsExecutor = appComponent.executor()
        Preconditions.checkNotNull(accountsExecutor, "Cannot return null from a non-@Nullable component method")
        val eventBus = appComponent.eventBus()
        Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable component method")
        val accountsFeatureFlags = appComponent.featureFlags()
        Preconditions.checkNotNull(accountsFeatureFlags, "Cannot return null from a non-@Nullable component method")
        accountsRepository = AccountsRepository(accountApi, accountsExecutor, eventBus, accountsFeatureFlags)
        Preconditions.checkNotNull(appComponent.contactRepository(), "Cannot return null from a non-@Nullable component method")
        val activityLogger = appComponent.logger()
        Preconditions.checkNotNull(activityLogger, "Cannot return null from a non-@Nullable component method")
        logger = activityLogger
        val activityBankCache = appComponent.bankCache()
        Preconditions.checkNotNull(activityBankCache, "Cannot return null from a non-@Nullable component method")
        bankCache = activityBankCache
        Preconditions.checkNotNull(appComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method")
        val activityRegistry = appComponent.dataSourceRegistry()
        Preconditions.checkNotNull(activityRegistry, "Cannot return null from a non-@Nullable component method")
        dataSourceRegistry = activityRegistry
        val activityUserRepository = appComponent.userRepository()
        Preconditions.checkNotNull(activityUserRepository, "Cannot return null from a non-@Nullable component method")
        userRepository = activityUserRepository
        val activityMessageBar = appComponent.messageBar()
        Preconditions.checkNotNull(activityMessageBar, "Cannot return null from a non-@Nullable component method")
        injectedMessageBar = activityMessageBar
        val activityAppConfiguration = appComponent.appConfiguration()
        Preconditions.checkNotNull(activityAppConfiguration, "Cannot return null from a non-@Nullable component method")
        appConfiguration = activityAppConfiguration
        val activityAppSettings = appComponent.appSettings()
        Preconditions.checkNotNull(activityAppSettings, "Cannot return null from a non-@Nullable component method")
        appSettings = activityAppSettings
        val activityAnalyticsTracker = appComponent.analyticsTracker()
        Preconditions.checkNotNull(activityAnalyticsTracker, "Cannot return null from a non-@Nullable component method")
        analyticsTracker = activityAnalyticsTracker
        // sessionWatcher is filled from the same sessionManager() accessor as sessionManager
        // above.
        val activitySessionWatcher = appComponent.sessionManager()
        Preconditions.checkNotNull(activitySessionWatcher, "Cannot return null from a non-@Nullable component method")
        sessionWatcher = activitySessionWatcher
        val activityFeatureFlags = appComponent.featureFlags()
        Preconditions.checkNotNull(activityFeatureFlags, "Cannot return null from a non-@Nullable component method")
        featureFlags = activityFeatureFlags
        val activityErrorHandler = appComponent.errorHandler()
        Preconditions.checkNotNull(activityErrorHandler, "Cannot return null from a non-@Nullable component method")
        errorHandler = activityErrorHandler
        // This decorator is the one the activity attaches itself to in onCreate and detaches from
        // in onDestroy.
        viewDecorator = transferComponent.viewDecoratorProvider.get()

        val controllerExecutor = appComponent.executor()
        Preconditions.checkNotNull(controllerExecutor, "Cannot return null from a non-@Nullable component method")
        val transferUi = componentFactory.transferUiProvider.get()
        // A second get() is made for the presenter's wiring, and the presenter receives this
        // decorator's decoratedView.
        val decorator = transferComponent.viewDecoratorProvider.get()
        val decoratedView = decorator.decoratedView()
        Preconditions.checkNotNull(decoratedView, "Cannot return null from a non-@Nullable @Provides method")
        // A fresh ThreadScheduler is made per activity, while the io and main schedulers come from
        // the components.
        val threadScheduler = ThreadScheduler()
        val ioScheduler = componentFactory.ioScheduler()
        val presenterErrorHandler = appComponent.errorHandler()
        Preconditions.checkNotNull(presenterErrorHandler, "Cannot return null from a non-@Nullable component method")
        val mainScheduler = appComponent.mainScheduler()
        Preconditions.checkNotNull(mainScheduler, "Cannot return null from a non-@Nullable component method")
        val appResources = appComponent.resources()
        Preconditions.checkNotNull(appResources, "Cannot return null from a non-@Nullable component method")
        // The presenter gets the decorated view, three schedulers, an error handler and resources,
        // and is reached only through the interactor.
        val presenter = InstantTransferStep2Presenter(decoratedView, threadScheduler, ioScheduler, presenterErrorHandler, mainScheduler, appResources)
        val apiFactory = appComponent.apiFactory()
        Preconditions.checkNotNull(apiFactory, "Cannot return null from a non-@Nullable component method")
        val saveRegistry = appComponent.dataSourceRegistry()
        Preconditions.checkNotNull(saveRegistry, "Cannot return null from a non-@Nullable component method")
        val restDataSourceFactory = appComponent.restDataSourceFactory()
        Preconditions.checkNotNull(restDataSourceFactory, "Cannot return null from a non-@Nullable component method")
        val cacheManager = appComponent.cacheManager()
        Preconditions.checkNotNull(cacheManager, "Cannot return null from a non-@Nullable component method")
        val fileStore = appComponent.fileStore()
        Preconditions.checkNotNull(fileStore, "Cannot return null from a non-@Nullable component method")
        // File-backed responses replace the real data source when the registry asks for them.
        val saveDataSource = if (saveRegistry.useFileDataSources) {
            FileDataSource.build<JsonInstantTransferSaveResponse>(GdprDocument.INSTANT_TRANSFER_SAVING, JsonInstantTransferSaveResponse::class.java)
        } else {
            val dataSource = InstantTransferSaveDataSource()
            saveRegistry.register(dataSource, GdprDocument.INSTANT_TRANSFER_SAVING)
            dataSource
        }
        // Caching, the file store, the chosen data source and both API factories all feed the
        // repository that saves the transfer.
        val saveRepository = InstantTransferSaveRepository(cacheManager, fileStore, saveDataSource, apiFactory, restDataSourceFactory)
        Preconditions.checkNotNull(saveRepository, "Cannot return null from a non-@Nullable @Provides method")
        // Calls run controller → actions → interactor, and the interactor both saves through the
        // repository and reports through the presenter.
        val interactor = InstantTransferStep2Interactor(transferUi, presenter, saveRepository)
        val actions = InstantTransferStep2Actions(interactor)
        // The controller runs its actions on the executor from the app component.
        val transferController = InstantTransferControllerImpl(controllerExecutor, actions)
        Preconditions.checkNotNull(transferController, "Cannot return null from a non-@Nullable @Provides method")
        controller = transferController

        // The base onCreate runs only after every field above is assigned.
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar and before any view callback does a
        // findViewById.
        setContentView(R.layout.activity_instant_transfer_step2)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        // Attaching before controller.start() means the view is already in place while start runs.
        viewDecorator.setView(this)
        controller.start()
        // The click only shows the password reminder, so the button is not left loading.
        findViewById<LoadingButton>(R.id.confirmButton).setOnClickListener {
            // The message goes to the base class's messageBar, with a null first argument and the
            // verify-password text.
            MessageBars.showErrorMessage(messageBar, null, R.string.verify_password_description_transfer, 1)
        }
    }

    /**
     * The view is detached before super.onDestroy, so the decorator no longer refers to this
     * activity once it is destroyed.
     */
    override fun onDestroy() {
        viewDecorator.setView(null)
        super.onDestroy()
    }

    /**
     * Callers reach this screen only through newIntent.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent =
                AnkoInternals.createIntent(context, InstantTransferStep2Activity::class.java, arrayOf())
    }
}
