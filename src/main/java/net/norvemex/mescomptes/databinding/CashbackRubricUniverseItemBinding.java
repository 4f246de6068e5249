/*
 * Gives typed access to a list-item layout made of a card, a logo image and a name text under a
 * FrameLayout root. inflate builds the tree from R.layout.item_cashback_rubric_universe and passes
 * it to bind. bind finds the three children by id in a fixed order and constructs the binding, or
 * throws naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackRubricUniverseItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView universeCardView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameTextView;

  public CashbackRubricUniverseItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView universeCardView, @NonNull ImageView logoImageView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.universeCardView = universeCardView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackRubricUniverseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is returned detached and the caller decides where it
    // goes; passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_cashback_rubric_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackRubricUniverseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cashbackRubricUniverseCardView;
      CardView universeCardView = ViewBindings.findChildViewById(rootView, id);
      if (universeCardView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricUniverseLogoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.cashbackRubricUniverseNameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if bind is given a view of another
      // type, even when all three children were found.
      return new CashbackRubricUniverseItemBinding((FrameLayout) rootView, universeCardView,
          logoImageView, nameTextView);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
