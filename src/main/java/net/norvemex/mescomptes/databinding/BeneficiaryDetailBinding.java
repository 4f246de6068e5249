/*
 * Holds typed references to nine child views of a beneficiary detail layout: four LinearLayout
 * containers, each with its text view, plus an account-number title. Only bind creates an
 * instance, from a view that is already inflated. It looks up each child by id in a fixed order
 * and throws on the first one it cannot find, so a returned binding has every field set. The root
 * is kept as a plain View, so a root of any view type is accepted.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryDetailBinding implements ViewBinding {

  @NonNull
  public final View root;

  @NonNull
  public final LinearLayout accountNumberContainer;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView accountNumberTitleTextView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout bicContainer;

  @NonNull
  public final TextView bicTextView;

  @NonNull
  public final LinearLayout bankInfoContainer;

  @NonNull
  public final TextView bankInfoTextView;

  /**
   * Stores the references as given without checking them; code other than bind that calls this
   * must supply the matching non-null views itself.
   */
  public BeneficiaryDetailBinding(@NonNull View rootView,
      @NonNull LinearLayout accountNumberContainer, @NonNull TextView accountNumberTextView,
      @NonNull TextView accountNumberTitleTextView, @NonNull LinearLayout addressContainer,
      @NonNull TextView addressTextView, @NonNull LinearLayout bicContainer,
      @NonNull TextView bicTextView, @NonNull LinearLayout bankInfoContainer,
      @NonNull TextView bankInfoTextView) {
    this.root = rootView;
    this.accountNumberContainer = accountNumberContainer;
    this.accountNumberTextView = accountNumberTextView;
    this.accountNumberTitleTextView = accountNumberTitleTextView;
    this.addressContainer = addressContainer;
    this.addressTextView = addressTextView;
    this.bicContainer = bicContainer;
    this.bicTextView = bicTextView;
    this.bankInfoContainer = bankInfoContainer;
    this.bankInfoTextView = bankInfoTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BeneficiaryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump past the return to one shared error path.
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.beneficiaryDetailAccountNumberContainer;
      // The generic result takes the type of the variable it is assigned to, so a view with this
      // id but of another class fails here with ClassCastException instead of the missing-view
      // error.
      LinearLayout accountNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberContainer == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailAccountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailAccountNumberTitleTextView;
      TextView accountNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailAddressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailAddressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailBICContainer;
      LinearLayout bicContainer = ViewBindings.findChildViewById(rootView, id);
      if (bicContainer == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailBICTextView;
      TextView bicTextView = ViewBindings.findChildViewById(rootView, id);
      if (bicTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailBankInfoContainer;
      LinearLayout bankInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoContainer == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailBankInfoTextView;
      TextView bankInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoTextView == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which is not the lookup order of the checks
      // above.
      return new BeneficiaryDetailBinding(rootView, accountNumberContainer, accountNumberTextView,
          accountNumberTitleTextView, addressContainer, addressTextView, bicContainer, bicTextView,
          bankInfoContainer, bankInfoTextView);
    }
    // Example: if the first five lookups succeed and the BIC container is absent, id holds
    // R.id.beneficiaryDetailBICContainer, and getResourceName turns it into its
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a fully populated binding or an exception, never a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
