/*
 * Wraps one zone row view for a RecyclerView, adding no state of its own.
 */
package fr.lorveto.android.common.card.foreignpayment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CardForeignPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
