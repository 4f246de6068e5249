/*
 * Binds one regular drawer row. bind copies the selection state, title and optional badge from a
 * display model onto the inflated cell. It tints the icon from a two-state color list and reports
 * taps through the callback given to create.
 */
package net.norvemex.mescomptes.home.displaymodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import fr.lorveto.android.common.helpers.ThemeAttributes.getAttributeData
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellDrawerMenuItemBinding
import net.norvemex.mescomptes.home.BadgeCounter
import net.norvemex.mescomptes.home.MenuAdapter

/**
 * Private constructor, so rows come only from create, which inflates the binding.
 */
class MenuItemViewHolder private constructor(private val binding: CellDrawerMenuItemBinding, private val onItemClicked: (CommonDrawerMenuItemDisplayModel) -> Unit)
    : BaseMenuViewHolder(binding.root, false) {

    override fun bind(item: CommonDrawerMenuItemDisplayModel, isSelected: Boolean, listener: MenuAdapter.MenuListener) {
        // Selected state goes on both the root and the title, so state-based styles on each follow
        // the current choice.
        binding.root.isSelected = isSelected
        binding.menuItemTitle.isSelected = isSelected
        binding.menuItemTitle.setText(item.menuItem.menuTitleRes)
        binding.menuItemIndicator.visibility = if (item.showIndicator) View.VISIBLE else View.GONE
        if (item.showIndicator) {
            // A null indicatorValue is rendered as the text "null" by toString.
            binding.menuItemIndicator.text = item.indicatorValue.toString()
            binding.menuItemIndicator.visibility = View.VISIBLE
        } else {
            binding.menuItemIndicator.visibility = View.GONE
        }
        applyMenuIconTint(item.menuItem)
        // Set again on every bind, so a recycled row reports the item it now shows, not an earlier
        // one.
        binding.root.setOnClickListener {
            onItemClicked(item)
        }
    }

    private fun applyMenuIconTint(item: BadgeCounter) {
        val context = binding.root.context
        var menuIconDrawable = ContextCompat.getDrawable(context, item.menuIconRes)
        menuIconDrawable = DrawableCompat.wrap(menuIconDrawable!!)

        // ColorStateList takes the first matching state. Selected rows get the theme's
        // colorAccent, and any other state gets pureGrey, since -state_selected matches when the
        // row is not selected.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
        val colors = intArrayOf(
                getAttributeData(context, R.attr.colorAccent),
                ContextCompat.getColor(context, R.color.pureGrey))
        DrawableCompat.setTintList(menuIconDrawable, ColorStateList(states, colors))

        binding.menuItemIcon.setImageDrawable(menuIconDrawable)
    }

    companion object factory {
        fun create(parent: ViewGroup, onItemClicked: (CommonDrawerMenuItemDisplayModel) -> Unit): MenuItemViewHolder {
            val binding: CellDrawerMenuItemBinding = CellDrawerMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MenuItemViewHolder(binding, onItemClicked)
        }
    }
}
