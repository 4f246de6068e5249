/*
 * Binds a small ConstraintLayout section holding an add-file Button, a title text, and an info
 * icon with its text. bind looks up the four children by id and throws a NullPointerException
 * naming the first missing one. Otherwise it stores them in final fields reached through the
 * binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class DocumentAdditionalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addFileButton;

  @NonNull
  public final TextView documentAdditionalTitle;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  public DocumentAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFileButton, @NonNull TextView documentAdditionalTitle,
      @NonNull ImageView infoIcon, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.documentAdditionalTitle = documentAdditionalTitle;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The reported id is the first absent one in the order addFileButton, documentAdditionalTitle,
   * infoIcon, infoText. For example, if both infoIcon and infoText are missing, only infoIcon is
   * named.
   */
  @NonNull
  public static DocumentAdditionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addFileButton;
      Button addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.documentAdditionalTitle;
      TextView documentAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here with
      // ClassCastException rather than with the NullPointerException below.
      return new DocumentAdditionalBinding((ConstraintLayout) rootView, addFileButton,
          documentAdditionalTitle, infoIcon, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
