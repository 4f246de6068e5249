/*
 * Shows the notification center: a list of messages that the user can open, swipe away and filter
 * with a search field. The activity is the view side of NotificationListController. User actions
 * such as start, click, swipe and search text go to the controller on a background context through
 * the lifecycle switcher. The display methods it implements from NotificationListView move back to
 * the main context to update the adapter, the view flipper and the search field's accessibility
 * description. Injection must happen in onCreate before anything else, and the search view exists
 * only after the options menu is created.
 */
package net.norvemex.mescomptes.notificationcenter.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import fr.lorveto.android.common.notificationcenter.list.NotificationListModule
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListController
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListView
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationMessageViewModel
import fr.lorveto.android.common.util.addSwipeAction
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.accountdetail.AccountMessageDetailActivity
import net.norvemex.mescomptes.databinding.NotificationCenterListBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class NotificationCenterListActivity : GreenActivity(),
    NotificationListView, SearchView.OnQueryTextListener {

    /**
     * Set by the Dagger injection at the top of onCreate; every user action and the refresh in
     * onStart go through it.
     */
    @Inject
    lateinit var controller: NotificationListController

    /**
     * Built with this activity when the activity is constructed; runOnBackground and runOnMain
     * move work between the controller's context and the UI thread.
     */
    private val switcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: NotificationCenterListBinding
    private lateinit var searchMenuItem: MenuItem
    /**
     * Assigned only in onCreateOptionsMenu, so showMessageList and showFilterEmpty must not run
     * before the menu has been built.
     */
    private lateinit var searchView: SearchView
    private lateinit var adapter: NotificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is already set when later creation
        // steps or callbacks use it.
        DaggerNotificationCenterListComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .notificationListModule(NotificationListModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = NotificationCenterListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.messagesRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // The adapter gets the click and delete callbacks as method references, so row events come
        // back into this activity.
        adapter = NotificationAdapter(this::onNotificationClick, this::onMessageDeleted)
        binding.messagesRecyclerView.adapter = adapter

        // Swiping a row removes the item at that adapter position, with a red background, a trash
        // icon and the delete label.
        binding.messagesRecyclerView.addSwipeAction(
            backgroundColor = android.R.color.holo_red_dark,
            iconRes = R.drawable.ic_delete_trash,
            textRes = R.string.delete,
            callback = { position ->
                adapter.removeItem(position)
            }
        )

        setupToolbar(binding.notificationCenterListToolbarInclude.toolbar)
        trackScreen("Notifications", "Notifications/accueil")

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_glass, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        searchView = (searchMenuItem.actionView as SearchView)
        // Keeps the search field expanded instead of collapsed to an icon, and the unlimited max
        // width lets it fill the toolbar.
        searchView.setIconifiedByDefault(false)
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the detail screen, so the list is fetched
        // again each time the screen becomes visible.
        switcher.runOnBackground { controller.refresh() }
    }

    override fun openMessage(messageId: String) {
        switcher.runOnMain {
            // The request code lets onActivityResult recognise the return from this detail screen.
            startActivityForResult(
                AccountMessageDetailActivity.createIntent(this@NotificationCenterListActivity, messageId),
                REQUEST_CODE_DELETE_MESSAGE
            )
        }
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The confirmation appears only when the detail screen ends with RESULT_OK for this
        // request; every result is still passed to super.
        if (requestCode == REQUEST_CODE_DELETE_MESSAGE && resultCode == Activity.RESULT_OK) {
            Snackbar.make(binding.layout, R.string.contact_delete_message_success, Snackbar.LENGTH_LONG).show()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onNotificationClick(messageId: String, typology: String, read: Boolean) {
        switcher.runOnBackground {
            controller.openMessage(messageId)
            // The tracked status depends on the read flag the adapter passes for the clicked row.
            val status = if (read) "Notifications deja lue" else "Notifications non lue"
            trackButton(
                "Hub notifs - ouverture notification",
                mapOf(
                    "notifications.typologie" to typology,
                    "notifications.statut" to status
                )
            )
        }
    }

    /**
     * A message removed from the list is reported to the controller through markAsRead.
     */
    private fun onMessageDeleted(messageId: String) {
        switcher.runOnBackground {
            controller.markAsRead(messageId)
        }
    }

    /**
     * Both query callbacks send non-null text to filterMessages and skip null; the trailing let
     * always returns true, so the listener reports the event as handled.
     */
    override fun onQueryTextSubmit(newText: String?) =
        newText?.let {
            switcher.runOnBackground {
                controller.filterMessages(newText)
            }
        }.let { true }

    override fun onQueryTextChange(query: String?) =
        query?.let {
            switcher.runOnBackground {
                controller.filterMessages(query)
            }
        }.let { true }

    /**
     * Unlike showMessageList, this hides the results count, so an unfiltered list shows no count
     * line.
     */
    override fun displayItems(list: List<NotificationMessageViewModel>) {
        switcher.runOnMain {
            adapter.updateItems(list)
            binding.notificationCenterListViewFlipper.displayedChild = FLIPPER_LIST
            binding.notificationCenterListResultsCountTextView.visibility = GONE
        }

    }

    /**
     * Used for filtered results: the visible count text and the search field's spoken description
     * are set before the adapter gets the new list.
     */
    override fun showMessageList(
        list: List<NotificationMessageViewModel>,
        resultsText: String,
        resultsA11YText: String
    ) {
        switcher.runOnMain {
            binding.notificationCenterListViewFlipper.displayedChild = FLIPPER_LIST
            binding.notificationCenterListResultsCountTextView.apply {
                visibility = VISIBLE
                text = resultsText
            }
            // Moves accessibility focus back to the search field so its new description is announced
            searchView.apply {
                contentDescription = resultsA11YText
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
            }
            adapter.updateItems(list)
        }

    }

    /**
     * Switches the flipper to the empty-search child and announces noMessageA11Text through the
     * search field, without changing the adapter's items.
     */
    override fun showFilterEmpty(noMessageA11Text: String) {
        switcher.runOnMain {
            binding.notificationCenterListViewFlipper.displayedChild = FLIPPER_EMPTY_SEARCH
            searchView.apply {
                contentDescription = noMessageA11Text
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
            }
        }
    }

    /**
     * Shows the generic empty child; the search field's description is left as it was.
     */
    override fun showEmptyState() {
        switcher.runOnMain {
            binding.notificationCenterListViewFlipper.displayedChild = FLIPPER_EMPTY_GENERIC
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        switcher.runOnMain {
            // Error dialogs from the base activity are shown on the main context, because the
            // controller may report errors from background work.
            super.showErrorDialog(errorDisplayModel)
        }
    }

    companion object {
        /**
         * Passed when the detail screen is launched and compared in onActivityResult.
         */
        private const val REQUEST_CODE_DELETE_MESSAGE = 9999

        // Child indexes of the view flipper
        private const val FLIPPER_LIST = 0
        private const val FLIPPER_EMPTY_GENERIC = 1
        private const val FLIPPER_EMPTY_SEARCH = 2

        /**
         * JvmStatic lets Java callers use createIntent directly on the class.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, NotificationCenterListActivity::class.java)
    }
}
