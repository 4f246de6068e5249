/*
 * Shows the header above a security's graph. It reads a Security from the fragment arguments and
 * asks SnapshotHeaderPresenter for that security's information. It reacts through the
 * SnapshotHeaderView callbacks by switching between a progress bar, a no-data message and the data
 * layout. onViewCreated must assign the presenter and the formatter before onActivityCreated sends
 * the request, which the fragment lifecycle order provides. The currency symbol, both performance
 * dates and the last graph type are kept in fields so that later date and detail updates can reuse
 * them without new data.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.inspectable.InspectableProgressBar
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.SnapshotHeaderPresenter
import com.melretix.cbmd.snapshot.view.SnapshotHeaderView
import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cbmd.utils.textviewutils.StateAwareTextViewUtils
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatter
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.widget.InspectableRelativeLayout
import com.melretix.md.R
import com.melretix.service.model.ServiceParams
import com.melretix.service.utils.Utils

class GraphHeaderFragment : AbstractBaseFragment(), SnapshotHeaderView {

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException,
     * so onActivityCreated relies on running after onViewCreated.
     */
    private lateinit var presenter: SnapshotHeaderPresenter
    private lateinit var security: Security
    /**
     * Starts as INTRADAY and is replaced on every onUpdateDateHeader call; updateHeaderDateTime
     * reads it to choose between perfDateTime and perfDate.
     */
    private var graphType: GraphType = GraphType.INTRADAY
    lateinit var currencyUtils: CurrencySymbolFormatter

    /**
     * Cached from the last non-null onShowHeaderData so a later onUpdateDateHeader with a null
     * date can restore them; they stay empty until data has been shown.
     */
    private var perfDateTime: String = ""
    private var perfDate: String = ""
    /**
     * Symbol used as the suffix of price and absolute performance in onUpdateHeaderDetails; empty
     * before data arrives, so a price of 12.5 would then show as "12.5 " with a trailing space.
     */
    private var currency: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment has no arguments or the stored value is not a Security;
        // newInstance is what puts it there.
        security = arguments!!.getSerializable(SNAPSHOT_GRAPH_HEADER_ARG_SECURITY) as Security

        // Request the security information by notation id, falling back to the ISIN.
        when {
            // The notation id is tested first, so when both codes are valid the ISIN is never
            // sent.
            Utils.isValidValue(security.idNotation) -> presenter.requestSecurityInfo(
                security.idNotation,
                ServiceParams.SecurityCodeType.ID_NOTATION
            )
            Utils.isValidValue(security.isin) -> presenter.requestSecurityInfo(
                security.isin,
                ServiceParams.SecurityCodeType.ISIN
            )
            else -> {
                // With neither code valid nothing is requested and the header keeps its inflated
                // state.
                LogProvider.logger.e(TAG, "onActivityCreated: invalid arguments. ISIN/IDNOTATION missing.")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.obr_fragment_snapshot_landscape_graph_header,
            container,
            false
        )
    }

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    /**
     * Progress bar and message become GONE, while the data layout is INVISIBLE so it still
     * reserves its space in the header.
     */
    override fun onHideHeaderProgressBar() {
        requireView().findViewById<InspectableProgressBar>(R.id.graphHeaderProgressBar).visibility =
            View.GONE
        requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).visibility =
            View.GONE
        requireView().findViewById<InspectableRelativeLayout>(R.id.graphHeaderDataLayout).visibility =
            View.INVISIBLE
    }

    /**
     * A null argument ends with the same visible state as onShowHeaderErrorMessage: progress
     * hidden, no-data message shown, data layout invisible.
     */
    override fun onShowHeaderData(securityInformation: SecurityInformationVM?) {
        if (securityInformation != null) {
            //Graph progress bar in header
            requireView().findViewById<InspectableProgressBar>(R.id.graphHeaderProgressBar).visibility =
                View.GONE
            //Data not available text view in header
            requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).visibility =
                View.GONE
            requireView().findViewById<InspectableRelativeLayout>(R.id.graphHeaderDataLayout).visibility =
                View.VISIBLE
            //Graph header Relative Percentage
            StateAwareTextViewUtils.setSignedValueAndState(
                requireView().findViewById(R.id.securityRelativePerformanceTextView),
                securityInformation.perfSortPercent,
                PERCENTAGE_SYMBOL,
                true
            )
            // Graph header Currency Symbol
            val currencySymbol = currencyUtils.getCurrencySymbol(securityInformation.currency)

            // Graph header Current Price
            requireView().findViewById<StateAwareTextView>(R.id.securityPriceTextView).text =
                securityInformation.currentPrice + " " + currencySymbol
            //Graph header Absolute Performance
            StateAwareTextViewUtils.setSignedValueAndState(
                requireView().findViewById(R.id.securityAbsolutePerformanceTextView),
                securityInformation.perfValue,
                currencySymbol,
                true
            )

            // CURRENCY lives in the companion object and is shared by every instance.
            // onUpdateHeaderDetails reads this instance's own copy in currency.
            CURRENCY = currencyUtils.getCurrencySymbol(securityInformation.currency)
            // The instance copy is what later detail updates use, so another instance overwriting
            // CURRENCY does not change this header's symbol.
            currency = CURRENCY
            //Current Price in header
            requireView().findViewById<StateAwareTextView>(R.id.securityPriceTextView).text =
                securityInformation.currentPrice + " " + CURRENCY
            //Quote status Data
            requireView().findViewById<StateAwareTextView>(R.id.quoteStatusTextView).visibility =
                View.VISIBLE
            // The quote status is made visible here because onUpdateHeaderDetails hides it.
            requireView().findViewById<StateAwareTextView>(R.id.quoteStatusTextView).text =
                getQuoteText(securityInformation.codeQuality)
            // A null date becomes an empty string, so the date text view is cleared rather than
            // left with an older value.
            perfDateTime = securityInformation.perfDateAndTime ?: ""
            perfDate = securityInformation.perfDate ?: ""
            // Which of the two dates appears depends on the graphType stored by the last
            // onUpdateDateHeader call, INTRADAY by default.
            updateHeaderDateTime()

        } else {
            //Graph progress bar in header
            requireView().findViewById<InspectableProgressBar>(R.id.graphHeaderProgressBar).visibility =
                View.GONE
            //Data not available text view in header if there is no security information
            requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).text =
                getString(R.string.obr_snapshot_header_message_no_data_available)
            requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).visibility =
                View.VISIBLE
            requireView().findViewById<InspectableRelativeLayout>(R.id.graphHeaderDataLayout).visibility =
                View.INVISIBLE
        }
    }

    override fun onShowHeaderErrorMessage() {
        requireView().findViewById<InspectableProgressBar>(R.id.graphHeaderProgressBar).visibility =
            View.GONE
        requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).visibility =
            View.VISIBLE
        requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).text =
            getString(R.string.obr_snapshot_header_message_no_data_available)
        requireView().findViewById<InspectableRelativeLayout>(R.id.graphHeaderDataLayout).visibility =
            View.INVISIBLE

    }

    override fun onShowHeaderProgressBar() {
        requireView().findViewById<StateAwareTextView>(R.id.graphNoDataTextView).visibility =
            View.GONE
        requireView().findViewById<InspectableRelativeLayout>(R.id.graphHeaderDataLayout).visibility =
            View.INVISIBLE
        requireView().findViewById<InspectableProgressBar>(R.id.graphHeaderProgressBar).visibility =
            View.VISIBLE
    }

    /**
     * The graph type is stored before branching, so the fallback already uses the new type; for
     * example a null date with a non-INTRADAY type shows perfDate. A tapped update shows the date
     * in bold, otherwise in the regular face.
     */
    override fun onUpdateDateHeader(date: String?, isTapped: Boolean, graphType: GraphType) {
        this.graphType = graphType
        if (date != null) {
            requireView().findViewById<StateAwareTextView>(R.id.dateAndTimeTextView).text = date
        } else {
            updateHeaderDateTime()
        }
        requireView().findViewById<StateAwareTextView>(R.id.dateAndTimeTextView).typeface =
            if (isTapped) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Redraws the header from values supplied by the caller instead of the loaded security
     * information; for example a price of "12.5" with currency "€" shows "12.5 €", and perfPrice
     * gets the same suffix.
     */
    override fun onUpdateHeaderDetails(price: String?, perfPercent: String, perfPrice: String, date: String) {
        // Graph header Relative Percentage Performance
        StateAwareTextViewUtils.setSignedValueAndState(
            requireView().findViewById(R.id.securityRelativePerformanceTextView),
            perfPercent,
            PERCENTAGE_SYMBOL,
            true
        )
        //Current Price
        requireView().findViewById<StateAwareTextView>(R.id.securityPriceTextView).text =
            "$price $currency"
        //Absolute Performance
        StateAwareTextViewUtils.setSignedValueAndState(
            requireView().findViewById(R.id.securityAbsolutePerformanceTextView),
            perfPrice,
            currency,
            true
        )
        //Date
        onUpdateDateHeader(date, isTapped = true, graphType = graphType)
        //DelayType
        requireView().findViewById<StateAwareTextView>(R.id.quoteStatusTextView).visibility =
            View.GONE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A formatter already assigned, such as the one set by newInstance, is kept; otherwise the
        // default implementation is used.
        if (!::currencyUtils.isInitialized) {
            currencyUtils = CurrencySymbolFormatterImpl
        }
        // onTakeView attaches this fragment as the view before onActivityCreated makes the first
        // request.
        presenter = SnapshotHeaderPresenter.getDefault()
        presenter.onTakeView(this)
    }

    /**
     * Only forwards to the presenter; the header changes only through the view callbacks.
     */
    fun updateDateTime(graphType: GraphType) {
        presenter.updateDateTimeValue(graphType)
    }

    /**
     * Forwards to the presenter; the visible change happens in onUpdateHeaderDetails.
     */
    fun updateHeaderDetails(price: String?, perfPercent: String, perfPrice: String, date: String) {
        presenter.updateHeaderDetails(price, perfPercent, perfPrice, date)
    }

    /**
     * Maps the quote quality code to a label: REAL_TIME_QUOTE gives the live text, DELAYED_QUOTE
     * the delayed text, and null, empty or any other code gives an empty string.
     */
    private fun getQuoteText(codeQuality: String?): String {
        return when (codeQuality) {
            REAL_TIME_QUOTE -> {
                getString(R.string.obr_snapshot_header_title_quote_type_live)
            }

            DELAYED_QUOTE -> {
                getString(R.string.obr_snapshot_header_title_quote_type_delayed)
            }
            EMPTY -> {
                ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Resets the typeface to regular, undoing the bold set by a tapped update.
     */
    private fun updateHeaderDateTime() {
        if (graphType == GraphType.INTRADAY) {
            requireView().findViewById<StateAwareTextView>(R.id.dateAndTimeTextView).text =
                perfDateTime
        } else {
            requireView().findViewById<StateAwareTextView>(R.id.dateAndTimeTextView).text =
                perfDate
        }
        requireView().findViewById<StateAwareTextView>(R.id.dateAndTimeTextView).typeface =
            Typeface.DEFAULT
    }

    companion object {
        /**
         * Set from onShowHeaderData. It stays empty until some
         * instance has shown header data.
         */
        var CURRENCY: String = ""
        const val SPACE = " "
        const val EMPTY = ""
        private val TAG = GraphHeaderFragment::class.java.simpleName
        const val PERCENTAGE_SYMBOL = "%"
        //Argument Key
        const val SNAPSHOT_GRAPH_HEADER_ARG_SECURITY = "arg::graph:header:security"
        /**
         * Compared against codeQuality in getQuoteText.
         */
        const val DELAYED_QUOTE = "DLY"
        const val REAL_TIME_QUOTE = "RLT"

        /**
         * JvmStatic lets Java callers use GraphHeaderFragment.newInstance directly.
         */
        @JvmStatic
        fun newInstance(security: Security): GraphHeaderFragment {
            val graphHeaderFragment = GraphHeaderFragment()
            val bundle = Bundle()
            // The Security goes into the arguments bundle, which the framework restores when it
            // recreates the fragment, so onActivityCreated can read it again.
            bundle.putSerializable(SNAPSHOT_GRAPH_HEADER_ARG_SECURITY, security)
            graphHeaderFragment.arguments = bundle
            // currencyUtils is lateinit and is assigned here, or in onViewCreated when the
            // fragment was created without newInstance. onShowHeaderData needs it.
            graphHeaderFragment.currencyUtils = CurrencySymbolFormatterImpl
            return graphHeaderFragment
        }
    }
}
