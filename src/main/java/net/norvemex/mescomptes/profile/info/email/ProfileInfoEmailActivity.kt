/*
 * Shows the signed-in user's email on a profile screen and offers a way to edit it. onCreate
 * builds the email controller, interactor and repository from the app component before the base
 * activity starts, choosing a file-backed or memory-backed data source. onStart loads the email on
 * a background coroutine, maps the repository result to an output and hands it to the interactor's
 * output. The view callbacks can run off the main thread, so each one switches to the main thread
 * before touching widgets.
 */
package net.norvemex.mescomptes.profile.info.email

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import app.mobile.core.BaseActivity
import app.mobile.core.di.AppComponent
import app.mobile.core.di.MainDependencies

import fr.lorveto.profile.email.infrastructure.repository.JsonGetUserEmailDataResponse
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import kotlinx.android.synthetic.main.activity_profile_info_email_activity.*

import modules.core.banking.account.messaging.MessagingRepository
import modules.core.common.android.data.source.DataSource
import modules.core.common.android.data.source.FileDataSource
import modules.core.common.config.services.GdprDocument
import modules.core.gateway.ServiceGateway
import modules.core.home.main.messaging.MessagingUseCase
import modules.core.profile.email.adapters.presentation.ControllerView
import modules.core.profile.email.adapters.presentation.EmailController
import modules.core.profile.email.adapters.presentation.ProfileInfoEmailView
import modules.core.profile.email.adapters.repository.EmailRepository
import modules.core.profile.email.adapters.repository.EmailState
import modules.core.profile.email.adapters.repository.MemoryDataSource
import modules.core.profile.email.adapters.repository.UserEmailResult
import modules.core.profile.email.usecase.EmailInteractor
import modules.core.profile.email.usecase.EmailOutput

import net.norvemex.mescomptes.R

import toolkit.ui.android.view.common.widget.display.extensions.setVisible

class ProfileInfoEmailActivity : BaseActivity(), ProfileInfoEmailView {
    companion object {
        /**
         * Builds the explicit intent that opens this screen, with no extras.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ProfileInfoEmailActivity::class.java)
    }

    /**
     * Assigned in onCreate before super.onCreate, and read in onStart, which runs after onCreate.
     */
    lateinit var controller: EmailController
    /**
     * Created when the activity is constructed and bound to its lifecycle, so every switch below
     * is scoped to this activity.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Runs the base error display on the main thread, because this callback can come from the
     * background load in onStart.
     */
    override fun displayGeneralError() {
        coroutineSwitcher.switchToMain {
            super.displayGeneralError()
        }
    }

    override fun displayEmailInformation(email: String, visible: Boolean) {
        coroutineSwitcher.switchToMain {
            // Leaves child 0, which onCreate shows first, for the email content.
            viewFlipper.setDisplayedChild(1)
            displayedEmailTextView.text = email
            // The solicitation text is shown only when the loaded data asks for it.
            emailSolicitationTextView.setVisible(visible)
        }
    }

    override fun redirectToAddEmailScreen() {
        coroutineSwitcher.switchToMain {
            // Passes the email text currently on screen and disables the transition animation;
            // finish removes this screen, so the edit screen replaces it.
            startActivity(ProfileInfoEditEmailActivity.newIntent(this@ProfileInfoEmailActivity, displayedEmailTextView.text.toString()).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the main component before the base activity is created
        val mainDependencies = MainDependencies.instance
        // Throws if the app component has not been set.
        val appComponent = mainDependencies.appComponent2!! as AppComponent
        settingsStore = appComponent.settingsStore()
        flipperController = appComponent.flipperController()
        analyticsTracker = appComponent.analyticsTracker()
        val gatewayFactory = appComponent.dataSourceFactory()
        val networkClient = appComponent.networkClient()
        serviceGateway = ServiceGateway(gatewayFactory, networkClient)
        val messagingRemoteSource = appComponent.messagingRemoteSource()
        val messagingLocalSource = appComponent.messagingLocalSource()
        val messagingRepository = MessagingRepository(messagingRemoteSource, messagingLocalSource)
        val executor = appComponent.executor()
        val threadScheduler = appComponent.threadScheduler()
        val reporter = appComponent.errorReporter()
        messagingUseCase = MessagingUseCase(messagingRepository, executor, threadScheduler, reporter)
        networkMonitor = appComponent.networkMonitor()
        customerRepository = appComponent.customerRepository()
        inactivityMonitor = appComponent.inactivityMonitor()
        homeNavigator = appComponent.homeNavigator()
        authenticationManager = appComponent.authenticationManager()
        featureFlags = appComponent.featureFlags()
        sessionHandler = appComponent.sessionHandler()
        alertManager = appComponent.alertManager()
        localSettings = appComponent.settingsStore()
        errorReporter = appComponent.errorReporter()
        environment = appComponent.environment()
        val factory = appComponent.dataSourceFactory()
        val cacheManager = appComponent.cacheManager()
        val exceptionLogger = appComponent.exceptionLogger()
        // Local files replace the web service when the factory is set up for them
        val dataSource: DataSource = if (factory.useLocalFiles) {
            FileDataSource.build(GdprDocument.WS_CCLIENT_RESTITUER_DONNEES, JsonGetUserEmailDataResponse::class.java)
        } else {
            // The empty memory source is bound to the factory under the same document key that the
            // file source would use.
            MemoryDataSource().also { factory.bind(it, GdprDocument.WS_CCLIENT_RESTITUER_DONNEES) }
        }
        val repository = EmailRepository(dataSource, cacheManager, exceptionLogger)
        val view = ControllerView(this)
        controller = EmailController(EmailInteractor(repository, view))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_info_email_activity)
        setupToolbar(toolbar)
        // Child 0 stays visible until displayEmailInformation switches to child 1.
        viewFlipper.setDisplayedChild(0)
        editEmailLinkTextView.setOnClickListener {
            // Unlike redirectToAddEmailScreen, this keeps this screen open, so onStart reloads the
            // email when the user comes back.
            startActivity(ProfileInfoEditEmailActivity.newIntent(this, displayedEmailTextView.text.toString()))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once per creation, so the displayed email is refreshed after
        // returning from another screen.
        coroutineSwitcher.switchToBackground {
            // Load the user's email and hand the outcome to the presenter
            val interactor = controller.interactor
            // The cast throws if the interactor holds any repository other than EmailRepository.
            val result = (interactor.repository as EmailRepository).getUserEmail()
            val state = when (result) {
                is UserEmailResult.Success -> {
                    // A null or empty email counts as no email; for example, a success with email
                    // "" becomes Empty and then EmailOutput.Empty.
                    if (result.data.email.isNullOrEmpty()) {
                        EmailState.Empty
                    } else {
                        EmailState.Present(result.data.email, result.data.displaySolicitation)
                    }
                }
                UserEmailResult.Failure -> EmailState.Error
            }
            // Maps each state to the output of the same kind, carrying the email and solicitation
            // flag only for Present.
            val output = when (state) {
                is EmailState.Present -> EmailOutput.Present(state.email, state.displaySolicitation)
                EmailState.Error -> EmailOutput.Error
                EmailState.Empty -> EmailOutput.Empty
            }
            interactor.output.present(output)
        }
    }

    override fun onDialogDismissed(dialogInterface: DialogInterface?) {
        // Throws if the dialog is null; otherwise it closes the dialog and then this screen.
        dialogInterface!!.dismiss()
        finish()
    }
}
