/*
 * Shows a security's bid and ask prices and a book action. In onViewCreated the presenter is
 * attached and the security is read from the arguments. Info is then requested by id notation if
 * that is valid, otherwise by ISIN, otherwise only an error is logged. The presenter answers
 * through onSnapshotOrderInfoAvailable or onSnapshotOrderInfoError. A tap on the book text goes to
 * the presenter, which calls back onNavigateToSnapshotDetails, and that call is forwarded to the
 * tab listener. The tab listener must therefore be set through setSnapshotTabListener before any
 * tap.
 */
package com.melretix.cbmd.snapshot.tab.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.Security
import com.melretix.cbmd.snapshot.SnapshotWidget
import com.melretix.cbmd.snapshot.presenter.overview.SnapshotOrderInfoPresenter
import com.melretix.cbmd.snapshot.view.overview.SnapshotOrderInfoView
import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.md.R
import com.melretix.service.model.ServiceParams
import com.melretix.service.utils.Utils

class SnapshotOrderInfoFragment : AbstractBaseFragment(), SnapshotOrderInfoView {

    private lateinit var presenter: SnapshotOrderInfoPresenter
    private lateinit var security: Security
    /**
     * Lateinit: if setSnapshotTabListener was never called, the first navigation callback throws.
     */
    private lateinit var snapshotTabListener: SnapshotWidget.SnapshotTabListener

    private val TAG = SnapshotOrderInfoFragment::class.java.simpleName

    companion object {
        private const val SNAPSHOT_ORDER_INFO_ARG_SECURITY =
                "arg::orderinfo:security"

        fun newInstance(security: Security): SnapshotOrderInfoFragment {
            return SnapshotOrderInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SNAPSHOT_ORDER_INFO_ARG_SECURITY, security)
                }
            }
        }
    }

    /**
     * The presenter is assigned in onViewCreated, so this call throws if it is made before the
     * view exists.
     */
    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.obr_fragment_snapshot_order_info, container, false)
    }

    override fun onNavigateToSnapshotDetails(tabPosition: Int) {
        snapshotTabListener.onNavigateToTab(tabPosition)
    }

    /**
     * A null model only logs a message and leaves the previously shown bid and ask in place.
     */
    override fun onSnapshotOrderInfoAvailable(securityInformationVM: SecurityInformationVM?) {
        if (securityInformationVM != null) {
            requireView().findViewById<StateAwareTextView>(R.id.bidValueTextView).text = securityInformationVM.bid
            requireView().findViewById<StateAwareTextView>(R.id.askValueTextView).text = securityInformationVM.ask
        } else {
            LogProvider.logger.i(TAG, "securityInformationVM is null")
        }
    }

    /**
     * On error both prices are blanked rather than left showing stale values.
     */
    override fun onSnapshotOrderInfoError() {
        requireView().findViewById<StateAwareTextView>(R.id.bidValueTextView).text = ""
        requireView().findViewById<StateAwareTextView>(R.id.askValueTextView).text = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = SnapshotOrderInfoPresenter.getDefault()
        // The view is attached before any request is made, so the presenter has somewhere to
        // deliver its results.
        presenter.onTakeView(this)
        security = requireArguments().getSerializable(SNAPSHOT_ORDER_INFO_ARG_SECURITY) as Security
        // Id notation takes priority. ISIN is used only when the id notation fails
        // Utils.isValidValue, and with neither no request is sent.
        if (Utils.isValidValue(security.idNotation))
            presenter.requestSecurityInfo(security.idNotation, ServiceParams.SecurityCodeType.ID_NOTATION)
        else {
            if (Utils.isValidValue(security.isin)) {
                presenter.requestSecurityInfo(security.isin, ServiceParams.SecurityCodeType.ISIN)
            } else {
                LogProvider.logger.e(TAG, "onViewCreated: invalid arguments. ISIN/IDNOTATION missing.")
            }
        }
        requireView().findViewById<StateAwareTextView>(R.id.bookActionTextView).setOnClickListener { navigateToSnapshotDetails() }
        // The superclass call comes last, after the presenter and click listener are in place.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun navigateToSnapshotDetails() {
        presenter.navigateToSnapshotDetails()
    }

    /**
     * Needs onViewCreated to have run, since both security and presenter are lateinit. The new id
     * notation is stored on the security object and passed directly to loadSecurityInfo without a
     * code type.
     */
    fun reloadOrderInfo(idNotation: String) {
        security.idNotation = idNotation
        presenter.loadSecurityInfo(idNotation)
    }

    fun setSnapshotTabListener(snapshotTabListener: SnapshotWidget.SnapshotTabListener) {
        this.snapshotTabListener = snapshotTabListener
    }

}
