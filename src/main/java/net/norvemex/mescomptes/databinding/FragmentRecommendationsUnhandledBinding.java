/*
 * Binds a layout whose root is a ViewFlipper that wraps a RecyclerView and an error FrameLayout.
 * inflate builds R.layout.fragment_recommendations_unhandled and leaves all checking to bind. bind
 * casts the root first, then looks up the two children and stores everything. The root is kept
 * twice, as rootView and as flipper, so both fields refer to the same flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentRecommendationsUnhandledBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout unhandledErrorLayout;

  public FragmentRecommendationsUnhandledBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper flipper, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout unhandledErrorLayout) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.recyclerView = recyclerView;
    this.unhandledErrorLayout = unhandledErrorLayout;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsUnhandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommendations_unhandled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate returns only after bind has found both children. A layout without them fails here
    // with the missing-view exception.
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsUnhandledBinding bind(@NonNull View rootView) {
    // Unlike the child lookups, this cast sits before the labelled block. A root of another type
    // throws ClassCastException before any id is checked, so the missing-view message never covers
    // that case.
    ViewFlipper flipper = (ViewFlipper) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This runs only if the RecyclerView was found. If both children are absent, the exception
      // names R.id.recyclerView.
      id = R.id.unhandledRecommendationsErrorLayout;
      FrameLayout unhandledErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (unhandledErrorLayout == null) {
        break missingId;
      }

      return new FragmentRecommendationsUnhandledBinding((ViewFlipper) rootView, flipper,
          recyclerView, unhandledErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
