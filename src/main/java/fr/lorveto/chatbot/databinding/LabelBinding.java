/*
 * Binds the content_label layout. inflate builds the view tree, and bind finds the single
 * labelText child by id, returning a holder whose rootLayout and bodyLayout are both the root
 * view. If labelText is absent, bind throws NullPointerException naming that id instead of
 * returning.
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

public final class LabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  public LabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText,
      @NonNull ConstraintLayout bodyLayout) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the error after the labeled block can name it; the
    // labeled break skips construction when a lookup fails.
    int id;
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      return new LabelBinding((ConstraintLayout) rootView, labelText, bodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
