/*
 * Binds a placeholder layout whose root is a RelativeLayout containing one TextView. bind checks
 * that the text view exists and exposes the root under two names.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root once more to fill it.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyTextView;

  public EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root fills this field. As a result, the only id that can
      // be reported missing is emptyTextView.
      RelativeLayout emptyLayout = (RelativeLayout) rootView;

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      return new EmptyViewBinding((RelativeLayout) rootView, emptyLayout, emptyTextView);
    }
    // Reached only when the text view is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
