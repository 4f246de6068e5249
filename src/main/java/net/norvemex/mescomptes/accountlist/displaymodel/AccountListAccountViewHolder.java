/*
 * List cell for a single account. create inflates cell_account_list_account and binds the views
 * with ButterKnife; bind then fills them from an AccountListAccountDisplayModel. Theme attributes
 * carried by the model are resolved against the stored context into colours and resource ids. A
 * click anywhere on the row reports the account id and stock flag to the OnAccountClickListener.
 * Each optional view has its visibility set on every bind, so a recycled row does not keep the
 * previous account's state.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.helpers.ThemeAttributes;
import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class AccountListAccountViewHolder extends AccountListBaseViewHolder {

  @BindView(R.id.accountListCellWeatherImageView) public ImageView weatherImageView;
  @BindView(R.id.accountListCellBankImageView) public ImageView bankImageView;
  @BindView(R.id.accountListCellAccountTextView) public TextView nameTextView;
  @BindView(R.id.accountListCellNumberTextView) public TextView numberTextView;
  @BindView(R.id.accountListCellAmountTextView) public AmountTextView amountTextView;
  @BindView(R.id.updateTextView) public TextView updateTextView;
  @BindView(R.id.accountListCellColorView) public View colorView;

  public final Context context;
  /**
   * Receives each row click; it is never null-checked, so it must be non-null when a click can
   * occur.
   */
  public final OnAccountClickListener listener;

  public interface OnAccountClickListener {
    /**
     * Invoked with the account id and the value of getHasAccountStocks.
     */
    void onAccountSelected(String accountId, Boolean hasCard);
  }

  public static AccountListAccountViewHolder create(ViewGroup parent, OnAccountClickListener listener) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_account, parent, false);
    AccountListAccountViewHolder viewHolder = new AccountListAccountViewHolder(view, parent.getContext(), listener);
    // Binds against itemView, the same view just inflated, so the @BindView fields are set before
    // the holder is returned.
    ButterKnife.bind(viewHolder, viewHolder.itemView);
    return (viewHolder);
  }

  public AccountListAccountViewHolder(View itemView, Context context, OnAccountClickListener listener) {
    super(itemView);
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void bind(AccountListCellModel model) {
    // The cast assumes only account display models reach this holder; any other model type throws
    // ClassCastException.
    AccountListAccountDisplayModel cellModel = (AccountListAccountDisplayModel) model;
    // getGradient is a theme attribute; it resolves to a resource id that is applied as the colour
    // bar background further down.
    int gradientResId = ThemeAttributes.getAttributeResourceId(context, cellModel.getGradient());

    weatherImageView.setVisibility(cellModel.getHasWeather() ? View.VISIBLE : View.GONE);
    if (cellModel.getHasWeather()) {
      // getColor is also a theme attribute; getAttributeData resolves it to a colour value that
      // tints the weather icon.
      int weatherColor = ThemeAttributes.getAttributeData(context, cellModel.getColor());
      // The drawable is wrapped before tinting so DrawableCompat.setTint also works on older
      // platform versions.
      Drawable weatherDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, cellModel.getWeatherDrawable()));
      DrawableCompat.setTint(weatherDrawable, weatherColor);
      weatherImageView.setImageDrawable(weatherDrawable);
    }

    nameTextView.setText(cellModel.getName());
    // Hidden with GONE when there is no logo, so the name takes the freed space.
    if (cellModel.getHasBankLogo()) {
      bankImageView.setVisibility(View.VISIBLE);
      bankImageView.setImageResource(cellModel.getBankLogo());
    } else {
      bankImageView.setVisibility(View.GONE);
    }

    // A null label hides the line with INVISIBLE rather than GONE, so the row keeps its layout.
    if (null != cellModel.getUpdateLabel()) {
      updateTextView.setText(cellModel.getUpdateLabel());
      updateTextView.setVisibility(View.VISIBLE);

      // A null label colour falls back to R.color.pureGrey. Setting a colour on every bind also
      // overwrites a colour left over from a recycled row.
      if (null != cellModel.getUpdateLabelColor()) {
        updateTextView.setTextColor(ContextCompat.getColor(context, cellModel.getUpdateLabelColor()));
      } else {
        updateTextView.setTextColor(ContextCompat.getColor(context, R.color.pureGrey));
      }
    } else {
      updateTextView.setVisibility(View.INVISIBLE);
    }

    numberTextView.setText(cellModel.getNumber());
    // The displayed text and the accessibility amount are set separately, from getAmount and
    // getAmountForAccessibility.
    amountTextView.setText(cellModel.getAmount());
    amountTextView.setAmount(cellModel.getAmountForAccessibility());
    colorView.setBackgroundResource(gradientResId);

    // The listener is replaced on every bind so a recycled row reports the account it now shows.
    itemView.setOnClickListener(view -> onItemClick(cellModel, view));
  }

  private void onItemClick(AccountListAccountDisplayModel cellModel, View view) {
    // The stock flag is passed into the listener parameter named hasCard.
    listener.onAccountSelected(cellModel.getId(), cellModel.getHasAccountStocks());
  }
}
