/*
 * Gives typed access to the claim button and label text view of the cell_faq_search_footer layout
 * under a ConstraintLayout root. inflate creates the layout and hands it to bind, which checks
 * both children and either returns the binding or throws, naming the missing view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FaqSearchFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button claimButton;

  @NonNull
  public final TextView labelTextView;

  public FaqSearchFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Button claimButton,
      @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqSearchFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID; with the
    // button absent, the message names claimButton even if labelTextView is missing too.
    missingId: {
      id = R.id.claimButton;
      Button claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException.
      return new FaqSearchFooterBinding((ConstraintLayout) rootView, claimButton, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FaqSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.cell_faq_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
