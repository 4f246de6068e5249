/*
 * Binds a list of market venues for one instrument into selectable RecyclerView rows. The adapter
 * keeps the MutableList passed to its constructor, and setData swaps its contents in place before
 * a full refresh. Each bind fills a row with the name, prices followed by the currency symbol, the
 * date, a status label and the signed performance. It marks the checked venue through the row
 * state and reports taps through ItemClickListener with the venue's idNotation.
 */
package com.melretix.cbmd.exchangeselector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cbmd.exchangeselector.models.MarketSelectionResponseVm
import com.melretix.cbmd.utils.MarketStatus
import com.melretix.cbmd.utils.textviewutils.StateAwareTextViewUtils
import com.melretix.cbmd.utils.viewutils.CurrencySymbolFormatter
import com.melretix.cbmd.widget.MarketStatusTextView
import com.melretix.cbmd.widget.StateAwareLinearLayout
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.core.widget.InspectableTextView
import com.melretix.md.R

/**
 * marketVenues is the backing list itself, so anyone holding the same list object sees the changes
 * setData makes.
 */
class ExchangeSelectorAdapter(
    private val context: Context,
    private val currencyFormatter: CurrencySymbolFormatter,
    private val marketVenues: MutableList<MarketSelectionResponseVm>
) : RecyclerView.Adapter<ExchangeSelectorAdapter.ViewHolder>() {
    /**
     * Set by the owner before rows are tapped; while it is null, taps are ignored.
     */
    var itemClickListener: ItemClickListener? = null

    override fun getItemCount() = marketVenues.size

    /**
     * Clears and copies so the list given to the constructor stays the backing list;
     * notifyDataSetChanged rebinds every visible row because no finer change is computed.
     */
    fun setData(response: List<MarketSelectionResponseVm>) {
        marketVenues.clear()
        marketVenues.addAll(response)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val item = marketVenues[position]
        // Looked up once and reused for price, buy price and sell price; for price 12.5 and symbol
        // S, the text becomes "12.5 S".
        val currencySymbol = currencyFormatter.getCurrencySymbol(item.currency)
        holder?.marketVenueName?.text = item.marketVenueName
        holder?.price?.text = "${item.price} $currencySymbol"
        holder?.date?.text = item.perfDate
        // The label text comes from getStatus, while MarketStatusTextView derives the colour from
        // the raw status value.
        holder?.status?.text = getStatus(item.status)
        holder?.status?.setTextColor(item.status)
        holder?.performance?.let {
            StateAwareTextViewUtils.setSignedValueAndState(
                it,
                item.perfValue,
                "%", true
            )
        }
        holder?.buyPrice?.text = "${item.buyPrice} $currencySymbol"
        holder?.sellPrice?.text = "${item.sellPrice} $currencySymbol"
        // state 1 marks the checked venue, state 3 the others
        if (item.isChecked) {
            holder?.rowContainer?.changeState(1)
        } else {
            holder?.rowContainer?.changeState(3)
        }
        // A new listener is set on every bind, so a recycled row reports the idNotation of the
        // item now bound, not the one it held before.
        holder?.rowContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                itemClickListener?.onClick(item.idNotation)
            }
        })
    }

    /**
     * Maps the five known statuses to string resources; null and any other status fall back to the
     * literal "N.A.".
     */
    private fun getStatus(status: MarketStatus?): String {
        when (status) {
            MarketStatus.OPEN -> {
               return context.getString(R.string.obr_snapshot_exchange_selector_title_open)
            }
            MarketStatus.CLOSED -> {
               return context.getString(R.string.obr_snapshot_exchange_selector_title_closed)
            }
            MarketStatus.PREOPENING -> {
               return context.getString(R.string.obr_snapshot_exchange_selector_title_preopening)
            }
            MarketStatus.AUCTION -> {
               return  context.getString(R.string.obr_snapshot_exchange_selector_title_auction)
            }
            MarketStatus.CLOSING_AUCTION -> {
                return context.getString(R.string.obr_snapshot_exchange_selector_title_closing_auction)
            }
            null -> {
              return "N.A."
            }
            else -> {
               return "N.A."
            }
        }
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(
                R.layout.obr_row_item_exchange_selector_item,
                parent, false
            )
        return ViewHolder(view)
    }

    interface ItemClickListener {
        fun onClick(idNotation: String?)
    }

    /**
     * Views are looked up once per inflated row; each is nullable, so binding skips any view the
     * layout lacks.
     */
    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val rowContainer: StateAwareLinearLayout? =
            this.itemView.findViewById(R.id.exchangeSelectorDialogRowContainer)
        val marketVenueName: InspectableTextView? =
            this.itemView.findViewById(R.id.exchangeSelectorRowMarketVenueName)
        val price: InspectableTextView? = this.itemView.findViewById(R.id.exchangeSelectorRowPrice)
        val date: InspectableTextView? = this.itemView.findViewById(R.id.exchangeSelectorRowDateTime)
        val status: MarketStatusTextView? = this.itemView.findViewById(R.id.exchangeSelectorRowStatus)
        val performance: StateAwareTextView? =
            this.itemView.findViewById(R.id.exchangeSelectorRowPerformance)
        val buyPrice: InspectableTextView? = this.itemView.findViewById(R.id.exchangeSelectorRowBuyPrice)
        val sellPrice: InspectableTextView? =
            this.itemView.findViewById(R.id.exchangeSelectorRowSellPrice)
    }
}
