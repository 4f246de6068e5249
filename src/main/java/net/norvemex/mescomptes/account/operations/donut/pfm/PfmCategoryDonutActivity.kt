/*
 * Shows how an account's expenses or incomes split across categories, as a donut chart above a
 * category list, with period tabs and a bottom sheet for choosing month, trimester or custom
 * periods. The activity is the presenter's view: after injection in onCreate it is published
 * through viewDecorator between onStart and onStop, and the presenter calls the show* methods to
 * fill the header, tabs, summary and list. User choices flow back the other way: a tab sends its
 * range's period to showPeriod, and the sheet options send a PeriodType to showOperation. A view
 * flipper switches between content (child 0) and loading (child 1). Screen and button events go to
 * analytics, labelled by the operation type read from the intent.
 */
package net.norvemex.mescomptes.account.operations.donut.pfm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.tabs.TabLayout

import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.operation.donut.DonutListener
import fr.lorveto.android.common.account.operation.donut.pfm.DatePeriodPicker
import fr.lorveto.android.common.account.operation.donut.pfm.DonutView
import fr.lorveto.android.common.account.operation.donut.pfm.DonutView2
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.DateRangeDisplayModel
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutRangeDateDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.DonutCategoryGroupDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.budget.budget.BudgetType
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.entity.operation.PeriodType

import kotlin.math.hypot
import kotlin.math.min

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.operations.detail.OperationDetailActivity
import net.norvemex.mescomptes.account.operations.donut.CategoryDonutBinder
import net.norvemex.mescomptes.account.operations.donut.GreenDonutAdapter
import net.norvemex.mescomptes.account.operations.OperationsAdapter
import net.norvemex.mescomptes.databinding.ActivityPfmCategoryDonutBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The category adapter gets this activity for both of its constructor arguments. The two
 * onOperationSelected overloads handle a category pick (forwarded to the presenter) and an
 * operation pick (which opens its detail screen).
 */
