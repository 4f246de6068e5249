/*
 * Cell for an account family header. create inflates cell_account_list_family and binds its views.
 * bind writes the title and amount from a FamilyDisplayModel and paints both in one colour,
 * resolved from the model's theme attribute against the stored context.
 */
package net.norvemex.mescomptes.accountlist.displaymodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.helpers.ThemeAttributes;

import net.norvemex.mescomptes.R;

public class AccountListFamilyViewBinder extends AccountListBaseViewHolder {

  @BindView(R.id.accountListFamilyNameTextView) public TextView nameTextView;
  @BindView(R.id.accountListFamilyAmountTextView) public TextView amountTextView;
  /**
   * The context is used only to resolve theme attributes; it must carry the app theme that defines
   * the model's colour attribute.
   */
  public Context context;

  public static AccountListFamilyViewBinder create(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_family, parent, false);
    AccountListFamilyViewBinder viewHolder = new AccountListFamilyViewBinder(view, parent.getContext());
    ButterKnife.bind(viewHolder, view);
    return (viewHolder);
  }

  public AccountListFamilyViewBinder(View itemView, Context context) {
    super(itemView);
    this.context = context;
  }

  @Override
  public void bind(AccountListCellModel model) {
    // The cast assumes only family display models reach this holder; any other model type throws
    // ClassCastException.
    FamilyDisplayModel familyModel = (FamilyDisplayModel) model;

    nameTextView.setText(familyModel.getTitle());
    amountTextView.setText(familyModel.getAmount());

    // getColor is a theme attribute, not a colour value; getAttributeData turns it into the colour
    // applied to both texts.
    int color = ThemeAttributes.getAttributeData(context, familyModel.getColor());
    nameTextView.setTextColor(color);
    amountTextView.setTextColor(color);
  }
}
