/*
 * RecyclerView row holder for a savings header. Its companion inflates the header layout, and
 * bindSavingHeader copies a title and an icon resource into the row's two views.
 */
package fr.lorveto.android.common.hubsavings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.R

class SavingHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  companion object Factory {
    /**
     * Inflates against the parent so layout params resolve, but with attachToRoot false, because
     * RecyclerView attaches rows itself.
     */
    fun create(parent: ViewGroup): SavingHeaderViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      return SavingHeaderViewHolder(inflater.inflate(R.layout.item_hub_saving_header, parent, false))
    }
  }

  /**
   * Each lazy lookup runs findViewById once, on first access, and every later bind reuses the
   * result.
   */
  private val hubBankHeaderTextView by lazy { itemView.findViewById<TextView>(R.id.hub_bank_header_text_view) }
  private val hubBankIconImageView by lazy { itemView.findViewById<ImageView>(R.id.hub_bank_icon_image_view) }

  fun bindSavingHeader(savingHeaderDisplayModel: SavingHeaderDisplayModel) {
    hubBankHeaderTextView.text = savingHeaderDisplayModel.savingsDisplayModel.title
    hubBankIconImageView.setImageResource(savingHeaderDisplayModel.icon)
  }
}