class PfmCategoryDonutActivity : GreenActivity(),
    DonutView2,
    DonutListener,
    OperationsAdapter.OperationListener {

    lateinit var presenter: DonutView

    lateinit var deviceManagerPfm: DeviceInfoManager

    /**
     * Lets onStart tell the first start, which loads the donut, from later starts, which only
     * refresh.
     */
    private var firstStart = true

    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<DonutView2>

    private lateinit var binding: ActivityPfmCategoryDonutBinding

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            accountId: String,
            operationType: BudgetType
        ): Intent =
            Intent(context, PfmCategoryDonutActivity::class.java).apply {
                // These keys must match the ones read by onStart and by the operationType
                // property.
                putExtra("arg_account_id", accountId)
                putExtra("arg_operation_type", operationType)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the lateinit fields; presenter is needed a few lines below, when DatePeriodPicker
        // is built.
        AppComponentHolder.component.scopeManager
            .get(AccountComponent2::class.java)
            .createPfmComponent()
            .inject(this)

        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated, so the inflated views use it.
        setTheme(themePicker.mesComptesTheme())

        binding = ActivityPfmCategoryDonutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dateController = DatePeriodPicker(presenter, binding.customPeriodLayoutView)
        setupToolbar(binding.toolbar)
        setupRecyclerView()
        setupBottomSheet()
        categoryDonutBinder.bindViews(binding.pfmDonut.categoryDonutContainer)
        // The enter transition waits until the donut pre-draw listener calls
        // supportStartPostponedEnterTransition, so the shared "donut" element is laid out before
        // it animates.
        supportPostponeEnterTransition()
        bindClickListeners()
        trackInitialScreen(operationType)
    }

    override fun onStart() {
        super.onStart()
        // viewDecorator holds this activity only from onStart until onStop, where it is set back
        // to null.
        viewDecorator.setValue(this)

        if (firstStart) {
            firstStart = false
            presenter.showDonutType(operationType, intent.requireStringExtra("arg_account_id"))
        } else {
            presenter.refresh()
        }
    }

    override fun onStop() {
        viewDecorator.setValue(null)

        super.onStop()
    }

    /**
     * super is not called, so Back does not finish the activity here; in this class only close()
     * calls finish().
     */
    override fun onBackPressed() {
        presenter.showLoading()
    }

    override fun onOperationSelected(operation: AccountOperation?) {
        // When the operation and its year are non-null, that value is resolved with getString and
        // recorded as the "Categorie.type" parameter. The presenter gets the category, or null
        // when the operation is null.
        operation?.year?.let { getString(it) }?.let { cat ->
            analyticsWrapper.addParam("Categorie.type", cat)
        }
        presenter.showCategory(operation?.category())
    }

    override fun onOperationSelected(operationDisplayModel: OperationDisplayModel) {
        startActivity(
            OperationDetailActivity.newIntent(
                this,
                operationDisplayModel.operationDisplayModel.id,
                operationDisplayModel.operationDisplayModel.accountId
            )
        )
    }

    override fun showSummary(donutCategoryGroupDisplayModel: DonutCategoryGroupDisplayModel, withAnimation: Boolean) {
        // Child 0 is the content page; showLoading switches to child 1.
        binding.viewFlipper.displayedChild = 0

        // The name must match the shared-element name used by the transition that was postponed in
        // onCreate.
        ViewCompat.setTransitionName(categoryDonutBinder.categoryDonut, "donut")
        categoryDonutBinder.bindDonutDefault(donutCategoryGroupDisplayModel, this)

        // A single listener instance stays registered and returns true, so it runs before every
        // draw. On phones it keeps the list's top padding equal to the donut container's height, so
        // the first item starts just below the donut.
        binding.pfmDonut
            .categoryDonutContainer
            .viewTreeObserver
            .apply { removeOnPreDrawListener(donutPreDrawListener) }
            .addOnPreDrawListener(donutPreDrawListener)
    }

    /**
     * This runs on every pre-draw pass, so the padding follows the container's height if the
     * donut's size changes.
     */
    private val donutPreDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (deviceManagerPfm.isPhone) {
            binding.pfmDonut.categoriesRecyclerView.setPadding(
                0,
                binding.pfmDonut.categoryDonutContainer.height,
                0,
                0
            )
        }
        supportStartPostponedEnterTransition()
        true
    }

    override fun showAccountList(categoryGroupDisplayModelList: List<OnlineReviewMarker>) {
        // The new list is shown from its first item, and the donut's scroll offset is reset to
        // match.
        categoryAdapter.setItems(categoryGroupDisplayModelList.toMutableList())
        binding.pfmDonut.categoriesRecyclerView.scrollToPosition(0)
        with(binding.pfmDonut.categoryDonutContainer) {
            translationY = 0f
        }
    }

    private val operationType by lazy {
        // API 33 and above use the typed lookup. Older versions cast, and a missing or wrong-typed
        // extra gives null, so both paths fall back to DEPENSES.
        when {
            Build.VERSION.SDK_INT >= 33 ->
                intent.getSerializableExtra("arg_operation_type", BudgetType::class.java)

            else -> intent.getSerializableExtra("arg_operation_type") as? BudgetType
        } ?: BudgetType.DEPENSES
    }

    override fun showCategoryTitle(categoryName: String) {
        when (operationType) {
            // The category name fills the %s of the screen path and is also sent as the
            // "Categorie.type" parameter.
            BudgetType.DEPENSES ->
                """Releve operations/depenses/repartition des depenses/%s""".format(categoryName)
                    .run { trackScreen("PFM", this, mapOf("Categorie.type" to categoryName)) }

            else ->
                """Releve operations/recettes/repartition des recettes/%s""".format(categoryName)
                    .run { trackScreen("PFM", this, mapOf("Categorie.type" to categoryName)) }
        }
    }

    private fun trackInitialScreen(budgetType: BudgetType) {
        when (budgetType) {
            BudgetType.DEPENSES -> trackScreen("PFM", "Releve operations/depenses/repartition des depenses")

            else -> trackScreen("PFM", "Releve operations/recettes/repartition des recettes")
        }
    }

    override fun showSubCategoryTitle(categoryName: String, subCategory: String) {
        when (operationType) {
            // The screen path holds the parent category, while only the subcategory goes into the
            // "Categorie.typesubcat" parameter.
            BudgetType.DEPENSES -> """Releve operations/depenses/repartition des depenses/%s""".format(categoryName)
                .run { trackScreen("PFM", this, mapOf("Categorie.typesubcat" to subCategory)) }

            else -> """Releve operations/recettes/repartition des recettes/%s""".format(categoryName)
                .run { trackScreen("PFM", this, mapOf("Categorie.typesubcat" to subCategory)) }
        }
    }

    override fun showPeriodList(ranges: List<DateRangeDisplayModel>) {
        with(binding.tabs) {
            // Tabs are rebuilt in the order of ranges, so tab.position indexes ranges directly.
            // The old listeners are cleared so they do not keep pointing at an earlier list.
            removeAllTabs()
            clearOnTabSelectedListeners()
            ranges.forEach { range ->
                addTab(newTab().setText(range.range))
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Reselecting the current tab also hides loading; showMonthPeriod depends on
                    // this when it reselects the current tab.
                    presenter.hideLoading()
                    presenter.showPeriod(ranges[tab.position].donutPeriod)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.showPeriod(ranges[tab.position].donutPeriod)
                }
            })

            // The tab is chosen after the new tabs are laid out, and selecting it triggers the
            // listener above for the last range.
            viewTreeObserver.addOnPreDrawListener(PreDrawTabSelector(this))
        }
    }

    override fun showHeader(title: String, subTitle: String) {
        this.title = title
        supportActionBar?.subtitle = subTitle
    }

    override fun showChart(displayModel: PfmDonutRangeDateDisplayModel) {
        dateController.bind(this, displayModel)
    }

    override fun showLoading() {
        binding.viewFlipper.displayedChild = 1
    }

    override fun close() {
        finish()
    }

    override fun showPeriodTitle(trackingMessage: String) {
        trackClick(trackingMessage)
    }

    private fun trackClick(message: String) {
        // The %s in message is replaced by the type label. For example, "%s - repartition par
        // mois" becomes the expenses or incomes label followed by " - repartition par mois".
        val screenName: String = String.format(message, detailsLabel)
        trackButton(screenName)
    }

    private val categoryDonutBinder = CategoryDonutBinder()

    private val categoryAdapter = GreenDonutAdapter(this, this)

    private fun setupRecyclerView() = with(binding.pfmDonut.categoriesRecyclerView) {
        layoutManager = LinearLayoutManager(this@PfmCategoryDonutActivity)
        adapter = categoryAdapter

        // The touch forwarding and the scroll effect on the donut are set up only on phones. On
        // phones the list is padded so the donut shows through above it.
        if (deviceManager.isPhone) {
            // Touches above the first list item are forwarded to the donut drawn behind the list.
            setOnTouchListener { _, event ->
                val action = event.action
                // Touches on or below the first row's top stay with the list. Touches above that
                // row, or on an empty list, go to the donut.
                if (binding.pfmDonut.categoriesRecyclerView.getChildAt(0) != null &&
                    event.y >= binding.pfmDonut.categoriesRecyclerView.getChildAt(0).top
                ) {
                    false
                } else {
                    val donutPosition = categoryDonutBinder.categoryDonut
                    // This maps list coordinates to donut coordinates. With donut left 40, top 20
                    // and container y -30, a touch at (100, 50) becomes (60, 60).
                    event.offsetLocation(
                        (-donutPosition.left).toFloat(),
                        (-donutPosition.top - binding.pfmDonut.categoryDonutContainer.y)
                    )
                    categoryDonutBinder.categoryDonut.onTouchEvent(event)
                    // Move events return false so the list can still scroll. Other events are
                    // consumed after the donut has handled them.
                    action != MotionEvent.ACTION_MOVE
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    with(binding.pfmDonut.categoryDonutContainer) {
                        // The donut moves up at a third of the scroll speed and never goes below
                        // its resting position. From 0 with dy 30 it goes to -10. Then dy -60
                        // gives min(0, 10), which is 0.
                        translationY =
                            min(0f, translationY - dy / 3f)
                    }
                }
            })
        }
    }

    /* Selects the tab at the last index on the first pre-draw pass, then unregisters itself. */
    private class PreDrawTabSelector(private val tabLayout: TabLayout) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing the listener first means the selection happens only on the first pass. The
            // safe call skips the selection when getTabAt returns null.
            tabLayout.viewTreeObserver.removeOnPreDrawListener(this)
            tabLayout.getTabAt(tabLayout.tabCount - 1)?.select()
            return true
        }
    }

    /**
     * This supplies the label that trackClick puts into its %s placeholder.
     */
    private val detailsLabel by lazy {
        when (operationType) {
            BudgetType.DEPENSES -> getString(R.string.analytics_pfm_calendar_details_expenses)
            BudgetType.RECETTES -> getString(R.string.analytics_pfm_calendar_details_incomes)
        }
    }

    private fun setupBottomSheet() {
        with(BottomSheetBehavior.from<View>(binding.pfmDonutBottomSheet.root)) {
            sheetBehavior = this
            // The sheet starts hidden. toggleBottomSheet switches it between expanded and hidden
            // only, never collapsed.
            state = STATE_HIDDEN
            addBottomSheetCallback(OverlayBottomSheetCallback(binding, this@PfmCategoryDonutActivity))
        }
    }

    private lateinit var dateController: DatePeriodPicker

    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    private fun bindClickListeners() = with(binding) {

        // Closing the custom-period panel goes back to the month view. The open view only toggles
        // the sheet.
        customPeriodCloseView.setOnClickListener {
            onMonthOptionClicked(this@PfmCategoryDonutActivity, it)
        }

        customPeriodOpenView.setOnClickListener {
            onPeriodChoiceClicked(this@PfmCategoryDonutActivity, it)
        }

        with(pfmDonutBottomSheet) {
            avatarImage.setOnClickListener {
                onSheetToggleClicked(this@PfmCategoryDonutActivity, it)
            }

            titleText.setOnClickListener {
                onCustomPeriodClicked(this@PfmCategoryDonutActivity, it)
            }

            footerText.setOnClickListener {
                onTrimesterClicked(this@PfmCategoryDonutActivity, it)
            }

            subtitleText.setOnClickListener {
                onMonthClicked(this@PfmCategoryDonutActivity, it)
            }
        }
    }

    private fun onSheetToggleClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
        toggleBottomSheet()
    }

    private fun toggleBottomSheet() {
        // Any state other than expanded, including collapsed or mid-drag, leads to expanded.
        sheetBehavior.setState(
            if (sheetBehavior.state == STATE_EXPANDED) STATE_HIDDEN
            else STATE_EXPANDED
        )
    }

    private fun onCustomPeriodClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
        trackClick("%s - repartition par periode personnalisee")
        showTrimesterPeriod(view)
    }

    private fun onTrimesterClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
        trackClick("%s - repartition par trimestre")
        selectTrimester()
    }

    private fun onPeriodChoiceClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
        trackClick("%s - repartition choix periode")
        toggleBottomSheet()
    }

    private fun onMonthClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
        trackClick("%s - repartition par mois")
        selectMonth()
    }

    private fun onMonthOptionClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
        showMonthPeriod()
    }

    private fun showMonthPeriod() = with(binding) {
        // The delayed transition animates the hiding of the custom-period panel below.
        TransitionManager.beginDelayedTransition(rootLayout)
        pfmDonutBottomSheet.statusImage.showCheckIcon()
        presenter.showOperation(
            PeriodType.MONTH
        )

        customPeriodLayoutView.visibility = View.GONE
        // Reselecting the current tab makes onTabReselected hide loading and reload that tab's
        // range.
        tabs.getTabAt(tabs.selectedTabPosition)?.select()
    }

    private fun showTrimesterPeriod(v: View) {
        sheetBehavior.setState(STATE_HIDDEN)
        binding.pfmDonutBottomSheet.iconImage.showCheckIcon()
        presenter.showOperation(
            PeriodType.TRIMESTER
        )

        // The reveal starts at the clicked view's horizontal centre. For example, left 100, width
        // 200 and height 80 give centre (200, 40) and a radius of hypot(200, 40), about 204.
        val x = v.left + v.width / 2
        val y = (v.height) / 2

        val hypotenuse = hypot(x.toDouble(), y.toDouble()).toFloat()

        val animator = ViewAnimationUtils
            .createCircularReveal(binding.customPeriodLayoutView, x, y, 0f, hypotenuse)

        with(binding.customPeriodLayoutView) {
            // The panel is made visible before the reveal starts, so the growing circle shows it.
            visibility = View.VISIBLE
        }

        animator.start()
    }

    /**
     * All three icons are hidden first, then the receiver is shown again, so exactly one check
     * icon stays visible even when the receiver is one of those three.
     */
    private fun View.showCheckIcon() = with(binding.pfmDonutBottomSheet) {
        iconImage.visibility = View.GONE
        badgeImage.visibility = View.GONE
        statusImage.visibility = View.GONE

        visibility = View.VISIBLE
    }

    private fun selectTrimester() {
        binding.pfmDonutBottomSheet.badgeImage.showCheckIcon()

        TransitionManager.beginDelayedTransition(binding.rootLayout)

        // This also closes a custom panel opened by showTrimesterPeriod, so only the chosen
        // option's check and content remain.
        binding.customPeriodLayoutView.visibility = View.GONE
        sheetBehavior.setState(STATE_HIDDEN)
        presenter.showOperation(
            PeriodType.TRIMESTER
        )
    }

    private fun selectMonth() {
        binding.pfmDonutBottomSheet.statusImage.showCheckIcon()

        TransitionManager.beginDelayedTransition(binding.rootLayout)

        with(binding.customPeriodLayoutView) {
            visibility = View.GONE
        }
        sheetBehavior.setState(STATE_HIDDEN)
        presenter.showOperation(
            PeriodType.MONTH
        )
    }

    private class OverlayBottomSheetCallback(
        private val binding: ActivityPfmCategoryDonutBinding,
        private val activity: PfmCategoryDonutActivity
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) = with(binding) {
            // BottomSheetBehavior reports offsets from -1 to 0 between hidden and collapsed. Only
            // the collapsed-to-expanded range (0 to 1) fades the overlay in step with the sheet.
            if (slideOffset in 0f..1f) {
                overlayView.alpha = slideOffset
                overlayView.visibility = View.VISIBLE
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) = with(binding) {
            when (newState) {
                STATE_COLLAPSED -> Unit

                STATE_EXPANDED -> {
                    overlayView.alpha = 1f
                    overlayView.visibility = View.VISIBLE
                    // Tapping the dimmed overlay while the sheet is expanded hides the sheet.
                    overlayView.setOnClickListener {
                        onCollapseClicked(activity, it)
                    }
                    // This moves accessibility focus to the sheet's date text when the sheet
                    // opens.
                    pfmDonutBottomSheet.dateText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }

                STATE_HIDDEN -> with (overlayView) {
                    // The overlay is made transparent and gone when hidden, so it no longer
                    // catches touches meant for the screen below.
                    alpha = 0f
                    visibility = View.GONE
                }

                else -> Unit
            }
        }

        private fun onCollapseClicked(activity: PfmCategoryDonutActivity, view: View) = with(activity) {
            sheetBehavior.setState(STATE_HIDDEN)
        }
    }
}
