/*
 * Display model for a card-list header row holding one title; it names the view holder class and
 * layout used to render it.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2
import net.norvemex.mescomptes.R

data class CardProTitleViewHolderModel(val title: String) : fr.lorveto.android.common.ui.displaymodel.CardDisplayModel {
    override val viewHolderClass: Class<out CardViewHolder2<*>>
        get() = CardProTitleViewHolder::class.java

    override val layoutId: Int
        get() = R.layout.cellview_pro_card_header_title
}
