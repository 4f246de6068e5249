/*
 * Binds one operation row in a list. bind casts the marker to OperationDisplayModel, paints the
 * background through the overridable bindBackground, fills text, amount and category icon through
 * bindDetails, then wires the click. The Factory builds each holder and injects deviceManager
 * before returning it, which bind relies on because it reads deviceManager.isTablet. Holders from
 * createSelectable show a checkbox, grey out inactive operations, and on tap toggle both the
 * checkbox and the model's isChecked. Plain holders only pass the tap to the listener.
 */
package net.norvemex.mescomptes.ui.displaymodel

import android.graphics.drawable.ColorDrawable
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import fr.lorveto.android.common.account.displaymodel.CommonOperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.operation.donut.DonutDisplayViewHolder
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.managers.DeviceInfoManager

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.operations.OperationsAdapter
import net.norvemex.mescomptes.databinding.OperationCellViewBinding
import net.norvemex.mescomptes.main.AppComponentHolder

open class OperationViewHolder(
    private val binding: OperationCellViewBinding,
    private val listener: OperationsAdapter.OperationListener?
) : DonutDisplayViewHolder(binding.root) {

    /**
     * Set only by createSelectable after construction. bind uses it to choose between plain tap
     * handling and checkbox selection, and bindDetails uses it to show or hide the checkbox.
     */
    private var checkboxVisible = false

    // The icon padding from the layout, restored for categories other than the new PFM ones.
    private val iconPadding = with(binding.operationCellInclude.categoryIcon) { intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom) }

    /**
     * Filled by injectDisplayModel in create; a holder built any other way would throw
     * UninitializedPropertyAccessException on its first bind.
     */
    lateinit var deviceManager: DeviceInfoManager

    companion object Factory {

        /**
         * The row is inflated without being attached to parent, and injection happens before the
         * holder is handed out.
         */
        fun create(parent: ViewGroup, listener: OperationsAdapter.OperationListener?): OperationViewHolder {
            val binding = OperationCellViewBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            val viewHolder = OperationViewHolder(binding, listener)
            AppComponentHolder.component.injectDisplayModel(viewHolder)
            return viewHolder
        }

        /**
         * The flag is set before the holder is returned, so it is already in place for the first
         * bind.
         */
        fun createSelectable(parent: ViewGroup, listener: OperationsAdapter.OperationListener?): OperationViewHolder {
            val viewHolder = create(parent, listener)
            viewHolder.checkboxVisible = true
            return viewHolder
        }

        /**
         * Declared as an extension on the holder so the companion can reach the holder's private
         * listener.
         */
        private fun OperationViewHolder.onItemClick(currentDisplayModel: OperationDisplayModel, @Suppress("UNUSED_PARAMETER") view: View) {
            listener?.onOperationSelected(currentDisplayModel)
        }

        /**
         * The listener is called before the toggle, so it sees the old isChecked value. The
         * checkbox state is then copied into data.isChecked so that a later bind of a recycled row
         * restores it.
         */
        private fun OperationViewHolder.onSelectionClick(currentDisplayModel: OperationDisplayModel, binding: OperationCellViewBinding, data: CommonOperationDisplayModel, @Suppress("UNUSED_PARAMETER") view: View) {
            listener?.onOperationSelected(currentDisplayModel)
            binding.operationCellInclude.checkBox.isChecked = !binding.operationCellInclude.checkBox.isChecked
            data.isChecked =
                    binding.operationCellInclude.checkBox.isChecked
        }
    }


    override fun bind(displayModel: OnlineReviewMarker){

        // Any marker that is not an OperationDisplayModel throws ClassCastException here.
        val displayModel = displayModel as OperationDisplayModel

        val context = itemView.context

        bindBackground(displayModel)

        val data: CommonOperationDisplayModel = displayModel.operationDisplayModel

        bindDetails(displayModel)

        binding.operationCellPapernestBlockTextView.visibility = if (data.shouldDisplayPapernestBlock) View.VISIBLE else View.GONE

        // Elevation is only raised on tablets; phones keep the layout's value.
        if (deviceManager.isTablet) {
            binding.container.setElevation(itemView.resources.getDimensionPixelOffset(R.dimen.small_elevation).toFloat())
        }

        // With a null listener no click listener is set at all, so the row ignores taps.
        if ( ! checkboxVisible) {
            if (listener != null) {
                binding.container.setOnClickListener { onItemClick(displayModel, it) }
            }
        } else {
            // Inactive operations are disabled and covered by the errorGrey foreground. Active
            // ones get a transparent foreground, which clears grey left on a recycled row. The
            // cast needs the root view to be a FrameLayout.
            itemView.isEnabled = data.isActived

            (itemView as FrameLayout).foreground =
                ColorDrawable(ContextCompat.getColor(context,if (data.isActived) android.R.color.transparent else R.color.errorGrey))
            // Restored from the model because a recycled view may still show another row's
            // checkbox state.
            binding.operationCellInclude.checkBox.isChecked = data.isChecked

            if (listener != null) {
                binding.container.setOnClickListener {
                    onSelectionClick(
                        displayModel,
                        binding,
                        data,
                        it
                    )
                }
            }
        }
    }

    /**
     * Every view is written on each call, in both branches, so nothing carries over from a
     * recycled row. bind calls this after bindBackground.
     */
    fun bindDetails(displayModel: OperationDisplayModel) {

        val data = displayModel.operationDisplayModel
        val views = binding.operationCellInclude

        views.dateText.visibility =  if (data.shouldDisplayDate) View.VISIBLE else View.GONE
        views.dateText.text = data.date
        views.nameText.text = data.name
        views.amount.setAmount(data.amount)
        // Debits are shown in black and all other amounts in colorPrimary.
        views.amount.setTextColor(ContextCompat.getColor(itemView.context,if (data.isDebit) android.R.color.black else R.color.colorPrimary))
        views.categoryIcon.visibility = if (data.hasCategory) View.VISIBLE else View.GONE
        // The image comes from category.month and the description from the string resource
        // category.year. Both are set even when the icon is hidden.
        views.categoryIcon.setImageResource(data.category.month)
        views.categoryIcon.contentDescription = itemView.resources.getString(data.category.year)

        // Padding is cleared for new PFM categories and restored for other category types, so a
        // recycled row does not keep zero padding.
        if (data.category is NewPfmCategoryDisplayModel) {
            views.categoryIcon.setPadding(0, 0, 0, 0)
        } else {
            views.categoryIcon.setPadding(iconPadding[0], iconPadding[1], iconPadding[2], iconPadding[3])
        }

        // The tint uses the colour resource category.day, wrapped in a single-state list.
        ViewCompat.setBackgroundTintList(views.categoryIcon, ColorStateList.valueOf(ContextCompat.getColor(itemView.context,data.category.day)))
        // The icon needs both flags; for example, shouldDisplayCarbonFootprintIcon true with
        // hasCategory false hides it.
        views.carbonFootprintIcon.visibility = if (data.shouldDisplayCarbonFootprintIcon && data.hasCategory) View.VISIBLE else View.GONE

        views.checkBox.visibility = if (checkboxVisible) View.VISIBLE else View.GONE
    }

    /**
     * Open so subclasses can change the background; by default it is white when hasWhiteBackground
     * is set, else lightSelected.
     */
    open fun bindBackground(displayModel: OperationDisplayModel) {
        val context = itemView.context
        binding.container.setBackgroundColor(ContextCompat.getColor(context,if (displayModel.hasWhiteBackground) android.R.color.white else R.color.lightSelected))
    }
}
