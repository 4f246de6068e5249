/*
 * Gives both offers row holders a shared bind, so OffersAdapter can bind without knowing the
 * concrete row type.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonViewModel

abstract class OffersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(information: OffersComparisonViewModel)
}
