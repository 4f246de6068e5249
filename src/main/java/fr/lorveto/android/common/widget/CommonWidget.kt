/*
 * Drives a home-screen widget that shows the first stored user's account summary in a small or
 * large layout. Each broadcast enters onReceive, which stores the context and preferences and
 * loads the user. It then either toggles the open state on a tap or lets AppWidgetProvider
 * dispatch onUpdate, onEnabled or onAppWidgetOptionsChanged. Every refresh pushes a goAsync
 * result, puts this widget in decorator and asks presenter to load. showWidget, showLoadError and
 * onVersioningError implement WidgetView, the type decorator holds, and each finishes one pending
 * result. Layout size, grid cells and the open flag live in shared preferences and are read on
 * every bind.
 */
package fr.lorveto.android.common.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.R
import fr.lorveto.android.common.authentication.prehome.displayModel.InfoUserDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.LastOperationDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.WidgetAccountInfo
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.user.repository.UserRepository

import java.util.Stack

import kotlin.UninitializedPropertyAccessException

abstract class CommonWidget : AppWidgetProvider(), WidgetView {


    companion object {
        /**
         * Action set on the click intent; onReceive compares the incoming action with it to send
         * taps to handleClick instead of the platform dispatch.
         */
        private const val ACTION_ONLY_SMALL = "click on blue widget"
    }

    /**
     * Holds this widget while a load runs; refreshWidget sets it, and onVersioningError clears it
     * once no pending result is left.
     */
    lateinit var decorator: ValueHolder<WidgetView>
    lateinit var context: Context
    /**
     * Not assigned in this class, so it must be set from outside before a refresh, otherwise the
     * access in refreshWidget throws and is caught there.
     */
    lateinit var presenter: WidgetPresenter

    /** The ids refreshed by this broadcast; all show the same user, so each result goes to all. */
    val widgetIds = mutableSetOf<Int>()
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Gets one entry per refreshWidget call, from goAsync, which keeps the broadcast alive until
     * onVersioningError pops and finishes it; as a stack, results are finished newest first.
     */
    val pendingResults = Stack<BroadcastReceiver.PendingResult>()

    /**
     * Set only in onReceive from the first stored user and read by refreshWidget.
     */
    lateinit var currentUser: User

    abstract fun getUserRepository(): UserRepository

