/*
 * Displays one account operation as a RecyclerView row, filling in the date, name, amount and
 * category icon from its display model. Only create injects deviceManager, which bind reads. In
 * normal mode a row click reports the operation to the listener. In selectable mode an inactive
 * row is dimmed and disabled, and a click also toggles the checkbox and writes the new state back
 * to the model.
 */
package net.norvemex.mescomptes.account.operations.donut

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.operation.donut.DonutDisplayViewHolder
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.operations.OperationsAdapter.OperationListener
import net.norvemex.mescomptes.databinding.OperationDonutBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class DonutChart private constructor(private val binding: OperationDonutBinding, private val listener: OperationListener?) : DonutDisplayViewHolder(binding.root) {

    /**
     * Set by the component in create; reading it before injection throws.
     */
    @Inject
    lateinit var deviceManager: DeviceInfoManager

    /**
     * Read on each bind, so changing it affects a row only when the row is next bound; it also
     * controls whether the checkbox is visible.
     */
    var selectable = false

    // The icon padding from the layout, restored for categories other than the new PFM ones.
    private val iconPadding = with(binding.operationCellInclude.categoryIcon) { intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom) }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: OperationListener): DonutChart {
            // Inflated without a parent, so the layout root's layout parameters are not resolved
            // against the list.
            val binding = OperationDonutBinding.inflate(LayoutInflater.from(parent.context))
            val holder = DonutChart(binding, listener)
            AppComponentHolder.component.injectDonut(holder)
            return holder
        }
    }

    override fun bind(displayModel: OnlineReviewMarker){
        // The cast throws ClassCastException for any marker that is not an OperationDisplayModel.
        val operationDisplayModel = displayModel as OperationDisplayModel
        val context = itemView.context
        val operationModel = operationDisplayModel.operationDisplayModel

        bindDetails(operationDisplayModel)

        if (deviceManager.isTablet) {
            binding.operationLayout.elevation = itemView.resources.getDimensionPixelOffset(R.dimen.small_elevation).toFloat()
        }
        // In non-selectable mode the foreground and enabled state are left untouched, so a reused
        // holder keeps whatever an earlier selectable bind set.
        if (!selectable) {
            listener?.let { binding.operationLayout.setOnClickListener { listener.onOperationSelected(operationDisplayModel) } }
        } else {
            itemView.isEnabled = operationModel.isActived
            // Active rows get a transparent foreground; inactive rows are overlaid with errorGrey.
            val colorId = if (operationModel.isActived) android.R.color.transparent else R.color.errorGrey
            (itemView as FrameLayout).foreground = ColorDrawable(ContextCompat.getColor(context, colorId))
            binding.operationCellInclude.checkBox.isChecked = operationModel.isChecked
            listener?.let {
                binding.operationLayout.setOnClickListener {
                    listener.onOperationSelected(operationDisplayModel)
                    // The checkbox is toggled after the listener is notified, so the listener sees
                    // the model's state from before the toggle.
                    binding.operationCellInclude.checkBox.isChecked = !binding.operationCellInclude.checkBox.isChecked
                    operationModel.isChecked = binding.operationCellInclude.checkBox.isChecked
                }
            }
        }
    }

    private fun bindDetails(operationDisplayModel: OperationDisplayModel) {
        val binding = binding.operationCellInclude
        val operationModel = operationDisplayModel.operationDisplayModel
        // Visibility is set on every bind, both here and for the icon below, because holders are
        // reused.
        binding.dateText.visibility = if (operationModel.shouldDisplayDate) View.VISIBLE else View.GONE
        binding.dateText.text = operationModel.date
        binding.nameText.text = operationModel.name
        binding.amount.setAmount(operationModel.amount)
        val amountColorId = if (operationModel.isDebit) android.R.color.black else R.color.colorPrimary
        binding.amount.setTextColor(ContextCompat.getColor(itemView.context, amountColorId))
        val categoryIcon = binding.categoryIcon
        categoryIcon.visibility = if (operationModel.hasCategory) View.VISIBLE else View.GONE
        // category.month is used as the drawable resource, category.year as the description string
        // and category.day as the background tint colour.
        categoryIcon.setImageResource(operationModel.category.month)
        categoryIcon.contentDescription =
            itemView.resources.getString(operationModel.category.year)
        // New PFM category icons drop the padding; other categories get the layout padding back on
        // a reused holder.
        if(operationModel.category is NewPfmCategoryDisplayModel){
            categoryIcon.setPadding(0, 0, 0, 0)
        } else {
            categoryIcon.setPadding(iconPadding[0], iconPadding[1], iconPadding[2], iconPadding[3])
        }
        ViewCompat.setBackgroundTintList(categoryIcon, ColorStateList.valueOf(ContextCompat.getColor(itemView.context, operationModel.category.day)))

        binding.checkBox.visibility = if (selectable) View.VISIBLE else View.GONE

    }

}
