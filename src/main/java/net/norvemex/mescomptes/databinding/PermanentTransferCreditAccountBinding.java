/*
 * Binds a LinearLayout root holding a title text view and an AccountDetailCustomView for the
 * credit account of a permanent transfer. bind finds the custom view first, then the title, under
 * an existing root. The first ID not found becomes the message of a thrown NullPointerException;
 * otherwise both views and the root go into a new binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.transfer.AccountDetailCustomView;

public final class PermanentTransferCreditAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Declared with the app's AccountDetailCustomView type, so the view with this ID in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AccountDetailCustomView permanentTransferCreditAccountDetailCustomView;

  @NonNull
  public final TextView permanentTransferCreditAccountTitleTextView;

  public PermanentTransferCreditAccountBinding(@NonNull LinearLayout root,
      @NonNull AccountDetailCustomView permanentTransferCreditAccountDetailCustomView,
      @NonNull TextView permanentTransferCreditAccountTitleTextView) {
    this.root = root;
    this.permanentTransferCreditAccountDetailCustomView = permanentTransferCreditAccountDetailCustomView;
    this.permanentTransferCreditAccountTitleTextView = permanentTransferCreditAccountTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermanentTransferCreditAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permanentTransferCreditAccountDetailCustomView;
      AccountDetailCustomView permanentTransferCreditAccountDetailCustomView = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferCreditAccountDetailCustomView == null) {
        break missingId;
      }

      id = R.id.permanentTransferCreditAccountTitleTextView;
      TextView permanentTransferCreditAccountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferCreditAccountTitleTextView == null) {
        break missingId;
      }

      // Only reached when both lookups returned views; rootView must be a LinearLayout.
      return new PermanentTransferCreditAccountBinding((LinearLayout) rootView, permanentTransferCreditAccountDetailCustomView, permanentTransferCreditAccountTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
