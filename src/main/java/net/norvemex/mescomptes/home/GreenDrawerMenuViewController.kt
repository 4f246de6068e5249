/*
 * Wires the navigation drawer's views, menu adapter and listeners, and passes the chosen menu
 * entry on to a DashboardNavigator that shows it. bindHomeViews must run first: it sets up the
 * lifecycle coroutine switcher, finds the views and fills the lateinit fields through setupDrawer.
 * It then stores the controller in viewDecorator as the HomeView2, whose overrides receive the
 * profile and the menu list. The fields selectedItem, defaultItem and menuItems are shared by
 * clicks, presenter callbacks, restoreSelection and reselectCurrent. Clicks, drawer opening and
 * profile switching also send analytics events.
 */
package net.norvemex.mescomptes.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnovex.executordecorator.ValueHolder
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.home.EndPointUrls
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.batch.BatchManager
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.multiprofile.MultiProfileUsersHelper
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.DrawerMenuItem.*
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel
import net.norvemex.mescomptes.logout.LogoutView
import net.norvemex.mescomptes.mba.MbaNavigator

/**
 * A wrapper for the drawer/menu.
 *
 * This handles drawer opening, closing and item clicks.
 */
class GreenDrawerMenuViewController(
    private val analyticsWrapper: AnalyticsTracker2,
    private val presenter: DrawerActions,
    private val viewDecorator: ValueHolder<HomeView2>,
    private val featureFlipper: FeatureFlipper,
    private val uriHelper: EndPointUrls,
    private val batchWrapper: BatchManager,
    private val sessionRepository: SessionStore,
    private val logoutInteractor: LogoutInteractor,
    private val multiProfileUsersHelper: MultiProfileUsersHelper
) : DrawerLayout.SimpleDrawerListener(), MenuAdapter.MenuListener, HomeView2 {

    /**
     * Nullable so that openDrawer, closeDrawer and isDrawerOpen do nothing before bindHomeViews;
     * isDrawerOpen then returns false.
     */
    private var drawerLayout: DrawerLayout? = null

    private lateinit var drawerHeaderLayout: View

    private lateinit var drawerMenuRecyclerView: RecyclerView

    private lateinit var userNameTextView: TextView

    private lateinit var userAvatarImageView: ImageView

    /**
     * Shows the chosen item; the Boolean from its handleItemClick decides whether showItem records
     * the selection.
     */
    private lateinit var drawerEnabledView: DashboardNavigator

    private lateinit var context: Context

    /**
     * Created once, so calling setupDrawer again keeps the same adapter and its listener.
     */
    private var menuAdapter: MenuAdapter<*>? = null

    private var selectedItem: CommonDrawerMenuItemDisplayModel? = null

    /**
     * The item to return to. selectItem clears it when the dashboard is shown and otherwise sets
     * it only while it is null. For example, with the dashboard selected, clicking TRANSFER and
     * then MARKETS leaves it on the dashboard item.
     */
    private var defaultItem: CommonDrawerMenuItemDisplayModel? = null

    private var menuItems: List<CommonDrawerMenuItemDisplayModel>? = null

    /**
     * Item type that showMenuItems selects first when nothing is selected yet; findItemByType
     * falls back to the dashboard item.
     */
    var currentMenuType: BadgeCounter? = null

    private lateinit var logoutViewController: LogoutView

    private lateinit var avatarImageView: ImageView

    lateinit var mbaIntentFactory: MbaNavigator

    private lateinit var threadManager: CoroutineSwitcher

    /**
     * Called by setupDrawer only while menuAdapter is null; clicks come back through
     * onItemClicked.
     */
    fun createMenuAdapter(): MenuAdapter<*> {
        return DashboardAdapter(
            onItemClicked = this::onItemClicked,
            batchId = batchWrapper.getInstallationId()
        )
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    fun bindHomeViews(
        activity: Activity,
        homeActivity: DashboardNavigator,
        context: Context,
        logoutViewController: LogoutView
    ) {
        // Tied to the activity lifecycle; onProfileSwitchClicked runs its logout on it.
        threadManager = LifecycleCoroutineContextSwitcher.factory.forActivity(activity)

        // This field and userAvatarImageView are found by the same R.id.drawer_avatar. showProfile
        // loads images into userAvatarImageView, while showDefaultAvatar writes to this field.
        avatarImageView = activity.findViewById(R.id.drawer_avatar)
        activity.findViewById<LinearLayout>(R.id.logoutView)
            .setOnClickListener { view -> onLogoutClicked(logoutViewController, view) }
        val viewHolder = DrawerViewHolder(
            drawerLayout = activity.findViewById(R.id.drawer_drawer_layout),
            drawerHeaderLayout = activity.findViewById(R.id.drawer_header_layout),
            drawerMenuRecyclerView = activity.findViewById(R.id.drawer_recyclerview),
            userNameTextView = activity.findViewById(R.id.drawer_username),
            userAvatarImageView = activity.findViewById(R.id.drawer_avatar)
        )
        // setupDrawer assigns the lateinit views before the holder exposes this controller, so
        // code that reads the holder finds the views already set.
        setupDrawer(homeActivity, context, viewHolder)
        viewDecorator.setValue(this)
        this.logoutViewController = logoutViewController
    }

    /**
     * Counterpart of the setValue call in bindHomeViews: drops the controller from the shared
     * holder.
     */
    fun clearViewDecorator() {
        viewDecorator.setValue(null)
    }

    fun isDrawerOpen(): Boolean {
        return drawerLayout?.isDrawerOpen(Gravity.START) == true
    }

    fun openDrawer() {
        drawerLayout?.openDrawer(Gravity.START)
    }

    // region Implementation of DrawerListener
    override fun onDrawerOpened(drawerView: View) {
        // Sent each time the drawer finishes opening, not when it starts to slide.
        analyticsWrapper.newContent("Menu")
            .withScreen("Menu/menu burger lateral gauche")
            .send()
    }
    // endregion

    private fun onLogoutClicked(logoutViewController: LogoutView, view: View) {
        logoutViewController.showLogoutDialog()
    }

    /**
     * SAVING needs the SAVING_HUB flag and INSURANCE needs the INSURANCE flag; every other item
     * type is never hidden.
     */
    private fun isFeatureHidden(item: CommonDrawerMenuItemDisplayModel): Boolean {
        return (item.menuItem == SAVING && !featureFlipper.isEnabled(FeatureFlag.SAVING_HUB))
                || (item.menuItem == INSURANCE && !featureFlipper.isEnabled(FeatureFlag.INSURANCE))
    }

    private fun getUnavailableMessage(): Int {
        return R.string.error_unavailable_feature
    }

    /**
     * Returns whether a selection was made. If a non-dashboard item is selected and the list has a
     * dashboard item, it selects that dashboard item. Otherwise it replays the stored defaultItem,
     * or returns false when there is none. Example: with MARKETS selected, it selects the
     * dashboard and defaultItem becomes null.
     */
    fun restoreSelection(bundle: Bundle? = null): Boolean {
        val defaultItem = findDefaultItem()
        return when {
            selectedItem == null || isDashboard(selectedItem!!.menuItem) || defaultItem == null -> this@GreenDrawerMenuViewController.defaultItem?.let {
                selectItem(it, bundle)
                true
            } ?: false
            else -> {
                selectItem(defaultItem, bundle)
                true
            }
        }
    }

    /**
     * For a hidden item it only shows the dialog, and no state changes. A
     * SessionStore.SessionException is swallowed, so any defaultItem update made before the throw
     * stays in place.
     */
    private fun selectItem(item: CommonDrawerMenuItemDisplayModel, bundle: Bundle?) {
        try {
            if (isFeatureHidden(item)) {
                showErrorDialog(getUnavailableMessage())
            } else {
                when {
                    // Remembers the item shown before this one as the return target, but only if
                    // no target is already set.
                    isDashboard(item.menuItem) -> defaultItem = null
                    defaultItem == null -> defaultItem = selectedItem
                }
                showItem(item, bundle)
            }
        } catch (sessionException: SessionStore.SessionException) {
            // Session errors are ignored here.
        }
    }

    /**
     * Selection runs before tracking, so the event is sent even when the item is hidden or the
     * navigator refuses it. Types with no branch send no event, and some types share a label.
     */
    private fun onItemClicked(item: CommonDrawerMenuItemDisplayModel) {
        selectItem(item, null)
        with(analyticsWrapper) {
            when (item.menuItem) {
                DASHBOARD -> trackScreen("Menu - accueil")
                ACCOUNTS_AND_CARDS -> trackScreen("Menu - comptes et cartes")
                TRANSFER -> trackScreen("Menu - virements")
                DOCUMENTS_AND_STATEMENTS -> trackScreen("Burger menu - documents et releves")
                MARKETS -> trackScreen("Menu - bourse")
                ADVISE_SPACE -> trackScreen("Menu - expertise financiere")
                PAYLIB -> trackScreen("Menu - paiement mobile")
                PAYLIB_WITH_LYFPAY -> trackScreen("Menu - paiement mobile")
                CARBON_FOOTPRINT -> trackScreen("Menu - empreinte carbone")
                CONTACT, CONTACT_AND_HELP, CONTACT_BPF_E_PRIVATE -> trackScreen("Menu - contact")
                HELP_EMERGENCY -> trackScreen("Menu - aide et urgence")
                INFORMATION_LEGAL_NOTICE -> trackScreen("Menu - securite")
                MAGAZINE -> trackScreen("Menu - actualites Banque Privee")
                SOLUTIONS -> trackScreen("Menu - solutions")
                SPONSORSHIP -> trackScreen("Menu - parrainage")
                SAVING -> trackScreen("Menu - piloter mon epargne")
                GEDEO -> trackScreen("Menu - mes demandes")
                TAILORED_ADVICE -> trackScreen("Menu - patrimoniale")
                HUB_PRODUCT -> trackScreen("Menu - offres")
                INSURANCE -> trackScreen("Menu - assurances")
                TIPSECTION -> trackScreen("Menu - astuces")
                MY_BUSINESS_ASSISTANT -> trackScreen("Menu - MBA")
                ACCOUNTS -> trackScreen("Menu - comptes")
                CARDS -> trackScreen("Menu - cartes")
                else -> Unit // Nothing to do
            }
        }
    }

    private fun onHeaderClicked(view: View) {
        // Any click on the header opens profile and parameters. The profile picture container
        // inside it may instead carry the profile switch listener.
        presenter.openProfileAndParameters()
    }

    /**
     * The parameter named context is the navigator, while androidContext is the Android Context
     * used for dialogs and MbaNavigator. The insets listener pads the header by the top system
     * inset so that its content sits below the status bar, and it returns the insets unchanged.
     */
    private fun setupDrawer(context: DashboardNavigator, androidContext: Context, drawerViewHolder: DrawerViewHolder) {
        drawerEnabledView = context
        this.context = androidContext
        mbaIntentFactory = MbaNavigator(androidContext)
        setViewMapping(drawerViewHolder)
        if (menuAdapter == null) {
            menuAdapter = createMenuAdapter()
            menuAdapter?.attachListener(this)
            drawerMenuRecyclerView.adapter = menuAdapter
        }
        drawerLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it
            ) { _, insets ->
                drawerHeaderLayout.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                insets
            }
        }
        drawerMenuRecyclerView.layoutManager = LinearLayoutManager(androidContext)
    }

    /**
     * Asks the presenter to resend the profile and menu items. Only this method hides the switch
     * icon again, because setViewMapping only ever makes it visible.
     */
    fun refreshProfileSection() {
        presenter.showProfile()
        presenter.loadMenuItems()
        if (multiProfileUsersHelper.findSecondaryProfile() == null) {
            drawerHeaderLayout.findViewById<View>(R.id.img_switch_multi_profile).visibility = View.GONE
        }
    }

    /**
     * Logs out in the background. A BnpNetworkException falls back to clearing local data, so the
     * route to the other user still opens. Any other exception skips openRoute.
     */
    private fun onProfileSwitchClicked(otherUser: User, @Suppress("UNUSED_PARAMETER") view: View) {
        analyticsWrapper.trackScreenView("Menu", "Menu - switcher profil")
        threadManager.runOnBackground {
            try {
                logoutInteractor.logout()
            } catch (e: BnpNetworkException) {
                logoutInteractor.clearLocalData()
            }
            drawerEnabledView.openRoute(otherUser.identifier)
        }
    }

    fun reselectCurrent() {
        // Replays the stored return target, if there is one, through the full selectItem checks.
        this@GreenDrawerMenuViewController.defaultItem?.let {
            selectItem(it, null)
        }
    }

    private fun setViewMapping(viewHolder: DrawerViewHolder) {
        drawerLayout = viewHolder.drawerLayout
        drawerHeaderLayout = viewHolder.drawerHeaderLayout
        drawerMenuRecyclerView = viewHolder.drawerMenuRecyclerView
        userNameTextView = viewHolder.userNameTextView
        userAvatarImageView = viewHolder.userAvatarImageView

        drawerHeaderLayout.setOnClickListener(this::onHeaderClicked)

        // The switch is offered only when there is a secondary profile and MULTI_PROFIL is
        // enabled. The listener captures the user found at bind time.
        val otherUser = multiProfileUsersHelper.findSecondaryProfile()
        if (otherUser != null && featureFlipper.isEnabled(FeatureFlag.MULTI_PROFIL)) {
            drawerHeaderLayout.findViewById<View>(R.id.img_switch_multi_profile).visibility = View.VISIBLE
            drawerHeaderLayout.findViewById<ConstraintLayout>(R.id.profile_picture_container).setOnClickListener {
                onProfileSwitchClicked(
                    otherUser,
                    it
                )
            }
        }
    }

    private fun showItem(item: CommonDrawerMenuItemDisplayModel, bundle: Bundle?) {
        // The drawer closes even when the navigator refuses the item; only an accepted item
        // becomes selected and highlighted.
        closeDrawer()
        if (drawerEnabledView.handleItemClick(item, bundle)) {
            selectedItem = item
            menuAdapter?.selectItem(item)
        }
    }

    override fun showProfile(profile: UserDisplayModel?) {
        // A null profile is ignored. A null avatar falls back to the default image, and a present
        // one is loaded by Picasso and cropped to a circle.
        if (profile != null) {
            userNameTextView.text = profile.name

            profile.avatar?.let {
                val requestCreator = Picasso.get()
                    .load(it)
                    .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
                requestCreator.into(userAvatarImageView)
            } ?: showDefaultAvatar()
        }
    }

    override fun showMenuItemSelected(build: CommonDrawerMenuItemDisplayModel) {
        selectItem(build, null)
    }

    override fun showMenuItems(menuItemDisplayModels: List<CommonDrawerMenuItemDisplayModel>) {
        menuItems = menuItemDisplayModels
        refreshMenu()
        // Makes the initial selection only while nothing is selected. It calls the navigator
        // directly, so it skips the hidden-feature check, keeps the drawer state and leaves
        // defaultItem as it is. It also records the item whatever handleItemClick returns.
        val currentItem = findItemByType(currentMenuType)
        if (currentItem != null && selectedItem == null) {
            drawerEnabledView.handleItemClick(currentItem, null)
            menuAdapter?.selectItem(currentItem)
            selectedItem = currentItem
        }
    }

    private fun refreshMenu() {
        menuAdapter?.setItems(menuItems)
        // Setting new items could drop the highlight, so the current selection is applied again.
        selectedItem?.let { menuAdapter?.selectItem(it) }
    }

    private fun showErrorDialog(messageRes: Int) {
        // Needs the context from setupDrawer. The dialog can only be closed with OK.
        AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showDefaultAvatar() {
        // Chooses the image by session segment: the BPF segments and PRO have their own images,
        // and every other segment gets the default one.
        when (sessionRepository.segment) {
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> avatarImageView.setImageResource(R.drawable.ic_avatar_profile_bpf)
            ProfileType.PRO -> avatarImageView.setImageResource(R.drawable.ic_avatar_profile_pro)
            else -> avatarImageView.setImageResource(R.drawable.ic_avatar_profile_part)
        }
    }

    private fun findItemByType(item: BadgeCounter?): CommonDrawerMenuItemDisplayModel? {
        // Example: if currentMenuType is MARKETS and the list has no MARKETS item, the dashboard
        // item is returned. With no list, the result is null.
        return menuItems?.firstOrNull { it.menuItem == item } ?: findDefaultItem()
    }

    private fun findDefaultItem(): CommonDrawerMenuItemDisplayModel? {
        return menuItems?.firstOrNull { isDashboard(it.menuItem) }
    }

    /**
     * With BFM_WEBVIEW enabled, it returns an intent for the caller to start. Otherwise it starts
     * the view activity itself, using the URL that handleUrl hands back with a visitor id, and
     * returns null. It also returns null when no URL is configured.
     */
    fun createBfmIntent(): Intent? {
        val bfmIntent: Intent?
        if (featureFlipper.isEnabled(FeatureFlag.BFM_WEBVIEW)) {
            bfmIntent = mbaIntentFactory.createBfmBeforeMbaIntent()
        } else {
            uriHelper.myBusinessAssistantUrl?.let { bfmUrl ->
                analyticsWrapper.handleUrl(bfmUrl) { urlWithVisitorId ->
                    val uriWithVisitorId = Uri.parse(urlWithVisitorId)
                    context.startActivity(mbaIntentFactory.createViewIntent(uriWithVisitorId))
                }
            }
            bfmIntent = null
        }
        return bfmIntent
    }

    fun getBfmUri(): Uri? {
        return uriHelper.productSheetCampusServicesUrl
    }

    private fun isDashboard(item: BadgeCounter) = DASHBOARD == item

    private fun trackScreen(event: String) {
        // Every menu event is sent under the "Menu" screen category.
        analyticsWrapper.trackScreenView("Menu", event)
    }
}
