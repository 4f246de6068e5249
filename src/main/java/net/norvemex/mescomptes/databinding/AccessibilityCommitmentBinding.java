/*
 * Holds typed references to a LinearLayout root and the one RecyclerView inside it. The static
 * bind method builds them from a view the caller has already inflated, and either returns a
 * binding or throws a NullPointerException naming the missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AccessibilityCommitmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Always the same object as root, because bind passes the cast root view for both parameters.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public AccessibilityCommitmentBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccessibilityCommitmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.accessibilityCommitmentRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AccessibilityCommitmentBinding(root, root, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
