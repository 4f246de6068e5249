/*
 * List item holding a message and a load-more flag; it reports layout id 0 and no holder class.
 */
package net.norvemex.mescomptes.account.displaymodel

import fr.lorveto.android.common.ui.displaymodel.ItemDisplayModel

data class NoOperationDisplayModel(val text: String, val canLoadMore: Boolean):ItemDisplayModel{
    override fun getLayoutId(): Int = 0
    override fun getViewHolderClass(): Nothing? = null
}
