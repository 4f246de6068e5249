/*
 * Runs the strong authentication flow: the type in the intent either starts the injected
 * controller's initialize on a background context or opens the no-option screen. As the
 * component's InitView, each show callback starts a child screen on the main context, and close
 * shows a blocking error dialog. Child results either chain on to the automatic screen or are
 * passed back to the caller before this screen finishes.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitController
import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireSerializableExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic.StrongAuthenticationAutomaticActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass.StrongAuthenticationKeyPassActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption.StrongAuthenticationNoOptionActivity
import net.norvemex.mescomptes.databinding.StrongAuthentication90jBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationActivity : GreenActivity(), InitView {

    companion object {

        /**
         * Intent opening this screen with [AuthenticationType.WITH_OPTION]
         *
         * @param context Context
         * @return Intent
         */
        @JvmStatic
        fun createWithOptionIntent(context: Context) = Intent(context, StrongAuthenticationActivity::class.java).apply {
            // AuthenticationType is an enum, so it travels as a Serializable extra and is read
            // back with requireSerializableExtra.
            putExtra(EXTRA_STRONG_AUTHENTICATION_TYPE, AuthenticationType.WITH_OPTION)
        }

        /**
         * Intent opening this screen with [AuthenticationType.WITHOUT_OPTION]
         *
         * @param context Context
         * @return Intent
         */
        @JvmStatic
        fun createWithoutOptionIntent(context: Context) = Intent(context, StrongAuthenticationActivity::class.java).apply {
            putExtra(EXTRA_STRONG_AUTHENTICATION_TYPE, AuthenticationType.WITHOUT_OPTION)
        }


        /** Strong authentication type*/
        private const val EXTRA_STRONG_AUTHENTICATION_TYPE = "extra_strong_authentication_type"

        private const val START_ACTIVITY_CODE = 666
        /**
         * A child returning this result code makes the screen open the automatic screen instead of
         * finishing.
         */
        private const val RESULT_READ_CARD_OTHER_DEVICE = 198

        private const val STATE_CHILD_STARTED = "STATE_CHILD_STARTED"
    }


    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * Set by the Dagger inject call at the top of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: InitController

    lateinit var binding: StrongAuthentication90jBinding

    /** Set once a child screen is started; kept across recreation, when that child reports back here. */
    private var childStarted = false

    /**
     * WITH_OPTION starts no child itself, so childStarted stays false until a show callback starts
     * one, and a recreation before that runs initialize again.
     */
    private fun handleStrongAuthenticationType() {
        val strongAuthenticationType = intent.requireSerializableExtra<AuthenticationType>(EXTRA_STRONG_AUTHENTICATION_TYPE)

        when (strongAuthenticationType) {
            AuthenticationType.WITH_OPTION -> coroutineSwitcher.runOnBackground {
                controller.initialize()
            }
            AuthenticationType.WITHOUT_OPTION -> {
                startForResult(StrongAuthenticationNoOptionActivity.createIntent(this))
            }
        }
    }

    /**
     * Example: a child finishing with RESULT_OK reaches the else branch, so this screen sets
     * RESULT_OK and finishes; with RESULT_READ_CARD_OTHER_DEVICE it stays open and starts the
     * automatic screen under the same request code. Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            START_ACTIVITY_CODE -> when (resultCode) {
                RESULT_READ_CARD_OTHER_DEVICE -> startForResult(StrongAuthenticationAutomaticActivity.newIntent(this))
                else -> {
                    setResult(resultCode)
                    finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so controller is set before anything else happens;
        // the component gets this activity, wrapped in ActivityViewHolder, as its InitView.
        DaggerStrongAuthenticationComponent.builder()
                .setParentComponent(AppComponentHolder.component)
                .setDependencies(ActivityViewHolder(this))
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        binding = StrongAuthentication90jBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs controller and binding ready, so it stays after injection and setContentView.
        // On recreation a child screen started earlier is still open and reports back here, so
        // the flow is started again only when none was started.
        childStarted = savedInstanceState?.getBoolean(STATE_CHILD_STARTED) ?: false
        if (!childStarted) {
            handleStrongAuthenticationType()
        }
    }

    /**
     * Persists childStarted so a recreated screen waits for the open child's result instead of
     * starting the flow again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_CHILD_STARTED, childStarted)
    }

    /**
     * Single entry for child screens: the flag is raised before the start so any state saved
     * afterwards records that a child is open.
     */
    private fun startForResult(intent: Intent) {
        childStarted = true
        startActivityForResult(intent, START_ACTIVITY_CODE)
    }

    /**
     * InitView callbacks switch to the main context before starting a child, so they can be called
     * from the background block started in handleStrongAuthenticationType.
     */
    override fun showPhoneNumberStep() {
        coroutineSwitcher.runOnMain {
            startForResult(StrongAuthenticationAutomaticActivity.newIntent(this@StrongAuthenticationActivity))
        }
    }

    override fun showVerificationStep() {
        coroutineSwitcher.runOnMain {
            startForResult(StrongAuthenticationKeyPassActivity.createRemoteIntent(this@StrongAuthenticationActivity))
        }
    }

    override fun showWelcome() {
        coroutineSwitcher.runOnMain {
            startForResult(StrongAuthenticationKeyPassActivity.createLocalIntent(this@StrongAuthenticationActivity))
        }
    }

    /**
     * The dialog cannot be cancelled, so only the OK button ends the screen; no result is set, so
     * the caller receives the activity's default result.
     */
    override fun close() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@StrongAuthenticationActivity)
                    .setMessage(R.string.common_ws_generic_error_message_fallback)
                    .setCancelable(false)
                    .setPositiveButton(
                            android.R.string.ok
                    ) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
        }
    }

    enum class AuthenticationType {
        /** Starts the controller initialization */
        WITH_OPTION,
        /** Opens the no-option screen directly */
        WITHOUT_OPTION,
    }
}
