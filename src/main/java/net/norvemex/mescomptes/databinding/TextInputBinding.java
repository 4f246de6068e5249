/*
 * Binds a ConstraintLayout row holding an image view and a Material TextInputLayout with a
 * TextInputEditText. bind looks up the three children by id and throws a NullPointerException
 * naming the first missing one; otherwise it stores them unchanged.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView inputImageView;

  @NonNull
  public final TextInputEditText inputTextEditText;

  @NonNull
  public final TextInputLayout inputTextInputLayout;

  public TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inputImageView,
      @NonNull TextInputEditText inputTextEditText,
      @NonNull TextInputLayout inputTextInputLayout) {
    this.rootView = rootView;
    this.inputImageView = inputImageView;
    this.inputTextEditText = inputTextEditText;
    this.inputTextInputLayout = inputTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The edit text and its layout are looked up separately by their own ids. The search covers all
   * descendants, so the edit text is found whether or not it is nested inside the TextInputLayout.
   * Example: a missing inputTextInputLayout is reported only after the other two lookups succeed.
   */
  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputImageView;
      ImageView inputImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputImageView == null) {
        break missingId;
      }

      id = R.id.inputTextEditText;
      TextInputEditText inputTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputTextEditText == null) {
        break missingId;
      }

      id = R.id.inputTextInputLayout;
      TextInputLayout inputTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextInputLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of any other class.
      return new TextInputBinding((ConstraintLayout) rootView, inputImageView, inputTextEditText,
          inputTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
