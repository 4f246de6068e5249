/*
 * Drives a screen for building a buy or sell order on one security. It reads the security code and
 * order side from its intent, builds a fresh order-mask dependency scope, injects its presenters
 * and then serves as the view those presenters call back. User edits such as side, quantity,
 * amount, limit, threshold, date and list choices go to the presenters through runOnBackground,
 * while each overridden view method wraps its widget work in runOnMain. After edits and callbacks
 * that touch a required field, updateSubmitButton re-checks the visible inputs and legal-document
 * checkboxes to enable or disable the validate button. Both loaders stay up from setupLoaders
 * until showLoader swaps in the body content.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.mask.DecimalInputFilter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.OrderMaskPresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation.DirectionOfNegotiationView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationIsinPresenter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.CifViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.DiciViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.PriipsViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders.LoaderView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderController
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield.InitDateViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield.LimitFieldController
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.MaskHeaderView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.NegotiationPlaceView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderMaskView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementHeaderViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AvailabilityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.NegotiationPlaceViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.ValidityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.module.DirectionOfNegotiationModule
import fr.lorveto.bourse.transactionnel.order.mask.module.HeaderInformationModule
import fr.lorveto.bourse.transactionnel.order.mask.module.LegalDocumentsModule
import fr.lorveto.bourse.transactionnel.order.mask.module.MessageDisclaimerModule
import fr.lorveto.bourse.transactionnel.order.mask.module.MyOrderModule
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskFieldsModule
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskModule
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage.FunctionalBlockingErrorMessageActivity
import net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage.TechnicalNotBlockingErrorMessageActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderTypeExplanationActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter.NegotiationPlaceAdapter
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter.OrderTypeAdapter
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter.ValidityAdapter
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.LoadingStateSwitcher
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better.BetterMessageDisclaimerViewController
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better.BetterHeaderInformationViewController
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better.BetterMyOrderViewController
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better.BetterOrderTypeFieldViewController
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary.OrderSummaryActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.BuySellRadioBinding
import net.norvemex.mescomptes.databinding.DatePickerValidityBinding
import net.norvemex.mescomptes.databinding.EditOrderAmountBinding
import net.norvemex.mescomptes.databinding.NegotiationPlaceBinding
import net.norvemex.mescomptes.databinding.OfferBookOrderSelection
import net.norvemex.mescomptes.databinding.OrderTypeLimitThresholdBinding
import net.norvemex.mescomptes.databinding.PlaceAnOrderBinding
import net.norvemex.mescomptes.databinding.PlaceAnOrderBinding2
import net.norvemex.mescomptes.databinding.PlaceAnOrderBinding3
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The activity implements every view interface the injected presenters need, so the same instance
 * is passed as the view to OrderMaskModule, DirectionOfNegotiationModule, OrderMaskFieldsModule,
 * LegalDocumentsModule and GlobalErrorMessageViews in onCreate.
 */
