/*
 * Lets the user manage notification preferences through a category list and a global app-status
 * switch. On create, the activity injects its controllers and builds a NotificationPresenter that
 * calls back into this activity through NotificationsView and NotificationItemsView. Controller
 * calls run through coroutineSwitcher.runOnBackground, and presenter callbacks switch back with
 * runOnMain before touching views. The view flipper shows child 1 while a request is pending and
 * child 0 once categories or item states arrive. Two result launchers send the user to other
 * screens and reload the data when they return.
 */
package net.norvemex.mescomptes.profile.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityNewProfileNotificationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.notifications.NotificationPresenter
import net.norvemex.mescomptes.notifications.infrastructure.NotificationCategoryController
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemController
import net.norvemex.mescomptes.notifications.infrastructure.NewProfileSetNotificationViewModel
import net.norvemex.mescomptes.notifications.infrastructure.NotificationItemsView
import net.norvemex.mescomptes.notifications.infrastructure.NotificationViewModel
import net.norvemex.mescomptes.notifications.infrastructure.NotificationsView
import net.norvemex.mescomptes.profile.notification.family.NotificationFamilySettingsActivity
import net.norvemex.mescomptes.profile.pfmAutoCateg.ProfilePfmAutoCategActivity
import net.norvemex.mescomptes.ui.PopUpTitleTextView

