/*
 * Binds a convention search block: a nested search ConstraintLayout, a chevron image and three
 * text views under a ConstraintLayout root. bind resolves the children in order. The container
 * field is filled with the root itself. getRoot returns the root with its own type.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ConventionSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate child layout found by R.id.constraintSearch, distinct from both rootView and
   * container.
   */
  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final ImageView imageViewChevron;

  /**
   * This is the same object as rootView, taken by casting the root in bind instead of by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView conventionSearchLabel;

  /**
   * Filled from R.id.textViewConventionSelected. The three text fields drop the textView prefix of
   * their ids.
   */
  @NonNull
  public final TextView conventionSelected;

  @NonNull
  public final TextView updateSearch;

  public ConventionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearch, @NonNull ImageView imageViewChevron,
      @NonNull ConstraintLayout container, @NonNull TextView conventionSearchLabel,
      @NonNull TextView conventionSelected, @NonNull TextView updateSearch) {
    this.rootView = rootView;
    this.constraintSearch = constraintSearch;
    this.imageViewChevron = imageViewChevron;
    this.container = container;
    this.conventionSearchLabel = conventionSearchLabel;
    this.conventionSelected = conventionSelected;
    this.updateSearch = updateSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConventionSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintSearch;
      ConstraintLayout constraintSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearch == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      // The cast sits after the first two lookups. A missing search layout or chevron is therefore
      // reported before a root of the wrong type raises a ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textViewConventionSearchLabel;
      TextView conventionSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (conventionSearchLabel == null) {
        break missingId;
      }

      id = R.id.textViewConventionSelected;
      TextView conventionSelected = ViewBindings.findChildViewById(rootView, id);
      if (conventionSelected == null) {
        break missingId;
      }

      id = R.id.textViewUpdateSearch;
      TextView updateSearch = ViewBindings.findChildViewById(rootView, id);
      if (updateSearch == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as container.
      return new ConventionSearchBinding((ConstraintLayout) rootView, constraintSearch,
          imageViewChevron, container, conventionSearchLabel, conventionSelected, updateSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
