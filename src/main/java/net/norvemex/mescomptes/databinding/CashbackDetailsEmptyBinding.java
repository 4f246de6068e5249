/*
 * Wraps an inflated layout whose root is a LinearLayout and holds a direct reference to its one
 * text view. The static bind method looks the child up by id, casts the root, and either returns a
 * ready binding or throws an exception naming the absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackDetailsEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cashbackDetailsEmptyTextView;

  public CashbackDetailsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashbackDetailsEmptyTextView) {
    this.rootView = rootView;
    this.cashbackDetailsEmptyTextView = cashbackDetailsEmptyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDetailsEmptyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block and is reported by its resource name.
    int id;
    // The label lets a failed lookup jump past the return to the shared error path, while id still
    // holds the id that failed.
    missingId: {
      id = R.id.cashbackDetailsEmptyTextView;
      TextView cashbackDetailsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsEmptyTextView == null) {
        break missingId;
      }

      return new CashbackDetailsEmptyBinding((LinearLayout) rootView, cashbackDetailsEmptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
