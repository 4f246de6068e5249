/*
 * Builds the dashboard from the session user's widget configuration and passes banner and cashback
 * results on to the DashboardView. refresh reads the profile, filters and sizes the widgets, then
 * either packs them into pages of a 3-by-4 cell grid through layoutRows and placeWidget or hands
 * the list over unpaged, and finally chooses the incomplete-profile or content state. The banner
 * and cashback presenters call back into this class through the weak views registered in init,
 * which leads to showBanners and showStatistics. Slideshow clicks are forwarded to the banner
 * presenter.
 */
package net.norvemex.mescomptes.dashboard

import android.content.res.Resources
import android.graphics.Point
import android.view.View
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.CashbackWidgetStatisticsDisplayModel
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardRefreshDelegate
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardView as CashbackDashboardView
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.WeakDashboardView
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel
import fr.lorveto.celebrus.slideshow.infrastructure.BannerPresenter
import fr.lorveto.celebrus.slideshow.infrastructure.BannerView
import fr.lorveto.celebrus.slideshow.infrastructure.WeakBannerView
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.core.entity.dashboard.WidgetType
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.lang.ref.WeakReference
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CashbackWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.LastLoginDisplayModel

class DashboardPresenter(private val configurationInteractor: DashboardWidgetInteractor, private val view: DashboardView,
                         private val repository: SessionStore, private val resources: Resources,
                         private val deviceManager: DeviceInfoManager, private val featureFlipper: FeatureFlipper,
                         private val dateFormatter: DateFormatter, private val accountListDetailInteractor: AccountsInteractor,
                         private val celebrusSlideshowController: BannerPresenter, celebrusSlideshowView: WeakBannerView,
                         private val cashbackStatisticsController: DashboardRefreshDelegate, cashbackView: WeakDashboardView) : DashboardRefresher, BannerView, CashbackDashboardView, SlideshowCallbacks, DashboardLoader {

    init {
        // Registers this presenter, through weak references, as the view of both delegates so that
        // their results come back to the overrides below.
        celebrusSlideshowView.setView(WeakReference<BannerView>(this))
        cashbackView.setView(WeakReference<CashbackDashboardView>(this))
    }

    override fun showBanners(displayModels : List<BannerDisplayModel>) {
        // Wraps all banners into one slideshow model and passes this presenter as the target for
        // its click callbacks.
        view.showSlideshow(CelebrusDashboardSlideshowDisplayModel(displayModels), this)
    }

    override fun showStatistics(displayModel: CashbackWidgetStatisticsDisplayModel) {
        view.showCashbackTile(CashbackWidgetDisplayModel(resources.getString(R.string.cashback_title), displayModel))
    }


    override fun refresh() {
        // Clears the progress state first; showError turns it back on.
        view.hideProgress()
        val widgets = mutableListOf<WidgetConfiguration>()
        val sizes = mutableListOf<Point>()
        try {
            val currentUser = repository.profile
            val apiWidgets = configurationInteractor.getDashboardWidgets(currentUser, deviceManager.isTablet)
            val welcomeText = buildWelcomeMessage(currentUser)

            // Keeps widgets and sizes index-aligned, because layoutRows reads sizes[i] as the
            // footprint of widgets[i].
            apiWidgets.filter { it.isWidgetVisible }.forEach {
                widgets.add(it)
                sizes.add(getWidgetSize(it))
            }
            // On large layouts a CASHBACK tile is appended last and the widgets are packed into
            // pages, and cashback statistics are fetched only when the view invokes the given
            // action; otherwise they are fetched at once and the list is shown without paging.
            if (deviceManager.isLargeLayout) {
                val cashbackWidget = WidgetConfiguration(WidgetType.CASHBACK)
                widgets.add(cashbackWidget)
                sizes.add(getWidgetSize(cashbackWidget))

                view.showWidgetsWithAction(layoutRows(widgets, sizes), welcomeText) { cashbackStatisticsController.refresh() }
            } else {
                view.showWidgets(LastLoginDisplayModel(date = welcomeText), widgets)
                cashbackStatisticsController.refresh()
            }

            // On non-tablet devices with CELEBRUS_REBOND_DASHBOARD enabled, the banner is closed
            // after each refresh.
            if (featureFlipper.isEnabled(FeatureFlag.CELEBRUS_REBOND_DASHBOARD) && !deviceManager.isTablet)
                celebrusSlideshowController.closeBanner()

            if (isProfileIncomplete(currentUser))
                view.showIncompleteProfile()
            else
                view.showContent()

        } catch (e: SessionStore.SessionException) {
            // No session available: nothing is displayed
        }

    }

    override fun load(){
        // Only dismisses the banner, and only on phones; the widgets themselves come from refresh.
        if (deviceManager.isPhone) celebrusSlideshowController.dismissBanner()
    }

    private fun buildWelcomeMessage(currentUser: User): String {
        val baseWelcomeMessage = resources.getString(R.string.widget_last_login)

        // Fills the formatted last visit into the last-login format string; a user with no
        // lastVisit gets the generic welcome string instead.
        return currentUser.lastVisit
                ?.let { String.format(baseWelcomeMessage, dateFormatter.formatDateWithHourMinuteNullable(it)) }
                ?: resources.getString(R.string.dashboard_welcome)
    }

    /**
     * Returns the footprint as read by placeWidget: x is the height in grid rows and y is the
     * width in columns, so (1, 2) is one row tall and two cells wide, and MAIN_ACCOUNT's (2, 2) is
     * a 2-by-2 block. Types that are not listed take a single cell.
     */
    private fun getWidgetSize(widget: WidgetConfiguration): Point {
        return when (widget.widgetType) {
            WidgetType.INCOMING,
            WidgetType.EXPENSE,
            WidgetType.INCOMING_NEW_PFM,
            WidgetType.WEALTH_BPF,
            WidgetType.EXPENSE_NEW_PFM,
            WidgetType.CARD -> createPoint(1, 2)
            WidgetType.MAIN_ACCOUNT -> createPoint(2, 2)
            WidgetType.DYNACAAP,
            WidgetType.CONSEIL_BPF,
            WidgetType.STRATEGY_BPF,
            WidgetType.CONTACT_BPF,
            WidgetType.ACCOUNT,
            WidgetType.CLUB_PRO,
            WidgetType.MAG_PRO,
            WidgetType.EXPERTS_BPF,
            WidgetType.SUBSCRIPTION_BPF,
            WidgetType.EMPTY -> createPoint(1, 1)
            WidgetType.SYNTHESIS -> getDefaultSize()
            WidgetType.CARBON_FOOTPRINT -> createPoint(1, 3)
            else -> createPoint(1, 1)
        }
    }

    private fun getDefaultSize(): Point {

        // A synthesis tile spans a whole 4-cell row when aggregation is enabled, the segment is
        // not PRO and the user has no aggregation yet; otherwise it is two cells wide.
        val numberOfAccounts =
            if (featureFlipper.isEnabled(FeatureFlag.AGGREGATION) && repository.segment != ProfileType.PRO && !accountListDetailInteractor.hasAggregation())  4 else 2

        return createPoint(1, numberOfAccounts)
    }

    /**
     * Walks the 12 cells of a page in reading order and tries the current widget at each one. A
     * widget that does not fit stays current for the next cell, and a free cell it skipped gets a
     * 1-by-1 EMPTY filler. Example: MAIN_ACCOUNT (2,2), CARD (1,2) and CASHBACK (1,1) give one
     * page: the block takes cells 0, 1, 4 and 5, CARD takes 2 and 3, CASHBACK lands on 6, and
     * cells 7 to 11 become EMPTY.
     */
    private fun layoutRows(widgetDisplayModels: List<WidgetConfiguration>, sizeList: MutableList<Point>): List<DashboardPageDisplayModel> {
        val rows = mutableListOf<DashboardPageDisplayModel>()
        // Occupancy of the current page: 3 rows of 4 cells, indexed [row][column].
        val rowsMatrix = Array(3) { BooleanArray(4) { false } }
        var viewHolderModels = mutableListOf<WidgetConfiguration>()
        var pageSizes = mutableListOf<Point>()

        var placeState = 0
        var rowIndex = 0

        // Keeps looping after the last widget until the page in progress reaches placeState 12,
        // because a page is only emitted at that point.
        while (widgetDisplayModels.size > rowIndex || placeState > 0) {

            val placeResult: Int = if (widgetDisplayModels.size > rowIndex) {
                val widget = widgetDisplayModels[rowIndex]
                val widgetSize = sizeList[rowIndex]
                val testPlace = placeWidget(rowsMatrix, widgetSize, placeState, true)

                if (testPlace > 0) {
                    viewHolderModels.add(widget)
                    pageSizes.add(widgetSize)
                    rowIndex++
                }
                testPlace
            } else {
                // With apply false, placeWidget never marks the grid and always returns -1, which
                // drives the EMPTY padding below.
                placeWidget(rowsMatrix, createPoint(1, 1), placeState, false)
            }

            if (placeResult < 0 && placeState < 12) {
                val y = placeState / 4
                val x = placeState % 4
                // Only a free cell gets a filler; cells already covered by a larger widget get
                // nothing. The filler is not marked in the grid.
                if (rowsMatrix[y][x].not()) {
                    viewHolderModels.add(WidgetConfiguration(WidgetType.EMPTY))
                    pageSizes.add(createPoint(1, 1))
                }
            }
            placeState++

            if (placeState == 12) {
                rows.add(createRowModel(viewHolderModels, pageSizes))
                //Reset everything !
                placeState = 0
                viewHolderModels = mutableListOf()
                pageSizes = mutableListOf<Point>()

                for (y in 0 until 3) {
                    for (x in 0 until 4) {
                        rowsMatrix[y][x] = false
                    }
                }
            }
        }
        return rows
    }

    /**
     * Returns 1 after marking the cells, or -1 when the start cell is taken, the footprint would
     * leave the grid or overlap one of the checked cells, or apply is false. A width of 4 is only
     * accepted at column 0.
     */
    private fun placeWidget(grid: Array<BooleanArray>, widgetSize: Point, placeState: Int, apply: Boolean): Int {
        val y = placeState / 4
        val x = placeState % 4
        if (grid[y][x]) {
            return -1
        }
        when (widgetSize.x) {
            2 -> {
                if (y == 2 || grid[y + 1][x])
                    return -1
            }
        }
        when (widgetSize.y) {
            2 -> {
                if (x == 3 || grid[y][x + 1])
                    return -1
            }
            4 -> {
                if (x > 0 || grid[y][x + 1] || grid[y][x + 2] || grid[y][x + 3])
                    return -1
            }
        }

        if (apply.not()) return -1

        // Marks the start cell, the cell below for height 2, the right-hand neighbours for widths
        // 2 and 4, and the diagonal cell for a 2-by-2 block.
        grid[y][x] = true

        if (widgetSize.x == 2) grid[y + 1][x] = true
        if (widgetSize.x == 2 && widgetSize.y == 2) grid[y + 1][x + 1] = true
        if (widgetSize.y == 2) grid[y][x + 1] = true
        if (widgetSize.y == 4) {
            grid[y][x + 1] = true
            grid[y][x + 2] = true
            grid[y][x + 3] = true
        }
        return 1
    }

    private fun createPoint(x: Int, y: Int): Point {
        val point = Point()
        point.x = x
        point.y = y
        return point
    }

    private fun createRowModel(viewHolderModelList: MutableList<WidgetConfiguration>,
                               sizeList: MutableList<Point>): DashboardPageDisplayModel =
            DashboardPageDisplayModel(viewHolderModelList, sizeList)

    /**
     * DYNACAAP and CONSEIL_BPF widgets are shown only on tablets; all other types are always
     * visible.
     */
    private val WidgetConfiguration.isWidgetVisible: Boolean
        get() = !(widgetType == WidgetType.DYNACAAP || widgetType == WidgetType.CONSEIL_BPF) || deviceManager.isTablet

    /**
     * True for a guest, or when any of the CARDS, ACCOUNT_SPECIFICATION or MARKET_DATA flags is
     * disabled; refresh then shows the incomplete-profile state instead of the content.
     */
    private fun isProfileIncomplete(currentUser: User) = currentUser.isGuest ||
            !featureFlipper.isEnabled(FeatureFlag.CARDS) ||
            !featureFlipper.isEnabled(FeatureFlag.ACCOUNT_SPECIFICATION) ||
            !featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)

    private companion object {
        private const val MAX_VISIBLE_ITEMS = 8
    }

    override fun showError() {
        // Shows the progress state again, undoing the hideProgress call at the start of refresh.
        view.showProgress()
    }

    override fun onUrlClicked(bannerMessage: String) {
        // The three slideshow callbacks hand the message, the clicked view or the tracking content
        // to the banner presenter.
        celebrusSlideshowController.showBanner(bannerMessage)
    }

    override fun onLinkClicked(clickedView: View, message: String) {
        celebrusSlideshowController.onBannerClicked(clickedView, message)
    }

    override fun showEmpty() {
        // An empty result is shown as the no-widgets state.
        view.showNoWidgets()
    }

    override fun onItemClicked(trackingContent: WrappedContentAction) {
        celebrusSlideshowController.trackBanner(trackingContent)
    }
}
