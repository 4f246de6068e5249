/*
 * Fills an account header card with the balance date, current balance, future movement, forecast
 * balance and an optional debtor-duration line, colouring each amount by the debtor flag the model
 * gives for it. create inflates the cellview_account_header layout and runs ButterKnife.bind
 * before returning, so the @BindView fields are set before bind is called. bind then copies model
 * values into those fields. getAmountColor holds the colour rule shared by the future movement and
 * forecast amounts.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;
import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.displaymodel.AccountHeaderDisplayModel;

public class AccountHeaderViewHolder extends CardViewHolder2<AccountHeaderDisplayModel> {

    /**
     * These fields are set by ButterKnife.bind in create, and the binding's unbind sets them back
     * to null.
     */
    @BindView(R.id.accountHeaderBalanceDateTextview) public TextView balanceDateTextView;
    @BindView(R.id.accountHeaderBalanceTextview) public AmountTextView balanceTextView;
    @BindView(R.id.accountHeaderFutureMovementTextview) public AmountTextView futureMovementTextView;
    @BindView(R.id.accountHeaderForecastBalanceTextview) public AmountTextView forecastBalanceTextView;
    @BindView(R.id.accountHeaderDebtorDurationTextview) public TextView debtorDurationTextView;


    public static AccountHeaderViewHolder create(ViewGroup parent) {
        AccountHeaderViewHolder holder = new AccountHeaderViewHolder(CardViewHolder2.inflate(parent, R.layout.cellview_account_header));
        // This must run before bind; otherwise every view field is still null and bind throws
        // NullPointerException.
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public AccountHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AccountHeaderDisplayModel model) {
        balanceDateTextView.setText(model.getBalanceDate());
        balanceTextView.setAmount(model.getBalance());
        // Only the current balance uses bigAmountWidget for a non-debtor value; the other two
        // amounts go through getAmountColor and use forgotten_password_grey_text instead.
        balanceTextView.setTextColor(
                ContextCompat.getColor(getContext(),
                        model.getBalanceIsDebtor() ? R.color.colorNegativeAmount : R.color.bigAmountWidget ));
        futureMovementTextView.setAmount(model.getFutureMovement());
        futureMovementTextView.setTextColor(getAmountColor( model.getFutureMovementIsDebtor() ));
        forecastBalanceTextView.setAmount(model.getFutureBalance());
        forecastBalanceTextView.setTextColor(getAmountColor( model.getFutureBalanceIsDebtor() ));
        // A null duration hides the row with GONE, so it takes no space. The else branch matters
        // because a reused holder keeps whatever visibility an earlier bind set.
        if( model.getDebtorDuration() != null ){
            debtorDurationTextView.setVisibility(View.VISIBLE);
            debtorDurationTextView.setText( model.getDebtorDuration() );
        } else {
            debtorDurationTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns colorNegativeAmount when the flag is true and forgotten_password_grey_text when it
     * is false, resolved through the holder's context on each call.
     */
    public final int getAmountColor(boolean negative) {
        return ContextCompat.getColor(getContext(), negative ? R.color.colorNegativeAmount : R.color.forgotten_password_grey_text);
    }
}
