/*
 * Shows a dialog listing the trading venues for one instrument and lets the user pick one.
 * newInstance stores the isin and idnotation in the arguments. onActivityCreated reads them back,
 * binds the views, builds an empty adapter, attaches itself to the presenter and shows the
 * progress bar. The view callbacks then switch between the list, the progress bar and an error
 * text. Tapping a row passes its idNotation to exchangeSelectorChangeListener and closes the
 * dialog.
 */
package com.melretix.cbmd.exchangeselector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cbmd.base.dialog.AbstractBaseDialogFragment
import com.melretix.cbmd.exchangeselector.adapter.ExchangeSelectorAdapter
import com.melretix.cbmd.exchangeselector.listener.ExchangeSelectorChangeListener
import com.melretix.cbmd.exchangeselector.models.MarketSelectionResponseVm
import com.melretix.cbmd.exchangeselector.presenter.ExchangeSelectorDialogPresenter
import com.melretix.cbmd.exchangeselector.view.ExchangeSelectorDialogView
import com.melretix.cbmd.inspectable.InspectableProgressBar
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatterImpl
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.core.widget.InspectableTextView
import com.melretix.md.R

class ExchangeSelectorDialog : AbstractBaseDialogFragment(), ExchangeSelectorDialogView {
    /**
     * Created in onActivityCreated from the arguments; because it is lateinit, any access before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ExchangeSelectorDialogPresenter
    lateinit var adapter: ExchangeSelectorAdapter
    lateinit var exchangeList: RecyclerView
    lateinit var loadingView: InspectableProgressBar
    lateinit var errorMessage: InspectableTextView
    /**
     * Optional receiver of the chosen idNotation; when it is null, a row tap only dismisses the
     * dialog.
     */
    var exchangeSelectorChangeListener: ExchangeSelectorChangeListener? = null
    override var childLayoutResource = R.layout.obr_fragment_exchange_selector_dialog

    /**
     * Must run after initViews because it uses exchangeList; the adapter starts with an empty list
     * that setData fills later.
     */
    private fun initRecyclerView() {
        exchangeList.layoutManager = LinearLayoutManager(activity)
        adapter = ExchangeSelectorAdapter(requireContext(),
            CurrencySymbolFormatterImpl,
            ArrayList()).apply {
            itemClickListener = object : ExchangeSelectorAdapter.ItemClickListener {
                override fun onClick(idNotation: String?) {
                    exchangeSelectorChangeListener?.onChange(idNotation)
                    dismiss()
                }
            }
        }
        exchangeList.adapter = adapter
    }

    private fun initViews(view: View) {
        // The !! makes a layout missing any of these ids fail here with a NullPointerException
        // instead of at first use.
        exchangeList = view.findViewById<RecyclerView>(R.id.exchangeSelectorList)!!
        loadingView = view.findViewById<InspectableProgressBar>(R.id.exchangeSelectorDialogProgressBar)!!
        errorMessage = view.findViewById<InspectableTextView>(R.id.exchangeSelectorErrorMessage)!!
    }

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    /**
     * Views and adapter are set up before onTakeView attaches this view, since onDataAvailable
     * writes into adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews(dialogView)
        initRecyclerView()
        // Keys must match the ones newInstance writes; a missing arguments bundle or key fails
        // with a NullPointerException at one of the !! operators here.
        val isin = arguments!!.getString("isin")
        val idNotation = arguments!!.getString("idnotation")
        presenter = ExchangeSelectorDialogPresenter.getDefault(isin!!, idNotation!!)
        presenter.onTakeView(this)
        // Starts in the loading state, with the list hidden and the progress bar shown, until one
        // of the callbacks below switches it.
        exchangeList.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * A null response changes nothing, so the progress bar stays visible; otherwise the list
     * replaces both the progress bar and the error text.
     */
    override fun onDataAvailable(response: List<MarketSelectionResponseVm>?) {
       if (response != null){
           loadingView.visibility = View.GONE
           exchangeList.visibility = View.VISIBLE
           errorMessage.visibility = View.GONE
           adapter.setData(response)
       }
    }

    /**
     * The exception is not inspected, so every failure shows the same no-data message.
     */
    override fun onError(exception: MarketDataServiceException?) {
        loadingView.visibility = View.GONE
        exchangeList.visibility = View.GONE
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.obr_generic_message_no_data_available)
    }

    override fun onNoInternet() {
        loadingView.visibility = View.GONE
        exchangeList.visibility = View.GONE
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.obr_generic_message_no_internet_available)
    }

    companion object {
        /**
         * Builds the dialog with the two arguments that onActivityCreated requires.
         */
        fun newInstance(
            isin: String,
            idNotation: String
        ): ExchangeSelectorDialog {
            return ExchangeSelectorDialog().apply {
                arguments = Bundle().apply {
                    putString("isin", isin)
                    putString("idnotation", idNotation)
                }
            }
        }
    }
}
