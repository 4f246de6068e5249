/*
 * Holds a single LinearLayout from a cheque deposit detail view, with the root kept as an uncast
 * View. bind finds that one child by id and wraps it with the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckscanDepositDetailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout depositDetailImageContainer;

  public CheckscanDepositDetailBinding(@NonNull View rootView,
      @NonNull LinearLayout depositDetailImageContainer) {
    this.rootView = rootView;
    this.depositDetailImageContainer = depositDetailImageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, the exception path can only ever name
   * checkscanDepositDetailImageContainerLinearLayout. No cast is made, so the root may be of any
   * View type.
   */
  @NonNull
  public static CheckscanDepositDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkscanDepositDetailImageContainerLinearLayout;
      LinearLayout depositDetailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailImageContainer == null) {
        break missingId;
      }

      return new CheckscanDepositDetailBinding(rootView, depositDetailImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
