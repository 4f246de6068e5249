/*
 * Binds a layout whose root is a LinearLayout containing a TextView and two
 * GreenTransferTargetView children. bind takes the root as rootLayout and then looks up the three
 * children in order. It throws with the resource name of the first missing ID, or else builds the
 * binding. No inflate method is offered, so the view must already be inflated before bind is
 * called.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.transfer.GreenTransferTargetView;

public final class TransferTargetsBinding implements ViewBinding {

   /**
    * getRoot returns this field. bind stores the same LinearLayout here and in rootLayout, so both
    * fields point to one view.
    */
   @NonNull
   public final LinearLayout layout;

   /**
    * This is filled from the root itself and not by an ID lookup, since findChildViewById searches
    * only below the given view.
    */
   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final TextView textView;

   @NonNull
   public final GreenTransferTargetView transferTargetViewCredit;

   @NonNull
   public final GreenTransferTargetView transferTargetViewDebit;

   /**
    * layout and rootLayout are separate parameters, but bind passes the same object for both.
    */
   public TransferTargetsBinding(@NonNull LinearLayout layout, @NonNull LinearLayout rootLayout,
       @NonNull TextView textView, @NonNull GreenTransferTargetView transferTargetViewCredit,
       @NonNull GreenTransferTargetView transferTargetViewDebit) {
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.transferTargetViewCredit = transferTargetViewCredit;
    this.transferTargetViewDebit = transferTargetViewDebit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layout;
  }

  @NonNull
  public static TransferTargetsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, skips the return and goes to the
    // throw, with id still naming that lookup.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup
      // runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.transferTargetViewCredit;
      GreenTransferTargetView transferTargetViewCredit = ViewBindings.findChildViewById(rootView, id);
      if (transferTargetViewCredit == null) {
        break missingId;
      }

      id = R.id.transferTargetViewDebit;
      GreenTransferTargetView transferTargetViewDebit = ViewBindings.findChildViewById(rootView, id);
      if (transferTargetViewDebit == null) {
        break missingId;
      }

      // The cast rootView and rootLayout are the same object, so layout and rootLayout end up
      // equal.
      return new TransferTargetsBinding((LinearLayout) rootView, rootLayout, textView,
          transferTargetViewCredit, transferTargetViewDebit);
    }
    // This is reached only by a break; for example, a missing debit view leaves id at
    // R.id.transferTargetViewDebit, and that name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
