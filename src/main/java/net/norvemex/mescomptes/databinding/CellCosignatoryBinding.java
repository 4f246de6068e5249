/*
 * Builds a holder of typed references to the views of the cell_cosignatory layout: an image and
 * two text views under a ConstraintLayout root. inflate creates the layout and hands its root to
 * bind. bind looks up the three child views by id in a fixed order and either returns a populated
 * binding or throws naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for cell_cosignatory: an icon and two text lines (name, status).
 */
public class CellCosignatoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public CellCosignatoryBinding(@NonNull ConstraintLayout root,
      ImageView imageView, TextView firstTextView, TextView secondTextView) {
    this.root = root;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellCosignatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCosignatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, when attaching, it returns the parent instead of
    // the inflated root, and bind needs the root itself; the parent is still passed so it supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.cell_cosignatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCosignatoryBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that yields null breaks out of this block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.circleImageView);
      if (imageView == null) {
        id = R.id.circleImageView;
        break missingId;
      }
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.fullNameTextView);
      if (firstTextView == null) {
        id = R.id.fullNameTextView;
        break missingId;
      }
      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
      if (secondTextView == null) {
        id = R.id.subtitleTextView;
        break missingId;
      }
      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new CellCosignatoryBinding((ConstraintLayout) rootView, imageView, firstTextView, secondTextView);
    }
    // E.g. if fullNameTextView is absent, id was set to R.id.fullNameTextView just before the
    // break, so the message names that resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
