/*
 * Binds a LinearLayout holding a beneficiary RecyclerView, three TextViews and an ImageView, all
 * located by id under the root given to bind. The root is exposed twice, as root and as container,
 * and both point to the same cast view. Lookups run in a fixed order, with the recycler view first
 * and the no-fees text last. The first id that is not found stops binding and raises a
 * NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ComplementaryInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView beneficiaryRecyclerView;

  /**
   * Always the same object as root, because bind passes the cast root view for both parameters.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView bisTextView;

  @NonNull
  public final ImageView earthImageView;

  @NonNull
  public final TextView complementaryTextView;

  @NonNull
  public final TextView noFeesTextView;

  public ComplementaryInformationBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView beneficiaryRecyclerView, @NonNull LinearLayout container,
      @NonNull TextView bisTextView, @NonNull ImageView earthImageView,
      @NonNull TextView complementaryTextView, @NonNull TextView noFeesTextView) {
    this.root = root;
    this.beneficiaryRecyclerView = beneficiaryRecyclerView;
    this.container = container;
    this.bisTextView = bisTextView;
    this.earthImageView = earthImageView;
    this.complementaryTextView = complementaryTextView;
    this.noFeesTextView = noFeesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComplementaryInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.beneficiaryComplementaryInformationRecyclerView;
      RecyclerView beneficiaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A missing recycler view is therefore reported
      // before a root of the wrong type, while the remaining lookups run only on a root already
      // cast to LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.complementaryInformationBisTextView;
      TextView bisTextView = ViewBindings.findChildViewById(rootView, id);
      if (bisTextView == null) {
        break missingId;
      }

      id = R.id.complementaryInformationEarthImageView;
      ImageView earthImageView = ViewBindings.findChildViewById(rootView, id);
      if (earthImageView == null) {
        break missingId;
      }

      id = R.id.complementaryInformationTextView;
      TextView complementaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (complementaryTextView == null) {
        break missingId;
      }

      id = R.id.noFeesTextView;
      TextView noFeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFeesTextView == null) {
        break missingId;
      }

      // The arguments follow constructor order, with root filling both the first and the third
      // slot.
      return new ComplementaryInformationBinding(root, beneficiaryRecyclerView, root, bisTextView,
          earthImageView, complementaryTextView, noFeesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
