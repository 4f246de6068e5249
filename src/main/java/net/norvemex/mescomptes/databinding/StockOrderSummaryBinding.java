/*
 * Binds an existing ScrollView-rooted stock order summary made of fourteen directly found views
 * and three included sections, each wrapped in its own binding: AccountSecurityBinding,
 * FeesBlockBinding and GoodToKnowBinding. There is no inflate method, so the tree comes from
 * elsewhere. bind resolves everything in field order and turns the first missing id into a
 * NullPointerException that names it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StockOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  /**
   * A nested binding built from the view with id bourseHeader, not that view itself.
   */
  @NonNull
  public final AccountSecurityBinding bourseHeader;

  @NonNull
  public final TextView detailButtonTextView;

  @NonNull
  public final ImageView disclaimersBulle;

  @NonNull
  public final TextView disclaimersTextView;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView estimatedFeesLabelTextView;

  @NonNull
  public final TextView estimatedFeesValueTextView;

  @NonNull
  public final TextView estimatedGlobalNetAmountLabel;

  @NonNull
  public final TextView estimatedGlobalNetAmountValueTextView;

  /**
   * A binding over the feesContent include, built inside bind once that view is found.
   */
  @NonNull
  public final FeesBlockBinding feesContent;

  @NonNull
  public final GoodToKnowBinding goodToKnowContent;

  @NonNull
  public final Button modifyButton;

  @NonNull
  public final TextView montantBrutTextView;

  @NonNull
  public final LinearLayout orderInformationLayout;

  @NonNull
  public final TextView orderTypeTextView;

  @NonNull
  public final Button orderValidateButton;

  /**
   * Also a plain View, looked up under the generic id R.id.view.
   */
  @NonNull
  public final View view;

  public StockOrderSummaryBinding(@NonNull ScrollView rootView,
      @NonNull AccountSecurityBinding bourseHeader, @NonNull TextView detailButtonTextView,
      @NonNull ImageView disclaimersBulle, @NonNull TextView disclaimersTextView,
      @NonNull View dividerView, @NonNull TextView estimatedFeesLabelTextView,
      @NonNull TextView estimatedFeesValueTextView,
      @NonNull TextView estimatedGlobalNetAmountLabel,
      @NonNull TextView estimatedGlobalNetAmountValueTextView, @NonNull FeesBlockBinding feesContent,
      @NonNull GoodToKnowBinding goodToKnowContent, @NonNull Button modifyButton,
      @NonNull TextView montantBrutTextView, @NonNull LinearLayout orderInformationLayout,
      @NonNull TextView orderTypeTextView, @NonNull Button orderValidateButton,
      @NonNull View view) {
    this.root = rootView;
    this.bourseHeader = bourseHeader;
    this.detailButtonTextView = detailButtonTextView;
    this.disclaimersBulle = disclaimersBulle;
    this.disclaimersTextView = disclaimersTextView;
    this.dividerView = dividerView;
    this.estimatedFeesLabelTextView = estimatedFeesLabelTextView;
    this.estimatedFeesValueTextView = estimatedFeesValueTextView;
    this.estimatedGlobalNetAmountLabel = estimatedGlobalNetAmountLabel;
    this.estimatedGlobalNetAmountValueTextView = estimatedGlobalNetAmountValueTextView;
    this.feesContent = feesContent;
    this.goodToKnowContent = goodToKnowContent;
    this.modifyButton = modifyButton;
    this.montantBrutTextView = montantBrutTextView;
    this.orderInformationLayout = orderInformationLayout;
    this.orderTypeTextView = orderTypeTextView;
    this.orderValidateButton = orderValidateButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static StockOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bourseHeader;
      View bourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (bourseHeader == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header is found, before the other lookups; if a
      // later view is missing, it is discarded.
      AccountSecurityBinding binding_bourseHeader = AccountSecurityBinding.bind(bourseHeader);

      id = R.id.detailButtonTextView;
      TextView detailButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonTextView == null) {
        break missingId;
      }

      id = R.id.disclaimersBulle;
      ImageView disclaimersBulle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimersBulle == null) {
        break missingId;
      }

      id = R.id.disclaimersTextView;
      TextView disclaimersTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimersTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // No class-specific cast applies because the target type is View, so only absence can fail
      // here.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.estimatedFeesLabelTextView;
      TextView estimatedFeesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedFeesLabelTextView == null) {
        break missingId;
      }

      id = R.id.estimatedFeesValueTextView;
      TextView estimatedFeesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedFeesValueTextView == null) {
        break missingId;
      }

      id = R.id.estimatedGlobalNetAmountLabel;
      TextView estimatedGlobalNetAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedGlobalNetAmountLabel == null) {
        break missingId;
      }

      id = R.id.estimatedGlobalNetAmountValueTextView;
      TextView estimatedGlobalNetAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedGlobalNetAmountValueTextView == null) {
        break missingId;
      }

      id = R.id.feesContent;
      View feesContent = ViewBindings.findChildViewById(rootView, id);
      if (feesContent == null) {
        break missingId;
      }
      // Like the header, this nested binding is created before the rest of the views are checked.
      FeesBlockBinding binding_feesContent = FeesBlockBinding.bind(feesContent);

      id = R.id.goodToKnowContent;
      View goodToKnowContent = ViewBindings.findChildViewById(rootView, id);
      if (goodToKnowContent == null) {
        break missingId;
      }
      // The third and last nested binding; every later lookup is a direct child view.
      GoodToKnowBinding binding_goodToKnowContent = GoodToKnowBinding.bind(goodToKnowContent);

      id = R.id.modifyButton;
      // The generic result is cast on assignment, so a view with this id that is not a Button
      // throws ClassCastException instead of the missing-view error.
      Button modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.montantBrutTextView;
      TextView montantBrutTextView = ViewBindings.findChildViewById(rootView, id);
      if (montantBrutTextView == null) {
        break missingId;
      }

      id = R.id.orderInformationLayout;
      LinearLayout orderInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInformationLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeTextView;
      TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTextView == null) {
        break missingId;
      }

      id = R.id.orderValidateButton;
      Button orderValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (orderValidateButton == null) {
        break missingId;
      }

      id = R.id.view;
      // The last required lookup; reaching the constructor means all seventeen ids resolved.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup, so a wrong root type surfaces
      // after all nested bindings have been built.
      return new StockOrderSummaryBinding((ScrollView) rootView, binding_bourseHeader,
          detailButtonTextView, disclaimersBulle, disclaimersTextView, dividerView,
          estimatedFeesLabelTextView, estimatedFeesValueTextView, estimatedGlobalNetAmountLabel,
          estimatedGlobalNetAmountValueTextView, binding_feesContent, binding_goodToKnowContent,
          modifyButton, montantBrutTextView, orderInformationLayout, orderTypeTextView,
          orderValidateButton, view);
    }
    // Example: if everything through goodToKnowContent is found but modifyButton is not, all three
    // nested bindings have already been built, and the message names modifyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