    /**
     * Releases one pending broadcast result and, once none are left, empties the decorator. After
     * two refreshes, the first call finishes one result and keeps the decorator, and the second
     * finishes the other and clears it. An uninitialized decorator is ignored.
     */
    override fun onVersioningError() {
        try {
            if (pendingResults.isNotEmpty()) {
                pendingResults.pop()?.finish()
            }
            if (pendingResults.isNullOrEmpty()) {
                decorator.setValue(null)
            }
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    override fun showWidget(offlineAccountInfos: InfoUserDisplayModel) {
        // Defaults to the small layout until onAppWidgetOptionsChanged has stored a size.
        var isSmallWidget = sharedPreferences.getBoolean("isSmallWidget", true)
        val viewsSend = if (isSmallWidget) {
            RemoteViews(context.packageName, LayoutIds.widget_small)
        } else {
            RemoteViews(context.packageName, LayoutIds.widget_large)
        }

        bindAccountInfo(viewsSend, isSmallWidget, offlineAccountInfos)

        val views = bindOpenState(viewsSend)

        views.setOnClickPendingIntent(R.id.loading_widget, createClickIntent(context))

        // One RemoteViews goes to every id gathered by refreshWidget.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds.toIntArray(), views)

        // Finishes the pending result for this load now that the views are pushed.
        onVersioningError()

    }

    fun handleClick(appWidgetIds: IntArray) {
        // The open state is one shared preference, so it is toggled once for all widget ids.
        toggleOpenState()
        for (appWidgetId in appWidgetIds) {
            refreshWidget(appWidgetId)
        }
    }

    /**
     * Shows the account block when accountInfo is present and the no-online-account view
     * otherwise; the upcoming-operation and future-balance labels follow their display flags, and
     * the operation list is bound only on the large layout.
     */
    fun bindAccount(views: RemoteViews, isSmallWidget: Boolean, infoUser: InfoUserDisplayModel) {
        val widgetAccountInfo = infoUser.accountInfo
        if (widgetAccountInfo != null) {
            views.setViewVisibility(R.id.content, View.VISIBLE)
            views.setViewVisibility(R.id.noOnlineAccount, View.GONE)
            views.setTextViewText(R.id.balanceDate, widgetAccountInfo.balanceDate)
            views.setTextViewText(R.id.balance, widgetAccountInfo.balance)
            if (widgetAccountInfo.displayOperationToCome) {
                views.setViewVisibility(R.id.operationToComeLabel, View.VISIBLE)
                views.setTextViewText(R.id.lastOperationLabel, widgetAccountInfo.operationToCome)
            } else {
                views.setViewVisibility(R.id.operationToComeLabel, View.GONE)
            }

            if (widgetAccountInfo.displayFutureBalance) {
                views.setViewVisibility(R.id.balanceFutureLabel, View.VISIBLE)
                views.setTextViewText(R.id.futureBalance, widgetAccountInfo.futureBalance)
            } else {
                views.setViewVisibility(R.id.balanceFutureLabel, View.GONE)
            }

            if (!isSmallWidget) bindEntries(views, widgetAccountInfo)
        } else {
            views.setViewVisibility(R.id.content, View.GONE)
            views.setViewVisibility(R.id.noOnlineAccount, View.VISIBLE)
        }
    }

    fun bindIcon(views: RemoteViews, infoUser: InfoUserDisplayModel) {
        // Both default to 2, so with nothing stored no sub-label is shown.
        val (columnCount, rowCount) = getGridSize()
        val images = infoUser.images
        views.setImageViewResource(R.id.label_icon, images.bgId)
        // An imageId of 0 means no resource, so the label background is shown instead and
        // sub-labels depend on grid size.
        if (images.imageId == 0) {
            views.setViewVisibility(R.id.label_background, View.VISIBLE)
            views.setViewVisibility(R.id.user_image, View.GONE)
            // With 3 columns and 4 rows only subLabel_row_3 shows; with 4 and 4 only subLabel
            // shows; 3 rows or fewer hide both.
            if (rowCount > 3) {
                if (columnCount > 3) {
                    views.setViewVisibility(R.id.subLabel, View.VISIBLE)
                    views.setViewVisibility(R.id.subLabel_row_3, View.GONE)
                } else if (columnCount == 3) {
                    views.setViewVisibility(R.id.subLabel_row_3, View.VISIBLE)
                    views.setViewVisibility(R.id.subLabel, View.GONE)
                } else {
                    views.setViewVisibility(R.id.subLabel_row_3, View.GONE)
                    views.setViewVisibility(R.id.subLabel, View.GONE)
                }
            } else {
                views.setViewVisibility(R.id.subLabel_row_3, View.GONE)
                views.setViewVisibility(R.id.subLabel, View.GONE)
            }
        } else {
            views.setViewVisibility(R.id.subLabel_row_3, View.GONE)
            views.setViewVisibility(R.id.subLabel, View.GONE)
            views.setViewVisibility(R.id.label_background, View.GONE)
            views.setViewVisibility(R.id.user_image, View.VISIBLE)
            views.setImageViewResource(R.id.user_image, images.imageId)
        }
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    fun createBroadcastIntent(context: Context, clickIntent: Intent): PendingIntent {
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags. Request code 0
        // with an equal intent makes every call return the same PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 0, clickIntent, 0)
        }
    }

    fun getGridSize(): Pair<Int, Int> {
        val columnCount = sharedPreferences.getInt("columnCount", 2)
        val rowCount = sharedPreferences.getInt("rowCount", 2)
        return Pair(columnCount, rowCount)
    }

    fun bindOpenState(viewsSend: RemoteViews): RemoteViews {
        // Flipper child 1 is shown when the open flag is set and child 0 otherwise;
        // toggleOpenState flips this flag on each tap.
        if (sharedPreferences.getBoolean("WidgetIsOpen", false)) viewsSend.setInt(
                R.id.viewFlipper,
                "setDisplayedChild",
                1
        )
        else viewsSend.setInt(R.id.viewFlipper, "setDisplayedChild", 0)

        viewsSend.setOnClickPendingIntent(R.id.loading_widget, createClickIntent(context))
        return viewsSend
    }

    fun createClickIntent(context: Context): PendingIntent? {
        // Explicit intent to the concrete provider class, so the tap comes back to this class's
        // onReceive with the click action.
        val intent = Intent(
            context,
            javaClass
        )
        intent.action = ACTION_ONLY_SMALL


        return createBroadcastIntent(context, intent)
    }


    @SuppressLint("RemoteViewLayout")
    fun addEntryView(lastOperation: LastOperationDisplayModel, views: RemoteViews) {
        val packageName = context.packageName
        // Each operation is built as its own widget_entry RemoteViews and appended to the entries
        // container.
        val entriesView = RemoteViews(packageName, LayoutIds.widget_entry)
        entriesView.setTextViewText(R.id.date, lastOperation.operationDate)
        entriesView.setTextViewText(R.id.label, lastOperation.operationLabel)
        entriesView.setTextViewText(R.id.amount, lastOperation.operationAmount)

        views.addView(R.id.entries, entriesView)
    }


    /**
     * Icon, then account block, then name, all written into the same RemoteViews.
     */
    fun bindAccountInfo(views: RemoteViews, isSmallWidget: Boolean, infoUser: InfoUserDisplayModel) {
        bindIcon(views, infoUser)
        bindAccount(views, isSmallWidget, infoUser)
        views.setTextViewText(R.id.userName, infoUser.name)
    }

    @SuppressLint("NewApi")
    override fun onAppWidgetOptionsChanged(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            newOptions: Bundle
    ) {
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        // Approximate the number of grid cells from the minimum size
        val columnCount = ((minWidth + 30) / 70)
        val rowCount = ((minHeight + 30) / 70)

        sharedPreferences.edit()
                .putBoolean("isSmallWidget", columnCount <= 3 || rowCount <= 2)
                .putInt("columnCount", columnCount)
                .putInt("rowCount", rowCount).apply()

        // Rebinds at once so the new layout takes effect.
        refreshWidget(appWidgetId)

    }

    /**
     * Runs when the first instance is added and resets to the small, closed state.
     * sharedPreferences is already set, because onReceive assigns it before super.onReceive
     * dispatches here.
     */
    override fun onEnabled(context: Context) {
        sharedPreferences.edit()
                .putBoolean("isSmallWidget", true)
                .putBoolean("WidgetIsOpen", false).apply()
    }

    override fun onDisabled(context: Context) {

    }

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        // Assigned on every broadcast because a manifest receiver may get a new instance per
        // broadcast, and the other methods read these lateinit fields.
        sharedPreferences = this.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)

        val userRepository = getUserRepository()

        try {
            // Only the first user is shown. An empty list or a NetworkException shows the error
            // layout and leaves currentUser unassigned on this instance, so later refreshes take
            // the catch path in refreshWidget.
            val users = userRepository.allUsers
            if (users.isNotEmpty()) {
                val user = users[0]
                currentUser = user
                onUserLoaded(user.identifier)

            } else {
                showLoadError()
            }
        } catch (exception: NetworkException) {
            showLoadError()
        }

        // A tap toggles the state and refreshes every instance of this provider; any other action
        // goes to AppWidgetProvider, which calls onUpdate, onEnabled and the other callbacks.
        if (intent.action == ACTION_ONLY_SMALL) {
            val manager = AppWidgetManager.getInstance(context)
            val widgets = ComponentName(context, javaClass)
            val ids = manager.getAppWidgetIds(widgets)
            handleClick(ids)
        } else super.onReceive(context, intent)


    }