class BetterOrderMaskActivity : GreenActivity(), LoaderView,
    MaskHeaderView, NegotiationPlaceView,
    DirectionOfNegotiationView, OrderMaskView,
    LegalDocumentsView, ErrorView, DismissView {
    /**
     * Main presenter. It receives side, security, negotiation place, order type, validity, date
     * and reset events, always from inside runOnBackground.
     */
    @Inject
    internal lateinit var controller: OrderMaskPresenter

    @Inject
    internal lateinit var headerController: HeaderInformationIsinPresenter
    /**
     * Created in setupLoaders, which runs only when the feature is enabled. On the disabled path
     * it is never assigned.
     */
    lateinit var loadersViewController: LoadingStateSwitcher
    /**
     * Receives the raw quantity and amount strings from the text watchers and focus listeners.
     * confirm() is also called once at startup.
     */
    @Inject
    internal lateinit var myOrderController: MyOrderController

    /**
     * Receives the raw limit and threshold strings typed into the order-type section.
     */
    @Inject
    internal lateinit var orderTypeFieldController: LimitFieldController

    /**
     * Created at field initialisation with this activity, so it exists before onCreate injects
     * anything. It is the single route between the main and background contexts here.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * The three list adapters are created together in setupRecyclerViews, and each is wired to the
     * matching on...Click method of this activity.
     */
    private lateinit var negotiationPlaceAdapter: NegotiationPlaceAdapter
    lateinit var orderTypeAdapter: OrderTypeAdapter
    private lateinit var validityAdapter: ValidityAdapter

    /**
     * Root binding of the screen. The include bindings below are views taken from it in onCreate,
     * after setContentView.
     */
    private lateinit var binding: PlaceAnOrderBinding
    internal lateinit var includeBuySellButtonsBinding: BuySellRadioBinding
    internal lateinit var includeOrderAccountBinding: PlaceAnOrderBinding2
    private lateinit var includeNegotiationPlaceBinding: NegotiationPlaceBinding
    internal lateinit var includeMyOrderBinding: EditOrderAmountBinding
    internal lateinit var includeOrderTypeBinding: OrderTypeLimitThresholdBinding
    private lateinit var includeOrderValidityBinding: DatePickerValidityBinding
    private lateinit var includeOrderConvention: OfferBookOrderSelection
    /**
     * Taken from includeOrderAccountBinding rather than from the root binding, because that
     * include nests another layout.
     */
    internal lateinit var includeOrderWithAvailabilityDetailsBinding: PlaceAnOrderBinding3

    /**
     * Read from the intent once, on first access. Both newBuyIntent and newSellIntent put this
     * extra.
     */
    private val securityCode: String by lazy {
        intent.requireStringExtra(SECURITY_CODE_EXTRA)
    }

    /**
     * Either "BUY" or "SELL" when the activity is started through the companion factories.
     * trackPageView treats any value other than "BUY" as a sale.
     */
    private val orderNature: String by lazy {
        intent.requireStringExtra(ORDER_NATURE_EXTRA)
    }

    /**
     * Holds the watcher that doAfterTextChanged returns for the quantity field. It stays null
     * until setupQuantityAndAmountWatchers runs, and only this class can assign it.
     */
    var quantityTextWatcher: TextWatcher? = null
        private set

    /**
     * Same as quantityTextWatcher, but for the amount field.
     */
    var amountTextWatcher: TextWatcher? = null
        private set


    /**
     * The tag on placeAnOrderMoneyValue records whether the buy details are expanded. For example,
     * a first click reads false, so the panel expands, the tag becomes true and the extended group
     * is shown. A second click reverses all three. beginDelayedTransition animates the visibility
     * change inside rootLayout.
     */
    private fun toggleBuyAvailabilityDetails(v: View) {
        // It must be called before the visibility change so the transition captures the start
        // state.
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        // The cast needs setupAvailabilityToggles to have stored a Boolean in the tag first.
        val shouldCollapse = includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.tag as Boolean
        if (shouldCollapse) {
            collapseBuyDetails()
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.tag = false
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyExtendedGroup.visibility = View.GONE
        } else {
            expandBuyDetails()
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.tag = true
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyExtendedGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of toggleBuyAvailabilityDetails for the sell side. Its expanded flag sits on
     * placeAnOrderQuantityValueExtended, and the view it shows or hides is
     * placeAnOrderQuantityExtendedGroup.
     */
    private fun toggleSellAvailabilityDetails(v: View) {
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        val shouldCollapse = includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.tag as Boolean
        if (shouldCollapse) {
            collapseSellDetails()
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.tag = false
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityExtendedGroup.visibility = View.GONE
        } else {
            expandSellDetails()
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.tag = true
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityExtendedGroup.visibility = View.VISIBLE
        }
    }

    /**
     * The body loader is shown at once. The presenter is then told whether the buy radio button is
     * the checked one, so any other id counts as sell.
     */
    private fun onBuySellChanged(group: RadioGroup, checkedId: Int) {
        loadersViewController.showBodyLoader()
        coroutineContextSwitcher.runOnBackground {
            controller.onSideSelected(
                checkedId == includeBuySellButtonsBinding.achatRadioButton.id
            )
        }
    }

    /**
     * The switcher toggles between scrollView and bodyLoader for the body and between header and
     * headerLoader for the header. Both loaders start visible until presenter callbacks such as
     * showLoader reveal content.
     */
    private fun setupLoaders() {
        loadersViewController = LoadingStateSwitcher(
            binding.scrollView, binding.bodyLoader, binding.header, binding.headerLoader)
        loadersViewController.showHeaderLoader()
        loadersViewController.showBodyLoader()
    }

    /**
     * Sends a screen-tracking event whose path ends in achat for "BUY" and in vente for every
     * other order nature.
     */
    private fun trackPageView() {
        when (orderNature) {
            "BUY" -> trackScreen("Passage ordre","Marches/passer un ordre/achat/etape 1")
            else -> trackScreen("Passage ordre","Marches/passer un ordre/vente/etape 1")
        }

    }

    /**
     * Each of the three lists scrolls horizontally and is not reversed. Each adapter gets a method
     * reference, so a tap on an item calls the matching on...Click with that item's string value.
     */
    private fun setupRecyclerViews() {
        includeNegotiationPlaceBinding.negotiationPlaceRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        negotiationPlaceAdapter = NegotiationPlaceAdapter(this@BetterOrderMaskActivity::onNegotiationPlaceClick)
        includeNegotiationPlaceBinding.negotiationPlaceRecyclerView.adapter = this.negotiationPlaceAdapter
        includeOrderTypeBinding.orderTypeRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        orderTypeAdapter = OrderTypeAdapter(this@BetterOrderMaskActivity::onOrderTypeClick)
        includeOrderTypeBinding.orderTypeRecyclerView.adapter = this.orderTypeAdapter
        includeOrderValidityBinding.validityRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        validityAdapter = ValidityAdapter(this@BetterOrderMaskActivity::onValidityClick)
        includeOrderValidityBinding.validityRecyclerView.adapter = this.validityAdapter
    }

    /**
     * Each text change sends the whole field text to the presenter in the background. The submit
     * button is re-evaluated on the main thread right away and does not wait for the presenter.
     */
    private fun setupQuantityAndAmountWatchers() {
        includeMyOrderBinding.quantityEditText.also { editText ->
            quantityTextWatcher = editText.doAfterTextChanged {
                coroutineContextSwitcher.runOnBackground {
                    myOrderController.setQuantity(editText.text.toString())
                }
                updateSubmitButton()
            }

            // Losing focus sends the current text again, so the presenter gets the final value
            // even without a new text change.
            editText.setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    coroutineContextSwitcher.runOnBackground { myOrderController.setQuantity(editText.text.toString()) }
                }
            }

        }

        // The amount field is wired exactly like the quantity field but calls setAmount.
        includeMyOrderBinding.amountEditText.also { editText ->
            amountTextWatcher = editText.doAfterTextChanged {
                coroutineContextSwitcher.runOnBackground {
                    myOrderController.setAmount(editText.text.toString())
                }
                updateSubmitButton()
            }

            editText.setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    coroutineContextSwitcher.runOnBackground { myOrderController.setAmount(editText.text.toString()) }
                }
            }
        }
    }

    /**
     * Limit and threshold edits forward the full text to orderTypeFieldController and then
     * re-check the submit button. No watcher references are kept for these fields.
     */
    private fun setupLimitAndThresholdWatchers() {
        includeOrderTypeBinding.editLimitEditText.doAfterTextChanged {
            coroutineContextSwitcher.runOnBackground {
                orderTypeFieldController.setLimit(includeOrderTypeBinding.editLimitEditText.text.toString())
            }
            updateSubmitButton()
        }
        includeOrderTypeBinding.editThresholdEditText.doAfterTextChanged {
            coroutineContextSwitcher.runOnBackground {
                orderTypeFieldController.setThreshold(includeOrderTypeBinding.editThresholdEditText.text.toString())
            }
            updateSubmitButton()
        }
    }

    /**
     * The expanded look uses the medium font and the reversed arrow in the end slot. The third
     * argument of the relative setter is the end drawable.
     */
    fun expandBuyDetails(){
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.typeface = ResourcesCompat.getFont(this, R.font.fonts_default_medium)
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
            null, ContextCompat.getDrawable(this, R.drawable.ic_fleche_bourse_reversed), null)
    }
    /**
     * The collapsed look uses the regular font and the plain arrow.
     */
    fun collapseBuyDetails(){
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.typeface = ResourcesCompat.getFont(this, R.font.fonts_default_regular)
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
            null, ContextCompat.getDrawable(this, R.drawable.ic_fleche_bourse), null)

    }

    /**
     * The sell-side counterpart of expandBuyDetails, applied to placeAnOrderQuantityValueExtended.
     */
    fun expandSellDetails(){
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.typeface = ResourcesCompat.getFont(this, R.font.fonts_default_medium)
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
            null, ContextCompat.getDrawable(this, R.drawable.ic_fleche_bourse_reversed), null)

    }

    /**
     * The sell-side counterpart of collapseBuyDetails.
     */
    fun collapseSellDetails(){
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.typeface = ResourcesCompat.getFont(this, R.font.fonts_default_regular)
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
            null, ContextCompat.getDrawable(this, R.drawable.ic_fleche_bourse), null)
    }

    /**
     * Called from showAvailability, so every availability update resets both panels to collapsed
     * and re-attaches their click listeners. The tag must be set before a click can reach the
     * toggle methods, which cast it to Boolean.
     */
    internal fun setupAvailabilityToggles() {
        // The tag tells whether the details are currently expanded.
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.tag = false
        collapseBuyDetails()
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyExtendedGroup.visibility = View.GONE
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderMoneyValue.setOnClickListener(::toggleBuyAvailabilityDetails)
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.tag = false
        collapseSellDetails()
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityExtendedGroup.visibility = View.GONE
        includeOrderWithAvailabilityDetailsBinding.placeAnOrderQuantityValueExtended.setOnClickListener(::toggleSellAvailabilityDetails)
    }

    /**
     * Neither target intent carries extras from this screen. The summary screen is opened only by
     * tapping the validate button, which updateSubmitButton enables or disables.
     */
    private fun setupNavigationButtons() {
        includeOrderTypeBinding.orderTypeExplanation.setOnClickListener {
            startActivity(OrderTypeExplanationActivity.createIntent(this))
        }
        binding.validateButton.setOnClickListener {
            startActivity(OrderSummaryActivity.createIntent(this))
        }
    }

    /**
     * A field counts only while its group or view is VISIBLE, so hidden fields never block
     * submission. For example, when the quantity group is visible and holds "  ", isBlank is true
     * and the method returns true, so the button is disabled. The legal-document checkboxes work
     * the same way and block until checked.
     */
    private fun isFormIncomplete(): Boolean  {
        if (includeMyOrderBinding.quantityGroup.visibility == View.VISIBLE && includeMyOrderBinding.quantityEditText.text.isBlank()) return true
        if (includeMyOrderBinding.amountGroup.visibility == View.VISIBLE && includeMyOrderBinding.amountEditText.text.isBlank()) return true
        if (includeOrderTypeBinding.orderTypeLimitGroup.visibility == View.VISIBLE && includeOrderTypeBinding.editLimitEditText.text.isBlank()) return true
        if (includeOrderTypeBinding.orderTypeThresholdGroup.visibility == View.VISIBLE && includeOrderTypeBinding.editThresholdEditText.text.isBlank()) return true
        // The date is required while datePickerEditText is visible, and that is the view
        // hideOrderDate hides. A null text also counts as blank, because isBlank()
        // != false is true for both true and null.
        if (includeOrderValidityBinding.datePickerEditText.visibility == View.VISIBLE && (includeOrderValidityBinding.datePickerEditText.text?.isBlank() != false)) return true
        // Each legal-document checkbox starts disabled when it is shown, so while it stays that
        // way it cannot be checked and the form remains incomplete.
        if (includeOrderConvention.cifCheckBox.visibility == View.VISIBLE && !includeOrderConvention.cifCheckBox.isChecked) return true
        if (includeOrderConvention.diciCheckBox.visibility == View.VISIBLE && !includeOrderConvention.diciCheckBox.isChecked) return true
        if (includeOrderConvention.priipsCheckBox.visibility == View.VISIBLE && !includeOrderConvention.priipsCheckBox.isChecked) return true

        return false
    }


    /**
     * Kotlin's && binds tighter than ||, so a reset happens for request 4444 with RESULT_OK, or
     * for request 9784 with result 3723. Request 9784 is the one hide() starts. A reset shows the
     * body loader and calls onReset in the background.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4444 && resultCode == RESULT_OK || (requestCode == 9784 && resultCode == 3723)) {
            loadersViewController.showBodyLoader()
            coroutineContextSwitcher.runOnBackground { controller.onReset() }
        }
        // The same request code with result 3789 closes this screen instead.
        if (requestCode == 9784 && resultCode == 3789) finish()
    }

    /**
     * Injection happens before super.onCreate, and the include bindings are set after
     * setContentView. Every view method the presenters call relies on those lateinit bindings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated first: the view controllers given to the modules below hold its views.
        binding = PlaceAnOrderBinding.inflate(layoutInflater)
        val app = AppComponentHolder.component
        val mainComponent = app.scopeManager

        // Any earlier OrderMaskModuleFactory is disposed and replaced with one created from
        // PortfolioComponent2, so each onCreate injects from a new order-mask scope.
        mainComponent.disposeComponent(OrderMaskModuleFactory::class.java)
        mainComponent.putComponent(
            OrderMaskModuleFactory::class.java,
            mainComponent.get(PortfolioComponent2::class.java).createOrderMaskComponent()
        )

        // The view controllers built here get sub-bindings of the screen and the shared
        // coroutineContextSwitcher. The factory's screen component then injects the four @Inject
        // fields.
        mainComponent.get(OrderMaskModuleFactory::class.java)
            .createOrderMaskScreen(
                OrderMaskModule(this,this),
                HeaderInformationModule(
                    BetterHeaderInformationViewController(
                        this,
                        this,
                        binding.header,
                        binding.negotiationPlace,
                        coroutineContextSwitcher
                    )
                ), DirectionOfNegotiationModule(this),
                MyOrderModule(
                    BetterMyOrderViewController(
                        this,
                        binding.order,
                        coroutineContextSwitcher
                    )
                ),
                OrderMaskFieldsModule(
                    BetterOrderTypeFieldViewController(
                        this,
                        binding,
                        binding.orderType,
                        coroutineContextSwitcher
                    ), this, this
                ),
                MessageDisclaimerModule(
                    BetterMessageDisclaimerViewController(
                        binding,
                        coroutineContextSwitcher
                    )
                ), LegalDocumentsModule(this),
                GlobalErrorMessageViews(this, this)
            ).inject(this)

        // super.onCreate runs only after injection has completed.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        includeBuySellButtonsBinding = binding.buySellButtons
        includeOrderAccountBinding = binding.placeAnOrderAccount
        includeNegotiationPlaceBinding = binding.negotiationPlace
        includeMyOrderBinding = binding.order
        includeOrderTypeBinding = binding.orderType
        includeOrderValidityBinding = binding.orderDate
        includeOrderConvention = binding.convention
        // The availability binding is read through the account include, not from the root binding.
        includeOrderWithAvailabilityDetailsBinding = includeOrderAccountBinding.includePlaceOrderWithAvailability


        setupToolbar(binding.toolbar.toolbar)

        // The extra defaults to true, so intents from newBuyIntent or newSellIntent take the
        // normal path. When it is false, only a non-cancellable dialog is shown, and its OK button
        // finishes the activity. No watchers, adapters, loaders or presenter calls are set up on
        // that path.
        if (!intent.getBooleanExtra(FEATURE_ENABLED_EXTRA, true)) {
            super.showDialog()
            AlertDialog.Builder(this, getDialogTheme())
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .show()
        } else {
            // The watchers are attached before any presenter call, so text the presenters later
            // set in these fields also reaches myOrderController and updateSubmitButton.
            setupQuantityAndAmountWatchers()
            trackPageView()
            setupRecyclerViews()
            setupLimitAndThresholdWatchers()
            applyLimitInputFilters()
            setupNavigationButtons()
            setupLoaders()
            // Removing the key listener stops typing in the date field. Its value comes from the
            // date picker or from showLimit and showThreshold.
            includeOrderValidityBinding.datePickerEditText.keyListener = null
            launchMarketDataService(securityCode)
            // This starts the presenter flow. Its later callbacks, such as showBuy or showSell,
            // fill in the screen.
            coroutineContextSwitcher.runOnBackground { controller.onSecuritySelected(securityCode, orderNature) }
        }
    }

    /**
     * Called from showBuy and showSell after they set the checked radio button. Because the
     * listener is attached afterwards, that first programmatic check does not call
     * onBuySellChanged.
     */
    private fun setupBuySellButtons() {

        includeBuySellButtonsBinding.radioGroupButtons.setOnCheckedChangeListener { group, checkedId ->
            onBuySellChanged(group, checkedId)
        }
    }

    /**
     * Runs the same setup as onCreate again.
     */
    fun setupMyOrderWatchers() {
        setupQuantityAndAmountWatchers()
    }

    /**
     * The date field is shown empty with a calendar icon, and the picker opens at once. A later
     * tap reopens it. Since the visible field is blank, updateSubmitButton disables validation
     * until a date is set.
     */
    override fun showOrderDateField(viewModel: InitDateViewModel) {
        coroutineContextSwitcher.runOnMain {
            includeOrderValidityBinding.datePickerEditText.visibility = View.VISIBLE
            includeOrderValidityBinding.datePickerEditText.setText("")
            includeOrderValidityBinding.datePickerEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(this@BetterOrderMaskActivity, R.drawable.ic_icon_calendrier), null
            )
            includeOrderValidityBinding.datePickerEditText.setOnClickListener { showDatePicker(viewModel) }
            showDatePicker(viewModel)
            updateSubmitButton()
        }
    }

    /**
     * The dialog opens on the view model's date, and its selection goes to
     * controller.onDateSelected in the background. Android's DatePicker months are zero-based, so
     * 5 March reaches the presenter as month 2. minDate and maxDate take milliseconds since the
     * epoch.
     */
    private fun showDatePicker(viewModel: InitDateViewModel) {
        val datePickerDialog = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
            coroutineContextSwitcher.runOnBackground { controller.onDateSelected(year, monthOfYear, dayOfMonth) }
        }, viewModel.year, viewModel.month, viewModel.dayOfMonth)
        datePickerDialog.datePicker.minDate = viewModel.min
        datePickerDialog.datePicker.maxDate = viewModel.max
        datePickerDialog.show()
    }

    /**
     * Downloads the DICI document using the view model's URL and cookies. Its error callback
     * re-enables the DICI checkbox, so a failed download leaves the user able to tick it.
     */
    private fun showPdf(viewModel: DiciViewModel)  {

        PdfUtils.downloadPdf(
            url = viewModel.diciUrl,
            context = this,
            cookie = viewModel.cookies,
            messageRes = R.string.legal_notice_no_pdf_file,
            onErrorCallback = {
                includeOrderConvention.diciCheckBox.isEnabled = true
            }
        )
    }

    /**
     * Both the limit and threshold fields get a DecimalInputFilter(4) appended to their existing
     * filters. Using += keeps any filters already set in the layout.
     */
    private fun applyLimitInputFilters() {
        // The filters property is an array, and += assigns a new array holding the old filters
        // plus this one.
        includeOrderTypeBinding.editLimitEditText.filters += DecimalInputFilter(4)
        includeOrderTypeBinding.editThresholdEditText.filters += DecimalInputFilter(4)
    }

    /**
     * Opens the CIF document in a PDF viewer. The error callback re-enables the CIF checkbox.
     */
    private fun showCifDocument(path: String) {
        PdfUtils.openPdfInViewer(url = path, context = this,
            messageRes = R.string.legal_notice_no_pdf_file, onErrorCallback = {
                includeOrderConvention.cifCheckBox.isEnabled = true
            }
        )
    }

    /**
     * Opens the PRIIPS document in a PDF viewer. The error callback re-enables the PRIIPS
     * checkbox.
     */
    private fun showPriipsDocument(path: String) {
        PdfUtils.openPdfInViewer(url = path, context = this,
            messageRes = R.string.legal_notice_no_pdf_file, onErrorCallback = {
                includeOrderConvention.priipsCheckBox.isEnabled = true
            }
        )
    }

    /**
     * A blocking error sends the user to a dedicated error screen titled with the order title,
     * records the error, and closes this screen.
     */
    override fun showBlocking(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            startActivity(FunctionalBlockingErrorMessageActivity.createIntent(
                this@BetterOrderMaskActivity,
                errorDisplayModel.message,
                getString(R.string.place_an_order_title)
            ))
            trackError(errorDisplayModel)
            finish()
        }
    }

    /**
     * A warning stays on this screen as a dialog that can only be closed with its button, and the
     * error is tracked either way.
     */
    override fun showWarning(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@BetterOrderMaskActivity, getDialogTheme())
                .setTitle(errorDisplayModel.title)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(R.string.close) { dialog, _ -> dismissDialog(dialog) }
                .show()
            trackError(errorDisplayModel)
        }
    }

    /**
     * Only the cash balance text is written here. The expand and collapse state is then reset
     * through setupAvailabilityToggles.
     */
    override fun showAvailability(availabilityViewModel: AvailabilityViewModel) {
        coroutineContextSwitcher.runOnMain {
            includeOrderWithAvailabilityDetailsBinding.placeAnOrderBalanceValue.text = availabilityViewModel.cashAvailabilityViewModel.balance
            setupAvailabilityToggles()
        }
    }

    /**
     * The date field shows a fixed date, with no icon and no click listener, so the picker cannot
     * be opened. updateSubmitButton then sees a non-blank visible date.
     */
    override fun showLimit(date: String) {
        coroutineContextSwitcher.runOnMain {
            includeOrderValidityBinding.datePickerEditText.visibility = View.VISIBLE
            includeOrderValidityBinding.datePickerEditText.setText(date)
            includeOrderValidityBinding.datePickerEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            includeOrderValidityBinding.datePickerEditText.setOnClickListener(null)
            updateSubmitButton()
        }
    }

    /**
     * Hides the whole negotiation-place include, its list included.
     */
    override fun hideNegotiationPlaces() {
        coroutineContextSwitcher.runOnMain {
            includeNegotiationPlaceBinding.root.visibility = View.GONE
        }
    }

    /**
     * The securityCode parameter is not read. The method only hops to the main context and from
     * there calls myOrderController.confirm() in the background.
     */
    private fun launchMarketDataService(securityCode: String) {
        coroutineContextSwitcher.runOnMain {
            coroutineContextSwitcher.runOnBackground { myOrderController.confirm() }
        }
    }

    /**
     * A null value returns from the lambda, so the presenter gets a call only for a non-null
     * negotiation place.
     */
    internal fun onNegotiationPlaceClick(negotiationPlace: String?) {
        coroutineContextSwitcher.runOnBackground {
            controller.onNegotiationPlaceSelected(negotiationPlace ?: return@runOnBackground)
        }
    }

    /**
     * As with negotiation places, a null order type is dropped before reaching the presenter.
     */
    internal fun onOrderTypeClick(orderType: String?) {
        coroutineContextSwitcher.runOnBackground {
            controller.onOrderTypeSelected(orderType ?: return@runOnBackground)
        }
    }

    /**
     * View.post defers the changes until the convention container's message queue runs them. The
     * PRIIPS row appears with its checkbox disabled, a tap on the convention text opens the
     * document, and each check change re-evaluates the submit button.
     */
    override fun showPriips(viewModel: PriipsViewModel) {
        coroutineContextSwitcher.runOnMain {
            includeOrderConvention.container.post {
                includeOrderConvention.priipsConvention.visibility = View.VISIBLE
                includeOrderConvention.priipsCheckBox.visibility = View.VISIBLE
                includeOrderConvention.priipsTitle.visibility = View.VISIBLE
                includeOrderConvention.priipsCheckBox.isEnabled = false
                includeOrderConvention.priipsConvention.setOnClickListener { showPriipsDocument(viewModel.priipsUrl) }
                includeOrderConvention.priipsCheckBox.setOnCheckedChangeListener { _, _ ->
                    updateSubmitButton()
                }
            }
        }
    }

    /**
     * A null validity is ignored, and any other value goes to controller.onValiditySelected.
     */
    internal fun onValidityClick(validity: String?) {
        coroutineContextSwitcher.runOnBackground {
            controller.onValiditySelected(validity ?: return@runOnBackground)
        }
    }

    /**
     * Sets the buy label on the validate button and checks the buy radio button before the change
     * listener is attached.
     */
    override fun showBuy() {
        coroutineContextSwitcher.runOnMain {
            binding.validateButton.text = getString(R.string.place_an_order_go_to_next_step_buy)
            includeBuySellButtonsBinding.achatRadioButton.isChecked = true
            setupBuySellButtons()
        }
    }

    /**
     * Starts the non-blocking technical error screen with request code 9784. onActivityResult then
     * either resets the form or finishes, depending on the result code.
     */
    override fun hide() {
        coroutineContextSwitcher.runOnMain {
            startActivityForResult(
                TechnicalNotBlockingErrorMessageActivity.createIntent(
                    this@BetterOrderMaskActivity,
                    getString(R.string.place_an_order_title)
                ), 9784
            )
        }
    }

    /**
     * Replaces the negotiation-place list with the given view models.
     */
    override fun showNegotiationPlaces(negotiationPlaceViewModels: List<NegotiationPlaceViewModel>) {
        coroutineContextSwitcher.runOnMain {
            negotiationPlaceAdapter.setItems(negotiationPlaceViewModels)
        }
    }

    /**
     * Works like showPriips for the DICI row, except that a tap on the convention text starts a
     * PDF download through showPdf(DiciViewModel).
     */
    override fun showDici(viewModel: DiciViewModel) {
        coroutineContextSwitcher.runOnMain {
            includeOrderConvention.container.post {
                includeOrderConvention.diciConvention.visibility = View.VISIBLE
                includeOrderConvention.diciCheckBox.visibility = View.VISIBLE
                includeOrderConvention.diciTitle.visibility = View.VISIBLE
                includeOrderConvention.diciCheckBox.isEnabled = false
                includeOrderConvention.diciConvention.setOnClickListener { showPdf(viewModel) }
                includeOrderConvention.diciCheckBox.setOnCheckedChangeListener { _, _ ->
                    updateSubmitButton()
                }
            }
        }
    }

    /**
     * Works like showPriips for the CIF row, except that the click listener is set on cifTitle,
     * not on cifConvention.
     */
    override fun showPdf(viewModel: CifViewModel) {
        coroutineContextSwitcher.runOnMain {
            includeOrderConvention.container.post {
                includeOrderConvention.cifTitle.visibility = View.VISIBLE
                includeOrderConvention.cifCheckBox.visibility = View.VISIBLE
                includeOrderConvention.cifConvention.visibility = View.VISIBLE
                includeOrderConvention.cifCheckBox.isEnabled = false
                includeOrderConvention.cifTitle.setOnClickListener { showCifDocument(viewModel.cifUrl) }

                includeOrderConvention.cifCheckBox.setOnCheckedChangeListener { _, _ ->
                    updateSubmitButton()
                }
            }
        }
    }

    /**
     * Only the text changes. Visibility, icon and click listener stay as earlier calls left them.
     */
    override fun showThreshold(date: String) {
        coroutineContextSwitcher.runOnMain {
            includeOrderValidityBinding.datePickerEditText.setText(date)
            updateSubmitButton()
        }
    }

    /**
     * Sets the sell label on the validate button and checks the sell radio button before the
     * change listener is attached.
     */
    override fun showSell() {
        coroutineContextSwitcher.runOnMain {
            binding.validateButton.text = getString(R.string.place_an_order_go_to_next_step_sell)
            includeBuySellButtonsBinding.venteRadioButton.isChecked = true
            setupBuySellButtons()
        }
    }

    /**
     * Replaces the validity list with the given view models.
     */
    override fun showValidities(validityViewModels: List<ValidityViewModel>) {
        coroutineContextSwitcher.runOnMain {
            validityAdapter.setItems(validityViewModels)
        }
    }

    /**
     * Once the date field is hidden, isFormIncomplete no longer requires a date.
     */
    override fun hideOrderDate() {
        coroutineContextSwitcher.runOnMain {
            includeOrderValidityBinding.datePickerEditText.visibility = View.GONE
        }
    }

    /**
     * Shows the label of the account the order will be placed on.
     */
    override fun showAccountStatementHeader(accountStatementHeaderViewModel: AccountStatementHeaderViewModel) {
        coroutineContextSwitcher.runOnMain {
            includeOrderAccountBinding.accountTitleTextView.text = accountStatementHeaderViewModel.account.label
        }
    }

    /**
     * Switches the loading state to the body content and re-evaluates the submit button against
     * the fields now shown.
     */
    override fun showLoader() {
        coroutineContextSwitcher.runOnMain {
            loadersViewController.showBodyContent()
            updateSubmitButton()
        }
    }

    /**
     * The validate button is enabled exactly when isFormIncomplete finds no visible empty field
     * and no visible unchecked legal-document checkbox.
     */
    fun updateSubmitButton() {
        binding.validateButton.isEnabled = !isFormIncomplete()
    }
    companion object {
        private const val SECURITY_CODE_EXTRA = "security_code"
        private const val ORDER_NATURE_EXTRA = "order_nature"
        /**
         * Neither factory below sets this extra, so onCreate falls back to true.
         */
        private const val FEATURE_ENABLED_EXTRA = "feature_enabled_extra"

        /**
         * Builds an intent that opens the screen for buying the given security.
         */
        fun newBuyIntent(context: Context, securityCode: String): Intent =
            Intent(context, BetterOrderMaskActivity::class.java)
                .putExtra(SECURITY_CODE_EXTRA, securityCode)
                .putExtra(ORDER_NATURE_EXTRA, "BUY")

        /**
         * Builds an intent that opens the screen for selling the given security.
         */
        fun newSellIntent(context: Context, securityCode: String): Intent =
            Intent(context, BetterOrderMaskActivity::class.java)
                .putExtra(SECURITY_CODE_EXTRA, securityCode)
                .putExtra(ORDER_NATURE_EXTRA, "SELL")
    }


}
