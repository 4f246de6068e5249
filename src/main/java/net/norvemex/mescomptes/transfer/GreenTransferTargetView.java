/*
 * Gives the base TransferTargetView this module's layout and the view ids inside it for account
 * name, number, balance and future balance. Both colour resource ids are returned as 0.
 */
package net.norvemex.mescomptes.transfer;

import android.content.Context;
import android.util.AttributeSet;

import fr.lorveto.android.common.transfer.TransferTargetView;

import net.norvemex.mescomptes.R;

public class GreenTransferTargetView extends TransferTargetView {
    public GreenTransferTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GreenTransferTargetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_transfer_target_view_green;
    }

    @Override
    public int getAccountNameId() {
        return R.id.transfer_account_name;
    }

    @Override
    public int getAccountNumberId() {
        return R.id.transfer_account_number;
    }

    @Override
    public int getAccountFutureBalanceId() {
        return R.id.transfer_account_future_balance;
    }

    @Override
    public int getAccountBalanceId() {
        return R.id.transfer_account_balance;
    }

    /**
     * This id is distinct from the future-balance value id: it points to the layout that contains
     * that value.
     */
    @Override
    public int getAccountFutureBalanceViewId() {
        return R.id.transfer_account_future_balance_layout;
    }

    /**
     * 0 is the null resource id on Android (Resources.ID_NULL), not a colour. The negative colour
     * getter returns the same value.
     */
    @Override
    public int getPositiveColorResId() {
        return 0;
    }

    @Override
    public int getNegativeColorResId() {
        return 0;
    }
}
