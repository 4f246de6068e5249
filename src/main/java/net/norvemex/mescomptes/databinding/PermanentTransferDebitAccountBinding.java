/*
 * Binds the debit-account block of a permanent transfer screen: a LinearLayout root holding a
 * title text and an AccountDetailCustomView. bind finds the custom view and then the title by ID
 * and throws a NullPointerException naming the first one missing. Otherwise it returns an instance
 * whose root is the view it was given, cast to LinearLayout.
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

public final class PermanentTransferDebitAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the ID permanentTransferDebitAccountDetailCustomView. A view of another class
   * under that ID makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final AccountDetailCustomView debitAccountDetail;

  @NonNull
  public final TextView debitAccountTitle;

  public PermanentTransferDebitAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AccountDetailCustomView debitAccountDetail, @NonNull TextView debitAccountTitle) {
    this.rootView = rootView;
    this.debitAccountDetail = debitAccountDetail;
    this.debitAccountTitle = debitAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentTransferDebitAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permanentTransferDebitAccountDetailCustomView;
      AccountDetailCustomView debitAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountDetail == null) {
        break missingId;
      }

      id = R.id.permanentTransferDebitAccountTitleTextView;
      TextView debitAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountTitle == null) {
        break missingId;
      }

      return new PermanentTransferDebitAccountBinding((LinearLayout) rootView, debitAccountDetail,
          debitAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
