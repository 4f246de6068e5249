/*
 * Holds the three TextViews of the forgotten-code bottom sheet under a LinearLayout root. Either
 * inflate overload builds the tree from the layout resource and passes it to bind. bind looks up
 * each child by id and builds the holder only when all three are found. The first missing one ends
 * binding with an exception that names it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BottomSheetForgottenCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView forgottenPasswordModalCtaPassword;

  public final TextView forgottenPasswordModalTitle;

  public final TextView forgottenPasswordModalTitleCtaClientNumber;

  public BottomSheetForgottenCodeBinding(LinearLayout rootView,
      TextView forgottenPasswordModalCtaPassword, TextView forgottenPasswordModalTitle,
      TextView forgottenPasswordModalTitleCtaClientNumber) {
    this.rootView = rootView;
    this.forgottenPasswordModalCtaPassword = forgottenPasswordModalCtaPassword;
    this.forgottenPasswordModalTitle = forgottenPasswordModalTitle;
    this.forgottenPasswordModalTitleCtaClientNumber = forgottenPasswordModalTitleCtaClientNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller attaches it itself.
   */
  public static BottomSheetForgottenCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and a requested attachment is done afterwards by
   * addView. attachToParent true with a null parent throws at that call.
   */
  public static BottomSheetForgottenCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_forgotten_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id keeps the last id looked up, so when a lookup finds nothing the exception names exactly
   * that view. Lookups run in field order: if both the title and the client-number view are
   * absent, only the title is reported.
   */
  public static BottomSheetForgottenCodeBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.forgottenPasswordModalCtaPassword;
      TextView forgottenPasswordModalCtaPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordModalCtaPassword == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordModalTitle;
      TextView forgottenPasswordModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordModalTitle == null) {
        break missingId;
      }

      id = R.id.forgottenPasswordModalTitleCtaClientNumber;
      TextView forgottenPasswordModalTitleCtaClientNumber = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordModalTitleCtaClientNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new BottomSheetForgottenCodeBinding((LinearLayout) rootView,
          forgottenPasswordModalCtaPassword, forgottenPasswordModalTitle,
          forgottenPasswordModalTitleCtaClientNumber);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
