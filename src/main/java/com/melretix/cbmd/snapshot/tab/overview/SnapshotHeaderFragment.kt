/*
 * Shows the header of one security: name, codes, type, market status, price, performance, quote
 * type and date. In onActivityCreated the fragment reads a Security from its arguments and asks
 * SnapshotHeaderPresenter for data, by id notation first and ISIN second. The presenter answers
 * through the SnapshotHeaderView callbacks, which switch between the progress bar, the no-data
 * text and the data layout, and fill the text views. onShowHeaderData caches the currency symbol
 * and the performance dates, and later date and detail updates reuse those cached values. An
 * exchange selector child fragment is added on the first data and removed again by reloadHeader so
 * that it is rebuilt.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.exchangeselector.ExchangeSelectorButton
import com.melretix.cbmd.exchangeselector.listener.LoadExchangeSelectorDialogListener
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.SnapshotHeaderPresenter
import com.melretix.cbmd.snapshot.view.SnapshotHeaderView
import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.cbmd.utils.textviewutils.StateAwareTextViewUtils.setSignedValueAndState
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatter
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.md.R
import com.melretix.service.model.ServiceParams
import com.melretix.service.utils.Utils
import com.melretix.cbmd.widget.MarketStatusTextView
import com.melretix.cbmd.widget.StateAwareTextView
import kotlin.jvm.JvmStatic

// Session 27: the views of obr_fragment_snapshot_header, read by id (they were kotlinx synthetic accessors).
private val SnapshotHeaderFragment.snapshotHeaderProgressBar: View get() = view!!.findViewById(R.id.snapshotHeaderProgressBar)
/**
 * Each accessor calls findViewById on every read and unwraps view with !!, so it can only be used
 * while the fragment's view exists, between onCreateView and view destruction.
 */
private val SnapshotHeaderFragment.snapshotNoDataTextView: StateAwareTextView get() = view!!.findViewById(R.id.snapshotNoDataTextView)
private val SnapshotHeaderFragment.snapshotHeaderDataLayout: View get() = view!!.findViewById(R.id.snapshotHeaderDataLayout)
private val SnapshotHeaderFragment.securityRelativePerformanceTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityRelativePerformanceTextView)
private val SnapshotHeaderFragment.securityNameTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityNameTextView)
private val SnapshotHeaderFragment.securityHomeCodeTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityHomeCodeTextView)
private val SnapshotHeaderFragment.securityISINTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityISINTextView)
private val SnapshotHeaderFragment.securityTypeTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityTypeTextView)
private val SnapshotHeaderFragment.securityStatusTextView: MarketStatusTextView get() = view!!.findViewById(R.id.securityStatusTextView)
private val SnapshotHeaderFragment.securityPriceTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityPriceTextView)
private val SnapshotHeaderFragment.securityAbsolutePerformanceTextView: StateAwareTextView get() = view!!.findViewById(R.id.securityAbsolutePerformanceTextView)
private val SnapshotHeaderFragment.quoteStatusTextView: StateAwareTextView get() = view!!.findViewById(R.id.quoteStatusTextView)
private val SnapshotHeaderFragment.dateAndTimeTextView: StateAwareTextView get() = view!!.findViewById(R.id.dateAndTimeTextView)

/**
 * The presenter is attached in onViewCreated, and the request is sent in onActivityCreated, which
 * the framework calls after onViewCreated, so the view callbacks can reach the views this class
 * reads.
 */
class SnapshotHeaderFragment: AbstractBaseFragment(), SnapshotHeaderView {

    private val TAG = SnapshotHeaderFragment::class.java.simpleName
    private val EMPTY: String = ""
    private val REAL_TIME_QUOTE: String = "RLT"
    private val DELAYED_QUOTE: String = "DLY"
    private val PERCENTAGE_SYMBOL: String = "%"
    private val SPACE: String = " "
    // Holds the currency symbol from the last onShowHeaderData, and onUpdateHeaderDetails appends
    // it. It stays empty until the first data arrives.
    private var CURRENCY: String = ""
    // Chooses what updateHeaderDateTime shows: INTRADAY shows perfDateTime, and any other type
    // shows perfDate. onUpdateDateHeader changes it.
    private var graphType = GraphType.INTRADAY
    // perfDateTime and perfDate are cached so the default date can be restored when
    // onUpdateDateHeader receives a null date.
    private var perfDateTime = ""
    private var perfDate = ""

