/*
 * Holds the figures for the account header row: the current balance with its date, the pending
 * movements and the resulting future balance. Each amount has its own debtor flag instead of a
 * sign, and debtorDuration may be null.
 */
package net.norvemex.mescomptes.account.displaymodel

import fr.lorveto.android.common.ui.displaymodel.ItemDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.displaymodel.AccountHeaderViewHolder
import java.math.BigDecimal

/**
 * Display model for account header
 */
data class AccountHeaderDisplayModel(val balance : BigDecimal,
                                     val balanceIsDebtor : Boolean,
                                     val balanceDate : String,
                                     val debtorDuration : String?,
                                     val futureMovement : BigDecimal,
                                     val futureMovementIsDebtor : Boolean,
                                     val futureBalance : BigDecimal,
                                     val futureBalanceIsDebtor : Boolean
) : ItemDisplayModel {

    /**
     * The row is bound by AccountHeaderViewHolder using the cellview_account_header layout.
     */
    override fun getViewHolderClass(): Class<out AccountHeaderViewHolder> = AccountHeaderViewHolder::class.java

    override fun getLayoutId(): Int = R.layout.cellview_account_header

}