class NewProfileNotificationActivity : GreenActivity(), NotificationsView, NotificationItemsView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NewProfileNotificationActivity::class.java)
        }
    }

    /**
     * Injected in onCreate. It drives loading and refreshing of the category list.
     */
    lateinit var controller: NotificationCategoryController

    /**
     * Injected in onCreate. It handles changes to single items and reloads them.
     */
    lateinit var setNotificationController: NotificationItemController
    private lateinit var updateFamily: ActivityResultLauncher<Intent>
    private lateinit var updateGlobalNotification: ActivityResultLauncher<Intent>
    /**
     * Runs controller calls off the main thread and posts view updates back to it. Callbacks may
     * arrive from background work, so views must only be touched inside runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * The row callbacks send a switch change, a category tap and an auto-categorisation tap back
     * to this activity's private handlers.
     */
    private val adapter = NotificationCategoryAdapter(
        ::updateStatus,
        ::showSubCategories,
        ::startPfmAutoCategActivity
    )
    private lateinit var binding: ActivityNewProfileNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit controllers are set before any
        // code can use them.
        AppComponentHolder.component.scopeManager.get(NewProfileNotificationComponent::class.java)
            .createNotificationInjector(NotificationPresenter(this, this, this))
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityNewProfileNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        binding.includeNotificationCustom.notificationListRecyclerView.adapter = adapter
        // Child 1 stays on screen until the first category callback switches to child 0.
        binding.newProfileNotificationViewFlipper.displayedChild = 1
        // Result launchers must be registered before the activity reaches STARTED, which is why
        // they are set up here and not on a click.
        registerFamilyLauncher()
        initUpdateGlobalNotificaitonForActivityResults()
        // This first load is what later triggers showCategories, showPfmCategories or
        // showGlobalDisabled.
        coroutineSwitcher.runOnBackground { controller.onCategoriesChanged() }
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.NOTIFICATION)
    }

    /**
     * For each preference id, it adds the category label and an activation or deactivation flag,
     * then tracks a button event. For example, id "p" with status true is tracked as
     * "pNotification.activation".
     */
    private fun handleNotificationChange(notificationItemViewModel: NewProfileSetNotificationViewModel) {
        for (param in notificationItemViewModel.preferenceIds) {
            val status = if (notificationItemViewModel.status) {"Notification.activation"}
            else {"Notification.desactivation"}
            analyticsWrapper.addParam("notification.nom", notificationItemViewModel.categoryLabel)
            analyticsWrapper.addParam(status, "1")
            trackButton(param + status)
        }
    }

    /**
     * The flipper switches to child 1 before the background update, and showItem or showItemStatus
     * switches it back. The device-authorization dialog takes priority over the info popup.
     */
    private fun updateStatus(status: Boolean, position: Int) {
        binding.newProfileNotificationViewFlipper.displayedChild = 1
        if (needsDeviceAuthorization()) { displayEnableDeviceNotificationDialog() }
        else if (adapter.allEnabled()) { showInfoPopup() }
        coroutineSwitcher.runOnBackground { setNotificationController.updateItemStatus(status, position) }
    }

    private fun startPfmAutoCategActivity() {
        // The current screen is finished before the auto-categorisation screen starts, so Back
        // does not return here.
        coroutineSwitcher.runOnMain {
            finish()
            startActivity(ProfilePfmAutoCategActivity.createIntent(this@NewProfileNotificationActivity))
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    override fun showRetry() {
        coroutineSwitcher.runOnMain { binding.newProfileNotificationViewFlipper.displayedChild = 1 }
    }
    override fun showCategories(notificationViewModel: List<NotificationViewModel>) {
        coroutineSwitcher.runOnMain {
            showNotificationList(true, notificationViewModel)
        }
    }

    /**
     * Unlike showNotificationList, this path calls setAllChecked(true) before setting the
     * categories. It also always shows the global switch as on and records a screen view.
     */
    override fun showPfmCategories(notificationViewModel: List<NotificationViewModel>) {
        coroutineSwitcher.runOnMain {
            trackScreen("Parametres", "Parametres/notifications")
            adapter.setAllChecked(true)
            adapter.setCategories(notificationViewModel)
            refreshGlobalToggle(true)
            binding.newProfileNotificationViewFlipper.displayedChild = 0
            bindStatusInfoClick()
        }
    }

    override fun showGlobalDisabled(notificationViewModel: List<NotificationViewModel>) {
        coroutineSwitcher.runOnMain { showNotificationList(false, notificationViewModel) }
    }

    /**
     * Used by both showCategories (switch on) and showGlobalDisabled (switch off). The categories
     * are set before setAllChecked(false) runs.
     */
    private fun showNotificationList(
        allEnabled: Boolean,
        notificationViewModels: List<NotificationViewModel>
    ) {
        adapter.setCategories(notificationViewModels)
        adapter.setAllChecked(false)
        refreshGlobalToggle(allEnabled)
        binding.newProfileNotificationViewFlipper.displayedChild = 0
        bindStatusInfoClick()
    }

    private fun bindStatusInfoClick() {
        binding.includeNotificationCustom.personalizedNotificationsMoreInfoText.setOnClickListener {
            startActivity(NewProfileNotificationInfoActivity.createIntent(this))
        }
    }

    private fun showInfoPopup() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.new_profile_notification_info_popup_title))
            .setMessage(R.string.new_profile_notification_info_popup_message)
            .setPositiveButton(
                R.string.new_profile_notification_info_close,
                null
            )
            .setCancelable(true)
            .show()
    }

    /**
     * True when the adapter reports every item enabled but the global switch is off. In that case,
     * item changes first show the authorization dialog.
     */
    private fun needsDeviceAuthorization() =
        adapter.allEnabled() && !binding.includeNotificationCustom.includeNotificationAppStatus.statusSwitch.isChecked

    private fun registerFamilyLauncher() {
        updateFamily = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFamilyResult(result)
        }
    }

    private fun onFamilyResult(result: ActivityResult) {
        // result code returned when the family settings must be reloaded
        if (result.resultCode == 2323) {
            reloadAfterFamilyUpdate()
        }
    }

    private fun initUpdateGlobalNotificaitonForActivityResults() {
        updateGlobalNotification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            onGlobalUpdateResult()
        }
    }

    /**
     * Runs whatever the result code, so returning from either the settings screen or the
     * disable-info screen reloads the categories.
     */
    private fun onGlobalUpdateResult() {
        adapter.notifyDataSetChanged()
        coroutineSwitcher.runOnBackground { controller.loadCategories() }
    }

    private fun reloadAfterFamilyUpdate() {
        binding.newProfileNotificationViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground { controller.onRefresh() }
    }

    private fun displayEnableDeviceNotificationDialog() {
        coroutineSwitcher.runOnMain {
            // The dialog cannot be cancelled, so one of its two buttons must be chosen. Both
            // buttons put the global switch back to off.
            AlertDialog.Builder(this@NewProfileNotificationActivity)
                .setCustomTitle(PopUpTitleTextView(this@NewProfileNotificationActivity, R.string.new_profile_notification_enable_authorization_dialog_title))
                .setMessage(getString(R.string.new_profile_notification_enable_authorization_dialog_text))
                .setCancelable(false)
                .setPositiveButton(R.string.new_profile_notification_enable_authorization_dialog_ok) { _, _ ->
                    updateGlobalNotification.launch(createNotificationSettingsIntent())
                    refreshGlobalToggle(false)
                }
                .setNegativeButton(R.string.new_profile_notification_enable_authorization_dialog_no) { _, _ ->
                    refreshGlobalToggle(false)
                    // Reloading the item puts the row state back in line with the controller after
                    // authorization is declined.
                    setNotificationController.loadItem()
                }
                .show()
        }
    }

    /**
     * The listener is removed before isChecked is set, so a change made by code does not run
     * onNotificationToggled and reopen the dialog or launch a screen. It is then attached again
     * for real user toggles.
     */
    private fun refreshGlobalToggle(enabled: Boolean) {
        showEnabledTitle()
        updateStatusInfo(enabled)
        val status = binding.includeNotificationCustom.includeNotificationAppStatus
        status.statusSwitch.setOnCheckedChangeListener(null)
        status.statusSwitch.isChecked = enabled
        status.statusSwitch.setOnCheckedChangeListener { _, isChecked ->
            onNotificationToggled(isChecked)
        }
    }

    /**
     * The disabled and enabled info views are shown as exact opposites, so only one is visible at
     * a time.
     */
    private fun updateStatusInfo(enabled: Boolean) {
        val status = binding.includeNotificationCustom.includeNotificationAppStatus
        status.infoDisabled.visibility = if (!enabled) View.VISIBLE else View.GONE
        status.infoEnabled.visibility = if (!enabled) View.GONE else View.VISIBLE
        status.infoEnabled.setOnClickListener { onEnabledInfoClicked() }
    }

    /**
     * Switching on asks for device authorization. Switching off opens the disable-info screen and
     * puts the switch back on until that screen returns and the categories reload.
     */
    private fun onNotificationToggled(isChecked: Boolean) {
        if (isChecked) {
            displayEnableDeviceNotificationDialog()
        } else {
            updateGlobalNotification.launch(NewProfileDisableNotificationInfoActivity.createIntent(this))
            refreshGlobalToggle(true)
        }
    }

    private fun onEnabledInfoClicked() {
        startActivity(NewProfileNotificationInfoActivity.createIntent(this))
    }

    private fun showEnabledTitle() {
        binding.includeNotificationCustom.includeNotificationAppStatus.title.text =
            getString(R.string.new_profile_notification_app_status_enabled_title)
    }

    /**
     * The position is passed to the family settings screen. Its result is handled by
     * onFamilyResult.
     */
    private fun showSubCategories(position: Int) {
        if (needsDeviceAuthorization()) { displayEnableDeviceNotificationDialog() }
        else { updateFamily.launch(NotificationFamilySettingsActivity.createIntent(this, position)) }
    }

    /**
     * Runs on the main thread after an item update. It records analytics, updates the row at
     * viewModel.position and shows the list again.
     */
    override fun showItem(viewModel: NewProfileSetNotificationViewModel) {
        coroutineSwitcher.runOnMain {
            handleNotificationChange(viewModel)
            adapter.updateItemStatus(viewModel.position, viewModel.status)
            binding.newProfileNotificationViewFlipper.displayedChild = 0
        }
    }

    /**
     * Updates only the row state and leaves out the analytics that showItem records.
     */
    override fun showItemStatus(status: Boolean, position: Int) {
        coroutineSwitcher.runOnMain {
            adapter.updateItemStatus(position, status)
            binding.newProfileNotificationViewFlipper.displayedChild = 0
        }
    }
}
