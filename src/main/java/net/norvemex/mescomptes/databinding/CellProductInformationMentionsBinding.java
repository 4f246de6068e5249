/*
 * Binds the cell_product_information_mentions layout: a ConstraintLayout root holding a text view
 * and a title view. bind finds both by id, text first and title second, and builds the object only
 * if each is present. Otherwise it throws a NullPointerException that names the first absent id.
 * inflate builds the tree and always routes through bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellProductInformationMentionsBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Field names in this class match their ids exactly, unlike several other bindings here.
   */
  @NonNull public final TextView mentionTextTextView;

  @NonNull public final TextView mentionTitleTextView;

  public CellProductInformationMentionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mentionTextTextView, @NonNull TextView mentionTitleTextView) {
    this.rootView = rootView;
    this.mentionTextTextView = mentionTextTextView;
    this.mentionTitleTextView = mentionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductInformationMentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps one attach path; with
    // attachToParent true and a null parent, addView below fails.
    View root = inflater.inflate(R.layout.cell_product_information_mentions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductInformationMentionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.mentionTextTextView;
      TextView mentionTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (mentionTextTextView == null) {
        break missingId;
      }

      // Reached only if the text view was found. If this one is missing, id now names
      // mentionTitleTextView and the error reports it. A layout lacking both views still only
      // reports mentionTextTextView.
      id = R.id.mentionTitleTextView;
      TextView mentionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mentionTitleTextView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after both lookups succeed.
      return new CellProductInformationMentionsBinding((ConstraintLayout) rootView,
          mentionTextTextView, mentionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
