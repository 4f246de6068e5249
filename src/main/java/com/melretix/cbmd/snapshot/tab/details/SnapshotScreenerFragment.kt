/*
 * Shows a security's screener rating and risk in a card, and gets its data through a presenter.
 * newInstance stores the Security in the fragment arguments. onViewCreated binds the views, shows
 * the progress bar, attaches this view to the presenter, reads the Security back and, if its
 * notation id is valid, asks for the details task. onResume and onPause start and stop that task.
 * The view callbacks then switch visibility between the data block, the progress bar and the error
 * text.
 */
package com.melretix.cbmd.snapshot.tab.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.inspectable.InspectableProgressBar
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.presenter.details.SnapshotScreenerPresenter
import com.melretix.cbmd.snapshot.view.details.SnapshotScreenerView
import com.melretix.cbmd.snapshot.viewmodel.SnapshotScreenerVM
import com.melretix.cbmd.widget.NamedCardView
import com.melretix.cbmd.widget.RatingLevelIndicator
import com.melretix.cbmd.widget.RiskMeter
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R
import com.melretix.service.utils.Utils

class SnapshotScreenerFragment : AbstractBaseFragment(), SnapshotScreenerView {

    lateinit var snapshotScreenerPresenter: SnapshotScreenerPresenter

    lateinit var security: Security
    lateinit var screenerCard: NamedCardView
    lateinit var dataWrapperView: InspectableLinearLayout
    lateinit var ratingLevelIndicator: RatingLevelIndicator
    lateinit var riskValueText: StateAwareTextView
    lateinit var riskMeter: RiskMeter
    lateinit var progressBar: InspectableProgressBar
    lateinit var errorText: StateAwareTextView

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated has assigned the
     * presenter.
     */
    override fun getPresenter(): Presenter<*>? = snapshotScreenerPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.obr_fragment_snapshot_details_screener, container, false)

    override fun onError(e: MarketDataServiceException) {
        // INVISIBLE keeps the data block's layout space while it is hidden, whereas GONE removes
        // the progress bar from layout.
        dataWrapperView.visibility = View.INVISIBLE
        progressBar.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        // The exception is not inspected, so a service error shows the same text as
        // onNoDataAvailable.
        errorText.text = getString(R.string.obr_generic_message_no_data_available)
    }

    override fun onNoDataAvailable() {
        dataWrapperView.visibility = View.INVISIBLE
        progressBar.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        errorText.text = getString(R.string.obr_generic_message_no_data_available)
    }

    override fun onNoNetworkAvailable() {
        dataWrapperView.visibility = View.INVISIBLE
        progressBar.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        errorText.text = getString(R.string.obr_generic_message_no_internet_available)
    }

    override fun onPause() {
        super.onPause()
        // The lifecycle runs onViewCreated before onResume and onPause, so the lateinit presenter
        // is already set when these calls run.
        snapshotScreenerPresenter.stopScreenerTask()
    }

    override fun onResume() {
        super.onResume()
        snapshotScreenerPresenter.startScreenerTask()
    }

    override fun onSnapshotScreenerAvailable(snapshotScreenerVM: SnapshotScreenerVM) {
        dataWrapperView.visibility = View.VISIBLE
        val ratingLevel = snapshotScreenerVM.screenerInterest
        // Each successful callback shows the data block again, which undoes any earlier error
        // state.
        ratingLevelIndicator.setRatingLevel(ratingLevel)
        // A null analysis date leaves the card's secondary title as it was.
        snapshotScreenerVM.dateAnalysis?.let {
            screenerCard.setSecondaryTitle(it)
        }

        // Only -1, 0 and 1 have labels: -1 gives high, 0 moderate and 1 low risk. Any other value,
        // such as 2, still reaches the meter but leaves the risk text unchanged.
        riskMeter.updateUI(snapshotScreenerVM.screenerRisk)
        val screenerRisk = snapshotScreenerVM.screenerRisk
        when(screenerRisk) {
            -1 -> riskValueText.text = getString(R.string.obr_snapshot_screener_title_high_risk)
             0 -> riskValueText.text = getString(R.string.obr_snapshot_screener_title_moderate_risk)
             1 -> riskValueText.text = getString(R.string.obr_snapshot_screener_title_low_risk)
        }

        progressBar.visibility = View.GONE
        errorText.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)

        snapshotScreenerPresenter = SnapshotScreenerPresenter.getDefault()
        snapshotScreenerPresenter.onTakeView(this)

        // Throws if the fragment was created without arguments, so newInstance is the only
        // supported way to build it.
        val args = arguments!!
        security = args.getSerializable(SNAPSHOT_SCREENER_ARG_SECURITY) as Security
        val idNotation = security.idNotation
        // With an invalid id no task is created, and the progress bar stays visible unless some
        // callback hides it.
        if (Utils.isValidValue(idNotation)) {
            createScreenerDetailsTask(idNotation)
        }
    }

    fun reloadScreener(idNotation: String) {
        // Keeps the stored Security in step with the id that is now loaded. Like the other
        // callers, this requires onViewCreated to have run first.
        security.idNotation = idNotation
        snapshotScreenerPresenter.loadScreener(idNotation)
    }

    private fun createScreenerDetailsTask(idNotation: String) {
        snapshotScreenerPresenter.createScreenerDetailsTask(idNotation)
    }

    private fun initView(view: View) {
        with(view) {
            screenerCard = findViewById(R.id.screenerCard)
            dataWrapperView = findViewById(R.id.dataWrapperView)
            ratingLevelIndicator = findViewById(R.id.ratingLevelIndicator)
            riskValueText = findViewById(R.id.riskValueText)
            riskMeter = findViewById(R.id.riskMeter)
            progressBar = findViewById(R.id.progressBar)
            // Loading is shown from the start, and each view callback hides it again.
            progressBar.visibility = View.VISIBLE
            errorText = findViewById(R.id.errorText)
        }
    }

    companion object {

        /**
         * The key is shared by newInstance, which writes the Security, and onViewCreated, which
         * reads it back.
         */
        const val SNAPSHOT_SCREENER_ARG_SECURITY = "arg::security"

        @JvmStatic
        fun newInstance(security: Security): SnapshotScreenerFragment {
            val args =  Bundle()
            args.putSerializable(
                    SNAPSHOT_SCREENER_ARG_SECURITY, security)
            return SnapshotScreenerFragment().apply {
                arguments = args
            }
        }
    }
}
