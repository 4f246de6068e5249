/*
 * Screen for the user's notification preferences, with one main switch and one Accengage switch.
 * The presenter drives it through the NotificationView callbacks, and a view flipper shows child 1
 * while work is pending and child 0 once displayContent runs. Injection must finish before
 * super.onCreate, and onStart attaches the SMS warning controller while onStop detaches it again.
 * The main switch sends an event label to the status-changed controller, and the Accengage switch
 * calls the presenter directly. sendDatas builds a device profile from the current switch state
 * and hands it to the presenter.
 */
package net.norvemex.mescomptes.profile.notification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import app.core.ui.BaseActivity
import app.core.ui.dependencies.MainDependencies
import app.core.ui.injection.profile.DaggerProfileNotificationComponent

import com.ad4screen.sdk.Tag

import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profile_notification.*

import lib.mobile.core.android.usage.UsageTracker
import lib.mobile.features.account.profile.model.ProfileInfoImpl
import lib.mobile.features.account.profile.notification.NotificationPresenter
import lib.mobile.features.account.profile.notification.NotificationView
import lib.mobile.features.account.profile.notification.sms.SmsWarningController
import lib.mobile.push.status.ui.NotificationStatusChangedModule
import lib.mobile.push.status.ui.controller.StatusChangedController
import lib.mobile.push.status.ui.controller.StatusChangedView
import lib.mobile.push.status.ui.event.EventLabel

import org.jetbrains.anko.intentFor

import net.norvemex.mescomptes.R

@Tag(name = "notification")
class ProfileNotificationActivity : BaseActivity(), NotificationView, StatusChangedView {

    /**
     * Receives load, send and Accengage choice requests, and calls back into this view.
     */
    @Inject lateinit var presenter: NotificationPresenter
    @Inject lateinit var decorator: s0.r.a.a<NotificationView>

    @Inject lateinit var notificationSmsWarningViewController: SmsWarningController
    /**
     * Built with a NotificationStatusChangedModule that wraps this activity, and receives the main
     * switch's enable or disable events.
     */
    @Inject lateinit var notificationStatusChangedController: StatusChangedController

    /**
     * Created from this activity, and used to launch the confirmation dialog and the status-change
     * calls.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the base activity is created
        DaggerProfileNotificationComponent.builder()
            .mainComponent(MainDependencies.instance.component)
            .notificationStatusChangedModule(NotificationStatusChangedModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile_notification)
        setSupportActionBar(toolbar)
    }

    override fun onStart() {
        super.onStart()

        // Both tracking calls run on every start, not only on first creation.
        usageTracker.onFeatureUsed(UsageTracker.Feature.NOTIFICATION)
        tracker.forContentType("Parametres").trackPage("Parametres/notifications")
        decorator.a(this)

        // Shows child 1 until the presenter calls displayContent, which switches to child 0.
        viewFlipper.displayedChild = 1
        presenter.load()

        notificationSmsWarningViewController.attachView(this)
    }

    override fun onStop() {
        decorator.a(null)
        // Mirrors the attachView call made in onStart.
        notificationSmsWarningViewController.detachView()
        super.onStop()
    }

    // View
    override fun displayNotificationStatus(enabled: Boolean) {
        // Setting isChecked fires any attached checked-change listener, so unless
        // removeSwitchListener ran first this starts another status change.
        profileNotificationEnableSwitch.isChecked = enabled
    }

    override fun displayAccengageNotificationStatus(enabled: Boolean) {
        profileAccengageNotificationEnableSwitch.isChecked = enabled
    }

    override fun sendNotificationStatus() {
        // Switches away from the content child while the profile is being sent.
        viewFlipper.displayedChild = 1
        sendDatas()
    }

    override fun displayContent() {
        // Opens the SMS warning popup every time the content is shown.
        notificationSmsWarningViewController.openPopup()
        viewFlipper.displayedChild = 0
    }

    override fun displayConfirmationPopup() {
        lifecycleSwitcher.launchOnMain {
            // Confirming sends the profile with the main switch unchecked. Cancelling checks it
            // again, which fires the enable event if listeners are attached.
            AlertDialog.Builder(this@ProfileNotificationActivity)
                .setTitle(R.string.profile_notification_disable_title)
                .setMessage(R.string.profile_notification_disable_message)
                .setPositiveButton(R.string.profile_notification_disable_positive_button) { _, _ -> sendDatas() }
                .setNegativeButton(R.string.profile_notification_disable_negative_button) { _, _ ->
                    profileNotificationEnableSwitch.isChecked = true
                }
                .show()
        }
    }

    override fun setSwitchListener() {
        // The main switch does not call the presenter itself; it passes an event label to the
        // status-changed controller.
        profileNotificationEnableSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleSwitcher.launch {
                notificationStatusChangedController.changeStatus(
                    if (isChecked) EventLabel.USER_WANTS_TO_ENABLE_NOTIFICATIONS
                    else EventLabel.USER_WANTS_TO_DISABLE_NOTIFICATIONS
                )
            }
        }
        // The Accengage switch skips the controller, showing child 1 and passing the new choice
        // straight to the presenter.
        profileAccengageNotificationEnableSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewFlipper.displayedChild = 1
            presenter.modifyAccengageNotificationChoice(isChecked)
        }
    }

    override fun removeSwitchListener() {
        // Passing null removes both listeners, so changes made in code to isChecked do not loop
        // back into events.
        profileNotificationEnableSwitch.setOnCheckedChangeListener(null)
        profileAccengageNotificationEnableSwitch.setOnCheckedChangeListener(null)
    }


    // Actions
    private fun sendDatas() {
        // The notification status is read from the switch at call time, and the OS version is the
        // SDK level as a string, for example 33 becomes "33".
        val info = ProfileInfoImpl.ProfileBuilder()
            .setPhoneId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            .setEnv(if (deviceHelper.isDeviceTablet()) getString(R.string.profile_notification_tablet) else getString(R.string.profile_notification_smartphone))
            .setChannel(getString(R.string.profile_notification_mes_comptes))
            .setMobileModel(Build.MODEL)
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setNotificationStatus(profileNotificationEnableSwitch.isChecked)
            .setApiVersion("4.20.0")
            .build()
            .also {
                // The analytics event is sent only when the built info reports isChecked as true.
                if (it.isChecked)
                    tracker.trackEvent("Notif.activ", "1")
            }
        presenter.sendProfileInfo(info)
    }

    companion object IntentFactory {
        /**
         * Gives callers an Intent that opens this activity without building it themselves.
         */
        fun createIntent(context: Context): Intent = context.intentFor<ProfileNotificationActivity>()
    }
}
