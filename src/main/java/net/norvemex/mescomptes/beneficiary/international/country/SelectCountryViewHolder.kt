/*
 * Holds a country row's clickable container and label view, looked up once when the holder is
 * created so that binding does not search the view tree again.
 */
package net.norvemex.mescomptes.beneficiary.international.country

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class SelectCountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val linearLayout: LinearLayout = this.itemView.findViewById(R.id.selectCountryLinearLayout)
    val label: TextView = this.itemView.findViewById(R.id.selectCountryLabel)
}
