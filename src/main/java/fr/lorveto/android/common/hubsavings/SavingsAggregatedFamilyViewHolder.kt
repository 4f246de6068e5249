/*
 * Binds an aggregated savings family row: its title, its total amount, a tinted colour image and a
 * list of per-bank balances. Views are looked up once in the constructor and reused across binds.
 * Each bind rewires the click to report the family's typeId and sets the background by layout
 * position. It also rebuilds the bank list from scratch, inflating one child row per balance
 * string. create inflates the item layout without attaching it to the parent.
 */
package fr.lorveto.android.common.hubsavings

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.shared.android.ui.view.AmountTextView

class SavingsAggregatedFamilyViewHolder(
    itemView: View,
    private val clickAction: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val colorImageView: ImageView = itemView.findViewById(ResourceIds.hubColorImageView)
    private val titleTextView: TextView = itemView.findViewById(ResourceIds.hubSavingTitleTextView)
    private val sumTextView: AmountTextView = itemView.findViewById(ResourceIds.sumTextView)
    private val hubConstraintLayout: ConstraintLayout = itemView.findViewById(ResourceIds.hubConstraintLayout)
    private val balanceByBankLinearLayout = itemView.findViewById<LinearLayout>(ResourceIds.balanceByBankLinearLayout)
    private val layoutInflater: LayoutInflater = LayoutInflater.from(itemView.context)
    /**
     * Background for even rows; odd rows use white.
     */
    private val evenRowColor = Color.parseColor("#fbfbfb")

    fun bind(savingsAggregatedFamilyDisplayModel: SavingsAggregatedFamilyDisplayModel) {
        titleTextView.setText(savingsAggregatedFamilyDisplayModel.savingsDisplayModel.title)
        sumTextView.setAmount(savingsAggregatedFamilyDisplayModel.savingsDisplayModel.sum)
        ImageViewCompat.setImageTintList(
            colorImageView,
            ColorStateList.valueOf(savingsAggregatedFamilyDisplayModel.savingsDisplayModel.color)
        )
        hubConstraintLayout.setOnClickListener {
            clickAction(savingsAggregatedFamilyDisplayModel.typeId)
        }
        setRowBackground(itemView, layoutPosition)
        // A recycled holder still holds the rows of its previous item, so they are cleared first;
        // otherwise balances would pile up across binds.
        balanceByBankLinearLayout.removeAllViews()
        addBalanceViews(balanceByBankLinearLayout, savingsAggregatedFamilyDisplayModel.balanceByBank)
    }

    /**
     * Appends rows in list order; an empty list leaves the layout empty.
     */
    protected fun addBalanceViews(layout: LinearLayout, balances: List<String>) {
        balances.forEach { balance ->
            layout.addView(createBalanceView(balance, balanceByBankLinearLayout))
        }
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and addView does the
     * attaching.
     */
    protected fun createBalanceView(balance: String, parent: ViewGroup): View {
        return layoutInflater.inflate(LayoutIds.balanceByBankItem, parent, false).apply {
            findViewById<TextView>(ResourceIds.balanceTextView).setText(balance)
        }
    }

    protected fun setRowBackground(view: View, position: Int) {
        // For example, position 2 gets evenRowColor and position 3 gets white, so both cases
        // overwrite whatever a recycled row had.
        view.setBackgroundColor(if (position % 2 == 0) evenRowColor else Color.WHITE)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickAction: (Int) -> Unit
        ): SavingsAggregatedFamilyViewHolder {
            return SavingsAggregatedFamilyViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.savingsAggregatedFamilyItem, parent, false),
                clickAction
            )
        }
    }
}
