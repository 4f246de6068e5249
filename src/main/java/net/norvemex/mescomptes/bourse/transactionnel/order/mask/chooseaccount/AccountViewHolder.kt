/*
 * Looks up the five views of an account row once, when the holder is created, so binding does not
 * search the view tree again. Each lookup is asserted non-null, so a layout lacking any of these
 * ids fails as soon as a holder is built.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val card = view.findViewById<CardView>(R.id.choose_account)!!
    val accountLabel = view.findViewById<TextView>(R.id.chooseAccountLabel)!!
    val accountNumber = view.findViewById<TextView>(R.id.chooseAccountNumber)!!
    val speciesAvailable = view.findViewById<TextView>(R.id.chooseAccountSpeciesAvailable)!!
    val quantityAvailable = view.findViewById<TextView>(R.id.chooseAccountQuantityAvailable)!!
}
