/*
 * Binds an already built screen whose root is a ScrollView, holding its address text view and its
 * finish button. bind finds both children by id, address first, and returns a binding or throws a
 * NullPointerException naming the first one absent. No inflate method is offered, so callers must
 * pass a view tree built elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryAddConfirmationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final Button finishButton;

  public BeneficiaryAddConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressView, @NonNull Button finishButton) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryAddConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.beneficiaryAddConfirmationAddressTextView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.beneficiaryAddWithMailPostFinish;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type would raise a ClassCastException.
      return new BeneficiaryAddConfirmationBinding((ScrollView) rootView, addressView,
          finishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
