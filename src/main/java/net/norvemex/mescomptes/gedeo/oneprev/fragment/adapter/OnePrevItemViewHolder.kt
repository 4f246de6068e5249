/*
 * Shows one selectable value in a dropdown list. The view holder puts the value's label in the row
 * text and reports a tap to its owner together with the parameter key the row belongs to, so one
 * callback can serve lists of different keys.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import net.norvemex.mescomptes.databinding.CommonDropdownItemBinding

class OnePrevItemViewHolder(
    private val itemBinding: CommonDropdownItemBinding,
    private val onClick: (ValueParam, ParamKey) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(item: ValueParam, type: ParamKey) {
        itemBinding.textView.text= item.valueLabel
        itemBinding.root.setOnClickListener { onClick(item, type) }
    }
    companion object Factory {
        fun create(
            parent: ViewGroup,
            onClick: (ValueParam, ParamKey) -> Unit
        ): OnePrevItemViewHolder {
            // The row is inflated with attachToRoot false because RecyclerView attaches item views
            // itself.
            return OnePrevItemViewHolder(
                itemBinding = CommonDropdownItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = onClick
            )
        }
    }
}