    abstract fun onUserLoaded(identifier: String)


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Only context is set here; onReceive has already assigned the preferences.
        this.context = context
        for (appWidgetId in appWidgetIds) {
            refreshWidget(appWidgetId)
        }
    }

    fun bindEntries(views: RemoteViews, widgetAccountInfo: WidgetAccountInfo) {
        // Cleared first because addView appends to whatever the container already holds.
        views.removeAllViews(R.id.entries)
        if (widgetAccountInfo.lastOperations.isEmpty()) {
            // With no operations, the no-recent-operations view is shown and the entry list is
            // left empty.
            views.setViewVisibility(R.id.norecentoperations, View.VISIBLE)
        } else {
            // At most three operations are listed; with five, only the first three appear.
            widgetAccountInfo.lastOperations.take(3).forEach { operation -> addEntryView(operation, views) }
        }
    }

    fun toggleOpenState() {
        val state = sharedPreferences.getBoolean("WidgetIsOpen", false)
        // apply writes to disk later but updates the in-memory value at once, so the following
        // refreshWidget calls read the new state.
        sharedPreferences.edit().putBoolean("WidgetIsOpen", !state).apply()
    }

    fun refreshWidget(appWidgetId: Int) {
        // widgetIds is a set, so refreshing the same id twice still updates it once.
        widgetIds += appWidgetId
        try {
            // Pushed before the load so the broadcast stays alive while it runs; each push is
            // matched by one pop in onVersioningError.
            pendingResults.push(goAsync())
            // Makes this widget the value held by the decorator before the load starts.
            decorator.setValue(this)
            // If currentUser was never set because no user loaded, the lateinit access throws
            // here, and the catch skips the load and releases the pushed result.
            presenter.loadWidget(currentUser)
        } catch (e: UninitializedPropertyAccessException) {
            onVersioningError()
        }
    }

    @SuppressLint("RemoteViewLayout")
    override fun showLoadError() {
        // The error layout replaces the content on every gathered id, and then one pending result
        // is released.
        val updateView = RemoteViews(context.packageName, LayoutIds.widget_error)

        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds.toIntArray(), updateView)

        onVersioningError()
    }


}
