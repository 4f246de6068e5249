/*
 * Binds the document group list layout, rooted at a NestedScrollView, to a RecyclerView, an
 * information title and a retry button. There is no inflate method here, so the layout must
 * already be inflated and its root passed to bind. bind looks up the three children in order and
 * throws on the first missing one, naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DocumentGroupListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RecyclerView documentGroupListRecyclerView;

  @NonNull
  public final TextView informationTitleTextView;

  @NonNull
  public final Button kycRetryButton;

  /**
   * Keeps the references as given; bind calls this only once all three lookups have succeeded.
   */
  public DocumentGroupListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView documentGroupListRecyclerView,
      @NonNull TextView informationTitleTextView, @NonNull Button kycRetryButton) {
    this.root = rootView;
    this.documentGroupListRecyclerView = documentGroupListRecyclerView;
    this.informationTitleTextView = informationTitleTextView;
    this.kycRetryButton = kycRetryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * rootView must be a NestedScrollView that contains the three ids below, or the cast or the
   * missing-view check throws.
   */
  @NonNull
  public static DocumentGroupListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id keeps the last id tried, so on a break it is the id that was not found.
    missingId: {
      id = R.id.documentGroupListRecyclerView;
      RecyclerView documentGroupListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentGroupListRecyclerView == null) {
        break missingId;
      }

      id = R.id.informationTitleTextView;
      TextView informationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTitleTextView == null) {
        break missingId;
      }

      id = R.id.kycRetryButton;
      Button kycRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (kycRetryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new DocumentGroupListBinding((NestedScrollView) rootView, documentGroupListRecyclerView,
          informationTitleTextView, kycRetryButton);
    }
    // The message names the first absent view only, e.g. kycRetryButton when the list and title
    // exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
