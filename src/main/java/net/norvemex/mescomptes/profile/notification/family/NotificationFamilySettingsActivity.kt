/*
 * Shows and edits the notification settings of one category, picked by a position passed in the
 * launch intent. In onCreate, the activity injects its controller, wires the adapter callbacks to
 * the methods below and asks the controller, on a background coroutine, to load the category. The
 * controller answers through the NotificationSettingsView methods, which switch back to the main
 * thread before touching views. The finishAfterUpdate flag is shared by onThresholdUpdated and
 * submitItem, so a threshold save can close the screen once the saved item comes back.
 */
package net.norvemex.mescomptes.profile.notification.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.exhaustive
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.NewProfileNotificationFamilySettingsBinding
import net.norvemex.mescomptes.databinding.NotificationPreferencesBinding
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsController
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSettingsView
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSubFamilyItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.notifications.NotificationViewHolder
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryItem
import net.norvemex.mescomptes.profile.notification.NewProfileNotificationComponent

class NotificationFamilySettingsActivity :
    GreenActivity(),
    NotificationSettingsView {

    private lateinit var binding: NewProfileNotificationFamilySettingsBinding
    private lateinit var contentBinding: NotificationPreferencesBinding

    private var finishAfterUpdate = false

    @Inject
    lateinit var controller: NotificationSettingsController
    private lateinit var adapter: SettingsAdapter

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is injected before super.onCreate, and so before the background load in
        // this method uses it.
        AppComponentHolder.component.scopeManager.get(NewProfileNotificationComponent::class.java)
            .createFamilyComponent(NotificationViewHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = NewProfileNotificationFamilySettingsBinding.inflate(layoutInflater)
        // Both bindings wrap the same inflated root, so contentBinding reaches the preference
        // views inside the settings layout.
        contentBinding = NotificationPreferencesBinding.bind(binding.root)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        adapter = SettingsAdapter(
            ::onSubFamilySwitchChanged,
            ::onThresholdUpdated,
            ::finish,
            ::openLearnMore
        )

        contentBinding.preferencesRecyclerView.adapter = adapter

        // Child 1 stays on screen until showCategory switches the flipper to child 0, so it is
        // what the user sees while the category loads.
        binding.notificationFamilySettingsViewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            // A missing extra falls back to position 0.
            controller.updateCategory(intent.getIntExtra(CATEGORY_POSITION, 0))
        }
    }

    private fun onSubFamilySwitchChanged(item: NotificationSubFamilyItem, isEnabled: Boolean) {
        // Analytics are recorded on the main thread before the controller call starts, so they are
        // sent even if the update later fails.
        when (item) {
            is NotificationSubFamilyItem.ThresholdItem -> {
                applySubFamilyPreference(item, isEnabled)
                coroutineSwitcher.runOnBackground {
                    // A threshold row has one switch for two categories, so both the above and
                    // below thresholds take the same state.
                    controller.setThresholdsActive(item.aboveThreshold, item.belowThreshold, isEnabled)
                }
            }
            is NotificationSubFamilyItem.SimpleItem -> {
                applySubFamilyPreference(item, isEnabled)
                coroutineSwitcher.runOnBackground {
                    controller.setSubFamilyStatus(item.categoryItem, isEnabled)
                }
            }
        }.exhaustive
    }

    private fun applySubFamilyPreference(item: NotificationSubFamilyItem, isEnabled: Boolean) {
        when (item) {
            is NotificationSubFamilyItem.ThresholdItem -> {
                // Each threshold item is tracked twice, once per category, so toggling it sends
                // one event for every preference id of either category.
                listOf(item.aboveThreshold.category, item.belowThreshold.category).forEach {
                    trackSubNotification(it, isEnabled)
                }
            }
            is NotificationSubFamilyItem.SimpleItem -> {
                trackSubNotification(item.categoryItem, isEnabled)
            }
        }.exhaustive
    }

    private fun onThresholdUpdated(
        thresholdItem: NotificationSubFamilyItem.ThresholdItem,
        closeAfterCompletion: Boolean
    ) {
        trackButton("Notif solde - alerte seuil enregistrer")
        // The thresholds are saved as a pair, even when the user edited only one.
        coroutineSwitcher.runOnBackground { controller.setThresholds(thresholdItem.aboveThreshold, thresholdItem.belowThreshold) }

        // submitItem reads this flag when the saved threshold item comes back, and resets it.
        finishAfterUpdate = closeAfterCompletion
    }

    private fun trackSubNotification(item: NotificationCategoryItem, newValue: Boolean) {
        // One event is sent per preference id, and nothing is sent when the list is empty. For
        // example, ids "a" and "b" with newValue true send "aNotification.activation" and
        // "bNotification.activation".
        item.preferenceIds.forEach {
            val action = when (newValue) {
                true -> "Notification.activation"
                else -> "Notification.desactivation"
            }

            // These params are added again before every trackButton call, so each event carries
            // the label and the action flag.
            analyticsWrapper.addParam("sousnotification.nom", item.label)
            analyticsWrapper.addParam(action, "1")
            trackButton(it + action)
        }
    }

    private fun openLearnMore() {
        startActivity(NotificationFamilySettingsLearnMoreActivity.createIntent(this))
    }

    override fun showCategory(
        categoryNameRes: Int,
        items: List<NotificationSubFamilyItem>,
        categoryColorRes: Int,
        categoryName: String,
        categoryBackgroundRes: Int,
        isExceptional: Boolean
    ) {
        coroutineSwitcher.runOnMain {
            supportActionBar?.setTitle(categoryNameRes)
            binding.notificationFamilySettingsViewFlipper.displayedChild = 0
            // The header shows an example notification of the category, in its colour and art.
            contentBinding.notificationContentText.text = categoryName
            contentBinding.headerLayout.setBackgroundResource(categoryColorRes)
            contentBinding.imageView.setImageResource(categoryBackgroundRes)

            // Only the unusual events category links to the unexpected operation explanation.
            contentBinding.showMoreTextView.visibility = if (isExceptional) View.VISIBLE else View.GONE
            contentBinding.familySettingsSeparator.visibility = if (isExceptional) View.VISIBLE else View.GONE
            contentBinding.showMoreTextView.setOnClickListener {
                startActivity(NotificationUnexpectedOperationInfoActivity.createIntent(this@NotificationFamilySettingsActivity))
            }

            // The items are set last, once the header and the flipper are ready.
            adapter.setItems(items)
        }
    }

    override fun refresh() {
        // Redraws the whole list, because no changed position is passed in.
        coroutineSwitcher.runOnMain { adapter.notifyDataSetChanged() }
    }

    /**
     * Unlike showError, this dialog leaves the screen open so the user can retry.
     */
    fun displayUpdateError() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@NotificationFamilySettingsActivity, getDialogTheme())
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * This dialog can't be cancelled, and OK closes the screen.
     */
    override fun showError() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@NotificationFamilySettingsActivity, getDialogTheme())
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    override fun submitItem(viewModel: NotificationSubFamilyItem) {
        coroutineSwitcher.runOnMain {
            // Only a threshold result can close the screen, and only when the save asked for it.
            // Switch updates just refresh their row.
            when (viewModel) {
                is NotificationSubFamilyItem.ThresholdItem -> {
                    adapter.updateThreshold(viewModel)
                    if (finishAfterUpdate) {
                        finishAfterUpdate = false
                        finish()
                    }
                }
                is NotificationSubFamilyItem.SimpleItem -> {
                    adapter.updateSubFamily(viewModel)
                }
            }
        }
    }

    override fun onBackPressed() {
        setResult(2323)
        // The activity closes only when attachListener returns false. When it returns true, the
        // screen stays open. The result code is set either way.
        if (!adapter.attachListener()) {
            finish()
        }
    }

    companion object {

        private const val CATEGORY_POSITION = "#1"

        /**
         * This is the only writer of the CATEGORY_POSITION extra that onCreate reads.
         */
        fun createIntent(context: Context, categoryPosition: Int): Intent {
            return Intent(context, NotificationFamilySettingsActivity::class.java).apply {
                putExtra(CATEGORY_POSITION, categoryPosition)
            }
        }
    }
}
