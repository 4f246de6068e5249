/*
 * Shows one eligible account as a RecyclerView row. create inflates the row layout, stores the
 * caller's selection listener and lets ButterKnife fill the view fields. bind then writes the
 * account's name, IBAN and underline color, and wires the card's click to report the account id. A
 * holder must come from create before bind, since only create assigns the listener that the click
 * handler calls.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel;
import fr.lorveto.android.common.helpers.ThemeAttributes;

import net.norvemex.mescomptes.R;

public class CheckScanEligibleAccountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cellCheckAccountCardView)
    public CardView cellCheckAccountCardView;

    @BindView(R.id.underlineFamilyColorView)
    public View underlineFamilyColorView;

    @BindView(R.id.checkScanAccountNameTextView)
    public TextView checkScanAccountNameTextView;

    @BindView(R.id.checkScanAccountNumberTextView)
    public TextView checkScanAccountNumberTextView;

    public Context context;

    public static AccountSelectionListener accountSelectionListener;

    private AccountSelectionListener holderAccountSelectionListener;

    /**
     * Each holder keeps the listener passed here, so a click reports to its own list's screen.
     */
    public static CheckScanEligibleAccountViewHolder create(ViewGroup parent, AccountSelectionListener accountSelectionListener) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The
        // parent's context also becomes the holder's context, which bind uses to resolve the
        // underline color.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_check_scan_eligible_account, parent, false);
        CheckScanEligibleAccountViewHolder viewHolder = new CheckScanEligibleAccountViewHolder(view, parent.getContext());
        viewHolder.holderAccountSelectionListener = accountSelectionListener;
        // ButterKnife.bind fills the four @BindView fields through
        // CheckScanEligibleAccountViewHolder_ViewBinding, so bind must not run before this.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public CheckScanEligibleAccountViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bind(final CheckScanEligibleAccountViewModel account) {
        // Holders are recycled, so each bind replaces the previous click listener. Because the
        // listener captures the account, a click reports the id of the account bound last.
        this.cellCheckAccountCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holderAccountSelectionListener.onAccountSelected(account.getAccountId());
            }
        });
        checkScanAccountNameTextView.setText(account.getAccountName());
        checkScanAccountNumberTextView.setText(account.getAccountIban());
        // ThemeAttributes maps the account's gradient to a resource id using the holder's context,
        // and that id becomes the underline's background.
        int colorRes = ThemeAttributes.getAttributeResourceId(context,account.getGradient());
        underlineFamilyColorView.setBackgroundResource(colorRes);
    }

    public static AccountSelectionListener getAccountSelectionListener() {
        return accountSelectionListener;
    }

    public interface AccountSelectionListener {
        void onAccountSelected(String id);
    }
}
