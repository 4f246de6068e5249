/*
 * Gives typed access to a child entry of a family situation screen, whose root is a CardView,
 * through three text views and one image view. inflate creates the item detached, optionally adds
 * it to parent, and calls bind. bind finds each required ID in order and returns the binding, or
 * throws a NullPointerException naming the first absent ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code child_family_situation_item.xml}
 */
public final class ChildFamilySituationItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView childBirthDateTextView;

  @NonNull
  public final TextView childFullNameTextView;

  @NonNull
  public final TextView childParentageTextView;

  /**
   * Holds the view found under R.id.updateChildImageView. The field name and the ID name differ,
   * so search the layout for that ID, not for the field name.
   */
  @NonNull
  public final ImageView updateImageView;

  public ChildFamilySituationItemBinding(@NonNull CardView root,
      @NonNull TextView childBirthDateTextView, @NonNull TextView childFullNameTextView,
      @NonNull TextView childParentageTextView, @NonNull ImageView updateImageView) {
    this.root = root;
    this.childBirthDateTextView = childBirthDateTextView;
    this.childFullNameTextView = childFullNameTextView;
    this.childParentageTextView = childParentageTextView;
    this.updateImageView = updateImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ChildFamilySituationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, and the explicit addView below does the attaching. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.child_family_situation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildFamilySituationItemBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the block is left with id naming the view that was not found. For
    // example, if the birth date and full name views exist but the parentage view does not, the
    // message names R.id.childParentageTextView.
    missingId: {
      id = R.id.childBirthDateTextView;
      TextView childBirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (childBirthDateTextView == null) {
        break missingId;
      }

      id = R.id.childFullNameTextView;
      TextView childFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (childFullNameTextView == null) {
        break missingId;
      }

      id = R.id.childParentageTextView;
      TextView childParentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (childParentageTextView == null) {
        break missingId;
      }

      id = R.id.updateChildImageView;
      ImageView updateChildImageView = ViewBindings.findChildViewById(rootView, id);
      if (updateChildImageView == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of any other type throws ClassCastException instead
      // of producing a binding.
      return new ChildFamilySituationItemBinding((CardView) rootView, childBirthDateTextView,
          childFullNameTextView, childParentageTextView, updateChildImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
