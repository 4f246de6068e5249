/*
 * Binds the content_text_pair layout to two TextViews and the root. inflate builds the tree, and
 * bind looks up both texts by id, then returns a holder in which rootLayout and bodyLayout are the
 * same root view. A missing text view ends bind with a NullPointerException naming its id.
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

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  public TextPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ConstraintLayout bodyLayout) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // firstText comes from R.id.pairText and secondText from R.id.labelText, so the field names
      // do not follow the ids. Any edit to the layout must keep both ids.
      id = R.id.pairText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      return new TextPairBinding((ConstraintLayout) rootView, firstText, secondText, bodyLayout);
    }
    // If pairText is missing, the second lookup never runs, so the message names pairText even
    // when labelText is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
