/*
 * Holds typed references to the activation code layout: six code entry fields, the row containing
 * them, a label text and an error message text. Both entry points end in bind, which looks each
 * child up by ID in a fixed order. bind then either builds the holder or throws, naming the first
 * ID it did not find. All fields are final and set once in the constructor, so a holder keeps
 * pointing at the one tree it was built from.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * A holder made by bind has every child taken from the same root, so rootView and each field
 * belong to one inflated tree.
 */
public final class ActivationCodeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText activationCode1EditText;

  @NonNull
  public final EditText activationCode2EditText;

  @NonNull
  public final EditText activationCode3EditText;

  @NonNull
  public final EditText activationCode4EditText;

  @NonNull
  public final EditText activationCode5EditText;

  @NonNull
  public final EditText activationCode6EditText;

  @NonNull
  public final LinearLayout activationCodeLinearLayout;

  @NonNull
  public final TextView recommendationErrorMessageTextView;

  @NonNull
  public final TextView activationCodeTextView;

  public ActivationCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText activationCode1EditText, @NonNull EditText activationCode2EditText,
      @NonNull EditText activationCode3EditText, @NonNull EditText activationCode4EditText,
      @NonNull EditText activationCode5EditText, @NonNull EditText activationCode6EditText,
      @NonNull LinearLayout activationCodeLinearLayout,
      @NonNull TextView recommendationErrorMessageTextView,
      @NonNull TextView activationCodeTextView) {
    this.rootView = rootView;
    this.activationCode1EditText = activationCode1EditText;
    this.activationCode2EditText = activationCode2EditText;
    this.activationCode3EditText = activationCode3EditText;
    this.activationCode4EditText = activationCode4EditText;
    this.activationCode5EditText = activationCode5EditText;
    this.activationCode6EditText = activationCode6EditText;
    this.activationCodeLinearLayout = activationCodeLinearLayout;
    this.recommendationErrorMessageTextView = recommendationErrorMessageTextView;
    this.activationCodeTextView = activationCodeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false still lets parent supply the root's layout
    // parameters, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activation_code_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for in id before the lookup, so a break leaves
    // id naming the missing view. For example, if the third field is absent, id holds
    // R.id.activationCode3EditText and the lookups for fields four to six never run.
    missingId: {
      id = R.id.activationCode1EditText;
      EditText activationCode1EditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCode1EditText == null) {
        break missingId;
      }

      id = R.id.activationCode2EditText;
      EditText activationCode2EditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCode2EditText == null) {
        break missingId;
      }

      id = R.id.activationCode3EditText;
      EditText activationCode3EditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCode3EditText == null) {
        break missingId;
      }

      id = R.id.activationCode4EditText;
      EditText activationCode4EditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCode4EditText == null) {
        break missingId;
      }

      id = R.id.activationCode5EditText;
      EditText activationCode5EditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCode5EditText == null) {
        break missingId;
      }

      id = R.id.activationCode6EditText;
      EditText activationCode6EditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCode6EditText == null) {
        break missingId;
      }

      id = R.id.activationCodeLinearLayout;
      LinearLayout activationCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeLinearLayout == null) {
        break missingId;
      }

      // The ID searched here has an activationCode prefix that the field name lacks, so a
      // missing-view message names the prefixed ID.
      id = R.id.activationCodeRecommendationErrorMessageTextView;
      TextView recommendationErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.activationCodeTextView;
      TextView activationCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all children were found.
      return new ActivationCodeViewBinding((ConstraintLayout) rootView, activationCode1EditText,
          activationCode2EditText, activationCode3EditText, activationCode4EditText,
          activationCode5EditText, activationCode6EditText, activationCodeLinearLayout,
          recommendationErrorMessageTextView, activationCodeTextView);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