    // Makes sure the exchange selector child fragment is added only once per load. reloadHeader
    // clears the flag so the next data builds a new button.
    private var exchangeSelectorButtonInitialized = false
    private lateinit var security: Security
    // This listener is copied into the button only when the button is created, so it must be set
    // before the first data arrives. Later assignments do not reach a button that already exists.
    var loadExchangeSelectorDialogListener: LoadExchangeSelectorDialogListener? = null
    private lateinit var exchangeSelectorButton: ExchangeSelectorButton

    private lateinit var presenter: SnapshotHeaderPresenter
    // This may be assigned from outside before onViewCreated, and newInstance assigns it.
    lateinit var currencyUtils:CurrencySymbolFormatter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = SnapshotHeaderPresenter.getDefault()
        presenter.onTakeView(this)
        // A formatter that was already assigned is kept, and the default is used only when nothing
        // was set.
        if (!::currencyUtils.isInitialized) {
            currencyUtils = CurrencySymbolFormatterImpl
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        security = arguments.getSerializable(SNAPSHOT_HEADER_ARG_SECURITY) as Security

        // A valid id notation takes priority. If neither code is valid, nothing is requested and
        // the header stays in its initial layout state.
        when {
            Utils.isValidValue(security.idNotation) -> {
                presenter.requestSecurityInfo(security.idNotation, ServiceParams.SecurityCodeType.ID_NOTATION)
            }
            Utils.isValidValue(security.isin) -> {
                // Fall back to the ISIN when no id notation is present.
                presenter.requestSecurityInfo(security.isin, ServiceParams.SecurityCodeType.ISIN)
            }
            else -> {
                LogProvider.logger.e(TAG ,  "onActivityCreated: unable to load header. ISIN/IDNOTATION missing.")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_header, container, false)
    }

    // The data layout becomes INVISIBLE rather than GONE, so it keeps its space in the layout
    // while nothing is shown.
    override fun onHideHeaderProgressBar() {
        snapshotHeaderProgressBar.visibility = View.GONE
        snapshotNoDataTextView.visibility = View.GONE

        snapshotHeaderDataLayout.visibility = View.INVISIBLE
    }

    override fun onShowHeaderData(securityInformation: SecurityInformationVM?) {

        // A null view model is treated as "no data": the else branch shows the no-data message
        // instead of the fields.
        if (securityInformation != null) {
            snapshotHeaderProgressBar.visibility = View.GONE
            snapshotNoDataTextView.visibility = View.GONE
            snapshotHeaderDataLayout.visibility = View.VISIBLE

            securityRelativePerformanceTextView.let {stateAwareTextView ->
                setSignedValueAndState(
                    stateAwareTextView,
                    securityInformation.perfSortPercent,
                    PERCENTAGE_SYMBOL,
                    true)
            }
            securityNameTextView.setText(securityInformation.shortName)
            securityHomeCodeTextView.text = securityInformation.homeCode
            securityISINTextView.text = securityInformation.isin
            securityTypeTextView.text = getSecurityTypeString(securityInformation.idSecurityType)
            // securityStatusTextView is a MarketStatusTextView, and this overload takes the
            // MarketStatus itself.
            securityStatusTextView.setTextColor(securityInformation.state)
            securityStatusTextView.text = getMarketStatusLabel(securityInformation.state)

            val currencySymbol = currencyUtils.getCurrencySymbol(securityInformation.currency)
            // The price text is the raw price string, a space and the symbol. For example, "12.34"
            // and "€" give "12.34 €".
            securityPriceTextView.text = securityInformation.currentPrice + SPACE + currencySymbol
            securityAbsolutePerformanceTextView.let {stateAwareTextView ->
                setSignedValueAndState(
                    stateAwareTextView,
                    securityInformation.perfValue,
                    currencySymbol,
                    true)
            }
            // The cached symbol is what onUpdateHeaderDetails later appends to prices it receives
            // without a currency.
            CURRENCY = currencyUtils.getCurrencySymbol(securityInformation.currency)
            securityPriceTextView.text = securityInformation.currentPrice + " " + CURRENCY
            // onUpdateHeaderDetails hides the quote status, so it is made visible again here on
            // each full refresh.
            quoteStatusTextView.visibility = View.VISIBLE
            quoteStatusTextView.text = getQuoteText(securityInformation.codeQuality)
            // Null dates become empty strings, so updateHeaderDateTime clears the text rather than
            // keeping an older date.
            perfDateTime = securityInformation.perfDateAndTime ?: ""
            perfDate = securityInformation.perfDate ?: ""
            updateHeaderDateTime()


            // The button is created from the first data set only. Later refreshes with this flag
            // still set leave the existing button untouched.
            if (!exchangeSelectorButtonInitialized) {
                initExchangeSelectorButton(securityInformation)
                exchangeSelectorButtonInitialized = true
            }
        } else {
            // The progress bar is hidden and the no-data message shown, while the data layout
            // keeps its space.
            snapshotHeaderProgressBar.visibility = View.GONE
            snapshotNoDataTextView.setText(getString(R.string.obr_snapshot_header_message_no_data_available))
            snapshotNoDataTextView.visibility = View.VISIBLE
            snapshotHeaderDataLayout.visibility = View.INVISIBLE
        }
    }

    override fun onShowHeaderErrorMessage() {
        snapshotHeaderProgressBar.visibility = View.GONE
        snapshotNoDataTextView.visibility = View.VISIBLE
        snapshotNoDataTextView.setText(getString(R.string.obr_snapshot_header_message_no_data_available))
        snapshotHeaderDataLayout.visibility = View.INVISIBLE
    }

    override fun onShowHeaderProgressBar() {
        snapshotNoDataTextView.visibility = View.GONE
        snapshotHeaderDataLayout.visibility = View.INVISIBLE
        snapshotHeaderProgressBar.visibility = View.VISIBLE
    }

    // A null date restores the cached default. That path also resets the font to normal, but the
    // typeface chosen afterwards from isTapped overrides it.
    override fun onUpdateDateHeader(date: String?, isTapped: Boolean, graphType: GraphType) {
        this.graphType = graphType
        if (date != null) {
            dateAndTimeTextView.text = date
        } else {
            updateHeaderDateTime()
        }
        // Bold marks a date the caller reports as tapped, and normal weight marks the default
        // date.
        val headerFont: Typeface = if (isTapped) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        dateAndTimeTextView.typeface = headerFont
    }

    // Overwrites the price and both performance values with values supplied later, adding the
    // cached CURRENCY. CURRENCY is empty if onShowHeaderData has not run yet.
    override fun onUpdateHeaderDetails(
        price: String?,
        perfPercent: String,
        perfPrice: String,
        date: String
    ) {
        securityRelativePerformanceTextView.let {stateAwareTextView ->
            setSignedValueAndState(
                stateAwareTextView,
                perfPercent,
                PERCENTAGE_SYMBOL,
                true)
        }
        securityPriceTextView.text = "$price $CURRENCY"
        securityAbsolutePerformanceTextView.let {stateAwareTextView ->
            setSignedValueAndState(
                stateAwareTextView,
                perfPrice,
                CURRENCY,
                true)
        }

        // The date passed here is always non-null and always shown in bold. The last graphType is
        // kept unchanged.
        onUpdateDateHeader(date, true,graphType)
        // The quote status stays hidden until the next onShowHeaderData makes it visible again.
        quoteStatusTextView.visibility = View.GONE
    }

    /**
     * Get resource-backed string for the quote type
     * @param codeQuality, RLT - realtime, DLY - delayed, empty - for all other types
     * @return Localized strings for RLT and DLY quote types, or empty string for others
     */
    private fun getQuoteText(codeQuality: String?): String {
        // The match is exact and case-sensitive. "RLT" gives the live label and "DLY" the delayed
        // label, while null, "rlt" or any other code gives an empty label.
        return if (codeQuality == null) {
            EMPTY
        }
        else if (codeQuality == REAL_TIME_QUOTE) {
            getString(R.string.obr_snapshot_header_title_quote_type_live)
        }
        else if (codeQuality == DELAYED_QUOTE) {
            getString(R.string.obr_snapshot_header_title_quote_type_delayed)
        }
        else {
            EMPTY
        }
    }

    /**
     * Get the resource-backed strings for the security's type,
     * @param securityType, should be as per CCSecTypeEnum
     * @return Localized strings for stock and bond, the "other" string for all other types
     */
    private fun getSecurityTypeString(securityType: Int): String {
        return when {
            // The integer is compared with enum ordinals, so it must follow the declaration order
            // of CCSecTypeEnum. For example, stock's ordinal selects the stock label, and an
            // unmatched value selects "other".
            securityType == CCSecTypeEnum.SECURITY_TYPE_STOCK.ordinal -> {
                getString(R.string.obr_snapshot_header_title_security_type_stock)
            }
            securityType == CCSecTypeEnum.SECURITY_TYPE_BOND.ordinal -> {
                getString(R.string.obr_snapshot_header_title_security_type_bond)
            }
            else -> {
                getString(R.string.obr_snapshot_header_title_security_type_other)
            }
        }
    }

    /**
     * Get the resource-backed label for the market status
     * @param marketStatus, the market state; the closed label is used when it is null or unknown
     * @return Localized strings for "OPEN", "CLOSE", "PRE_OPENING", "SUSPENDED", "AUCTION", "CLOSING_AUCTION"
     */
    private fun getMarketStatusLabel(marketStatus: MarketStatus?): String {
        // A null status or any status not listed here falls into the else branch and shows the
        // closed label.
        return when (marketStatus) {
            MarketStatus.OPEN -> {
                getString(R.string.obr_snapshot_header_title_market_status_open)
            }
            MarketStatus.CLOSED -> {
                getString(R.string.obr_snapshot_header_title_market_status_close)
            }
            MarketStatus.PREOPENING -> {
                getString(R.string.obr_snapshot_header_title_market_status_pre_opening)
            }
            MarketStatus.AUCTION -> {
                getString(R.string.obr_snapshot_header_title_market_status_auction)
            }
            MarketStatus.CLOSING_AUCTION -> {
                getString(R.string.obr_snapshot_header_title_market_status_closing_auction)
            }
            MarketStatus.SUSPENDED -> {
                getString(R.string.obr_snapshot_header_title_market_status_suspended)
            }
            else -> {
                //default value when state is not defined
                getString(R.string.obr_snapshot_header_title_market_status_close)
            }
        }
    }

    // Builds the button from the codes and venue fields of the loaded view model, hands it the
    // current listener and adds it into the exchangeSelectorButton container. commit schedules the
    // transaction rather than running it at once.
    private fun initExchangeSelectorButton(security: SecurityInformationVM) {
        exchangeSelectorButton = ExchangeSelectorButton.newInstance(
            security.isin,
            security.idNotation,
            security.country,
            security.exchangeMarket,
            security.marketVenueName
        )

        exchangeSelectorButton.loadExchangeSelectorDialogListener = loadExchangeSelectorDialogListener

        childFragmentManager.beginTransaction()
            .add(R.id.exchangeSelectorButton, exchangeSelectorButton)
            .commit()
    }

    // This needs onActivityCreated to have set security and a button to have been created, because
    // both are lateinit. It updates the stored id notation so later use of security sees the new
    // one.
    fun reloadHeader(idNotation: String) {
        security.idNotation = idNotation

        // The presenter is asked for the new data before the old button is removed. The removal is
        // also committed asynchronously.
        presenter.loadSecurityInfo(idNotation)

        // It is needed to reinitialize the button with the newly loaded values.
        childFragmentManager.beginTransaction().remove(exchangeSelectorButton).commit()
        // Clearing the flag makes the next onShowHeaderData add a new button built from the
        // reloaded values.
        exchangeSelectorButtonInitialized = false
    }

    // Intraday graphs show the cached date and time, and other graph types show only the date. The
    // font is reset to normal because this is the untapped default.
    private fun updateHeaderDateTime() {
        dateAndTimeTextView.text = if (graphType == GraphType.INTRADAY) perfDateTime else perfDate
        dateAndTimeTextView.typeface = Typeface.DEFAULT
    }

    companion object {
        /**
         * This is the Bundle key that newInstance writes the Security under and that
         * onActivityCreated reads it back from.
         */
        const val SNAPSHOT_HEADER_ARG_SECURITY: String = "arg::header:security"

        @JvmStatic
        fun newInstance(security: Security): SnapshotHeaderFragment {
            // arguments carries the Security across recreation, and currencyUtils is also set here
            // so it exists before onViewCreated runs.
            return SnapshotHeaderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SNAPSHOT_HEADER_ARG_SECURITY, security)
                }
                // currencyUtils is assigned here or in onViewCreated, and onShowHeaderData reads it.
                currencyUtils = CurrencySymbolFormatterImpl
            }
        }
    }

    // Passes the graph type to the presenter, which owns the logic for choosing the date value.
    fun updateDateTime(graphType: GraphType) {
        presenter.updateDateTimeValue(graphType)
    }

    // Forwards values for a point chosen outside this fragment to the presenter, without changing
    // any views directly.
    fun updateHeaderDetails(
        price: String?,
        perfPercent: String,
        perfPrice: String,
        date: String
    ) {
        presenter.updateHeaderDetails(price, perfPercent, perfPrice, date)
    }
}
