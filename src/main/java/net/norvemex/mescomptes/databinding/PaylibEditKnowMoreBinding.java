/*
 * Binds the activity_paylib_edit_know_more layout, whose LinearLayout root also fills rootLayout.
 * It exposes an info text view, a ViewFlipper and a nested ToolbarBinding for the included
 * toolbar. The one-argument inflate delegates with no parent; the other inflates detached,
 * attaches on request and then binds. bind checks the info text, the toolbar and the flipper in
 * that order and throws on the first one absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PaylibEditKnowMoreBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewFlipper viewFlipper;

  public PaylibEditKnowMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView infoTextView,
      @NonNull ToolbarBinding toolbarBinding, @NonNull ViewFlipper viewFlipper) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.infoTextView = infoTextView;
    this.toolbarBinding = toolbarBinding;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaylibEditKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaylibEditKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paylib_edit_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaylibEditKnowMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast sits inside the block but before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException before any id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and bound only after the null check, so a missing
      // include is reported with this layout's toolbar id rather than failing inside
      // ToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the included toolbar's own binding propagates from here, before the
      // flipper is looked up.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast again here, so root and rootLayout end up holding the same instance.
      return new PaylibEditKnowMoreBinding((LinearLayout) rootView, rootLayout, infoTextView,
          toolbarBinding, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
