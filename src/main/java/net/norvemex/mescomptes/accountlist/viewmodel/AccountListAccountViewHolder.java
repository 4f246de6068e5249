/*
 * Renders one account row of the account list and reports taps on it. createAccountHolder inflates
 * the row, keeps the parent's context for resource lookups and lets ButterKnife fill the view
 * fields. bind then casts the item to AccountListAccountItem and sets the weather icon, bank logo,
 * name, update text, number, amount and side colour, showing, hiding or colouring each from the
 * item. The click listener is replaced on every bind, so a recycled row reports the account it
 * currently shows to the AccountSelectListener.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.helpers.ColorHelper;
import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class AccountListAccountViewHolder extends AccountListViewHolder {

    /**
     * Receives the id of the tapped account and whether it is a demo account.
     */
    public interface AccountSelectListener {
        void onAccountSelected(String accountId, Boolean demo);
    }

    @BindView(R.id.accountListCellWeatherImageView)
    public ImageView weatherImageView;

    @BindView(R.id.accountListCellBankImageView)
    public ImageView bankImageView;

    @BindView(R.id.accountListCellAccountTextView)
    public TextView nameTextView;

    @BindView(R.id.accountListCellNumberTextView)
    public TextView numberTextView;

    @BindView(R.id.updateTextView)
    public TextView updateTextView;

    @BindView(R.id.accountListCellAmountTextView)
    public AmountTextView amountTextView;

    @BindView(R.id.accountListCellColorView)
    public View colorView;

    /**
     * Context of the parent list, used to resolve colour and drawable resources during bind.
     */
    public final Context context;
    public final AccountSelectListener listener;

    public AccountListAccountViewHolder(View view, Context context, AccountSelectListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
    }

    public static AccountListAccountViewHolder createAccountHolder(final ViewGroup parent, final AccountSelectListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_account, parent, false);
        AccountListAccountViewHolder holder = new AccountListAccountViewHolder(view, parent.getContext(), listener);
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    @Override
    public void bind(final AccountListItem item) {
        // The cast assumes only account items reach this holder; any other AccountListItem throws
        // ClassCastException.
        final AccountListAccountItem accountItem = (AccountListAccountItem) item;

        int cellColor = ColorHelper.getBackgroundResource(context, accountItem.getAccountColor());
        // Visibility is set on every bind, not only when the icon is hidden, because a recycled
        // row may still show the icon from a previous account.
        weatherImageView.setVisibility(accountItem.hasWeather() ? View.VISIBLE : View.GONE);
        if (accountItem.hasWeather()) {
            // Tint the weather icon with the weather colour
            int color = ColorHelper.getColor(context, accountItem.getWeatherColor());
            // Wrapping and mutating lets the tint apply without changing the shared drawable used by other
            // rows.
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(androidx.core.content.ContextCompat.getDrawable(context, accountItem.getWeatherIcon())).mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
            weatherImageView.setImageDrawable(drawable);
        }

        nameTextView.setText(accountItem.getName());

        if (accountItem.hasBankImage()) {
            bankImageView.setVisibility(View.VISIBLE);
            bankImageView.setImageResource(accountItem.getBankImage());
        } else {
            bankImageView.setVisibility(View.GONE);
        }

        // Without update text the label is made INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (accountItem.getUpdateText() != null) {
            updateTextView.setText(accountItem.getUpdateText());
            updateTextView.setVisibility(View.VISIBLE);

            // Without a colour from the item the text falls back to pureGrey, which also
            // overwrites any colour left over from the row's previous use.
            if (accountItem.getUpdateTextColor() != null) {
                updateTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, accountItem.getUpdateTextColor()));
            } else {
                updateTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.pureGrey));
            }

        } else {
            updateTextView.setVisibility(View.INVISIBLE);
        }

        numberTextView.setText(accountItem.getNumber());
        amountTextView.setText(accountItem.getAmountText());
        amountTextView.setAmount(accountItem.getAmount());

        colorView.setBackgroundResource(cellColor);
        // The lambda captures this bind's item, so each rebinding replaces the listener and a tap
        // follows the row's current content.
        this.itemView.setOnClickListener(v -> onAccountClicked(accountItem, v));
    }

    private void onAccountClicked(final AccountListAccountItem item, final View v) {
        // Reads the id and demo flag when the tap happens; a null listener given at creation makes
        // the tap throw NullPointerException.
        listener.onAccountSelected(item.getAccountId(), item.isDemo());
    }
}
