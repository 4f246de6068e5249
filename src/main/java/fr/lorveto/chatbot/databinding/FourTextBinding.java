/*
 * Binds the content_four_text layout to four TextViews, a footer view and the root. inflate
 * creates the tree and delegates to bind. bind looks up each child by id under the root and either
 * returns a fully populated binding or throws with the resource name of the first child it could
 * not find. The root ConstraintLayout fills both rootLayout and bodyLayout.
 */
package fr.lorveto.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.chatbot.R;

public final class FourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View footerView;

  public FourTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull ConstraintLayout bodyLayout, @NonNull View footerView) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.bodyLayout = bodyLayout;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. When
    // attachToParent is true the root is then added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_four_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The ids fourTextFirst through fourTextFourth map in order onto firstText through
      // fourthText.
      id = R.id.fourTextFirst;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourTextSecond;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.fourTextThird;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourTextFourth;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // bodyLayout is the root cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException before footerView is searched.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new FourTextBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          fourthText, bodyLayout, footerView);
    }
    // Example: with fourTextThird and footerView both missing, the break at the third lookup
    // leaves id on R.id.fourTextThird. The footer is never checked, so only the third text's name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
