/*
 * Shows an exchange selector as a fragment: a country flag, a market venue name and an optional
 * drop-down arrow. newInstance packs the identifiers, venue name, market and country into the
 * arguments. onViewCreated binds the views, unpacks those arguments, creates a presenter from them
 * and then hands itself to that presenter, which reports back through onDataAvailable. When the
 * drop-down is shown, tapping the container asks the listener to open the exchange selector dialog
 * for the same isin and idNotation.
 */
package com.melretix.cbmd.exchangeselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.exchangeselector.listener.LoadExchangeSelectorDialogListener
import com.melretix.cbmd.exchangeselector.presenter.ExchangeSelectorButtonPresenter
import com.melretix.cbmd.exchangeselector.view.ExchangeSelectorButtonView
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.utils.Country
import com.melretix.cbmd.utils.ExchangeMarket
import com.melretix.cbmd.widget.CountryFlagsImageView
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.core.widget.InspectableImageView
import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R

import kotlin.jvm.JvmStatic

class ExchangeSelectorButton : AbstractBaseFragment(), ExchangeSelectorButtonView {
    /**
     * Assigned only in onViewCreated, so getPresenter must not be reached before the view exists;
     * reading an unset lateinit throws.
     */
    private lateinit var presenter: ExchangeSelectorButtonPresenter

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    private lateinit var isin: String
    private lateinit var idNotation: String 

    /**
     * Optional; when it is null, taps on the container do nothing.
     */
    var loadExchangeSelectorDialogListener: LoadExchangeSelectorDialogListener? = null

    lateinit var mainContainer: InspectableLinearLayout
    lateinit var countryFlagView: CountryFlagsImageView
    lateinit var txtExchangeNameView: StateAwareTextView
    lateinit var imgDownArrowView: InspectableImageView

    override fun onDataAvailable(country: Country, marketVenueName: String, dropDownVisibile: Boolean) {
        countryFlagView.setCountryFlag(country)
        txtExchangeNameView.text = marketVenueName
        imgDownArrowView.visibility = if (dropDownVisibile) View.VISIBLE else View.GONE
        // The click listener is only attached when the drop-down is visible. A later call with
        // false hides the arrow but keeps any listener set earlier.
        if (dropDownVisibile) {
            mainContainer.setOnClickListener {
                loadExchangeSelectorDialogListener?.navigateToExchangeSelectorDialog(isin, idNotation)
            }
        }
    }

    /**
     * Errors and lost connectivity are ignored, so the views stay as they were inflated or last
     * filled.
     */
    override fun onError(exception: MarketDataServiceException?) {}

    override fun onNoInternet() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.obr_fragment_exchange_selector_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // isin and idnotation must be present, because the !! operator throws otherwise. Market
        // and country are cast to non-null types, so a missing entry throws as well.
        isin = arguments!!.getString("isin")!!
        idNotation = arguments!!.getString("idnotation")!!
        val marketVenueName = arguments!!.getString("market_venue_name")
        val market: ExchangeMarket = arguments!!.getSerializable("exchange_market") as ExchangeMarket
        val country: Country = arguments!!.getSerializable("country") as Country

        // A null venue name is passed to the presenter as an empty string.
        presenter = ExchangeSelectorButtonPresenter.getDefault(
            isin = isin,
            idNotation = idNotation,
            exchangeMarket = market,
            country = country,
            marketVenueName = marketVenueName ?: ""
        )
        // Registering the view after initViews means that, if the presenter calls onDataAvailable
        // at once, it finds the view fields already set.
        presenter.onTakeView(this)
    }

    companion object {
        /**
         * @param marketVenueName pass this in case you already have the marketVenueName ready.
         * @param exchangeMarket pass the market you want to have the snapshot displayed for.
         * @param country pass the country of the market you want to have the snapshot displayed for.
         * @return Instance of Exchange button
         */
        @JvmStatic
        fun newInstance(
            isin: String?,
            idNotation: String?,
            country: Country?,
            exchangeMarket: ExchangeMarket?,
            marketVenueName: String?
        ): ExchangeSelectorButton {
            val fragment = ExchangeSelectorButton()
            // These keys must match the ones read in onViewCreated. Null identifiers are stored as
            // given and only fail there.
            val args = Bundle().apply {
                putString("isin", isin)
                putString("idnotation", idNotation)
            }
            args.apply {
                putString("market_venue_name", marketVenueName)
                putSerializable("exchange_market", exchangeMarket)
                putSerializable("country", country)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun initViews(view: View) {
        // Each lookup is forced non-null, so the inflated layout must contain all four ids.
        mainContainer = view.findViewById<InspectableLinearLayout>(R.id.exchangeSelectorButtonBox)!!
        countryFlagView = view.findViewById<CountryFlagsImageView>(R.id.exchangeSelectorButtonCountryFlagView)!!
        txtExchangeNameView = view.findViewById<StateAwareTextView>(R.id.exchangeNameTextView)!!
        imgDownArrowView = view.findViewById<InspectableImageView>(R.id.exchangeDownArrowImageView)!!
    }
}
