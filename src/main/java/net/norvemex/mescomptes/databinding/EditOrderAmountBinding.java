/*
 * Gathers the views of an order edit form that has an amount part and a quantity part. Each part
 * has a label, an EditText, a LinearLayout and a ConstraintLayout Group; a currency sign field, a
 * euro amount text and a title come on top. bind looks up all eleven children by id in a fixed
 * order below a ConstraintLayout root. It returns a binding only when each one exists and
 * otherwise throws, naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EditOrderAmountBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView amountInEuroText;

  public final EditText amountEditText;

  public final TextView editAmountLabel;

  public final LinearLayout editAmountLayout;

  /**
   * The currency sign is typed as an EditText rather than a TextView, so callers reach it through
   * the EditText API.
   */
  public final EditText editCurrencySign;

  public final EditText quantityEditText;

  public final TextView quantityLabel;

  public final LinearLayout quantityLayout;

  /**
   * A Group is a ConstraintLayout helper that references other views. Setting its visibility
   * applies to every view it references, and the layout defines which views those are.
   */
  public final Group amountGroup;

  public final Group quantityGroup;

  public final TextView orderTitle;

  public EditOrderAmountBinding(ConstraintLayout rootView, TextView amountInEuroText,
      EditText amountEditText, TextView editAmountLabel,
      LinearLayout editAmountLayout, EditText editCurrencySign,
      EditText quantityEditText, TextView quantityLabel,
      LinearLayout quantityLayout, Group amountGroup, Group quantityGroup,
      TextView orderTitle) {
    this.rootView = rootView;
    this.amountInEuroText = amountInEuroText;
    this.amountEditText = amountEditText;
    this.editAmountLabel = editAmountLabel;
    this.editAmountLayout = editAmountLayout;
    this.editCurrencySign = editCurrencySign;
    this.quantityEditText = quantityEditText;
    this.quantityLabel = quantityLabel;
    this.quantityLayout = quantityLayout;
    this.amountGroup = amountGroup;
    this.quantityGroup = quantityGroup;
    this.orderTitle = orderTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditOrderAmountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amountInEuroTextView;
      TextView amountInEuroText = ViewBindings.findChildViewById(rootView, id);
      if (amountInEuroText == null) {
        break missingId;
      }

      // Field names and resource ids differ from here on; for example, editAmountEditText is
      // stored as amountEditText, so search by the id name when tracing a view back to the layout.
      id = R.id.editAmountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.editAmountLabel;
      TextView editAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (editAmountLabel == null) {
        break missingId;
      }

      id = R.id.editAmountLinearLayout;
      LinearLayout editAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAmountLayout == null) {
        break missingId;
      }

      id = R.id.editCurrencySignEditText;
      EditText editCurrencySign = ViewBindings.findChildViewById(rootView, id);
      if (editCurrencySign == null) {
        break missingId;
      }

      id = R.id.editQuantityEditText;
      EditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.editQuantityLabel;
      TextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.editQuantityLinearLayout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      // Groups are found by id like any other child, since a Group is itself a view inside the
      // ConstraintLayout.
      id = R.id.myOrderAmountGroup;
      Group amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.myOrderQuantityGroup;
      Group quantityGroup = ViewBindings.findChildViewById(rootView, id);
      if (quantityGroup == null) {
        break missingId;
      }

      id = R.id.myOrderTitleTextView;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // The arguments must follow the declared parameter order. Several share a type: four
      // TextViews, three EditTexts, two LinearLayouts and two Groups. A swapped pair would still
      // compile and would bind the wrong view.
      return new EditOrderAmountBinding((ConstraintLayout) rootView, amountInEuroText,
          amountEditText, editAmountLabel, editAmountLayout, editCurrencySign, quantityEditText,
          quantityLabel, quantityLayout, amountGroup, quantityGroup, orderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
