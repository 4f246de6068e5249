/*
 * Keeps the currency row's text view, found once by id, so each bind sets text directly.
 */
package net.norvemex.mescomptes.transfer.configuration.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.unitExternalTransferCurrencyItem)
}
