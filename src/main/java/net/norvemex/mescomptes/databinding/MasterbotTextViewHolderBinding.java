/*
 * Binds a layout with a bot image and a text view under a constraint layout root, giving direct
 * references to both. inflate creates the tree and passes its root to bind; bind looks up the
 * image first, then the text, and throws naming whichever id is missing first.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MasterbotTextViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView botImageView;

  @NonNull
  public final TextView textView;

  public MasterbotTextViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView botImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.botImageView = botImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent; the inflater gets the parent only for layout
   * parameters, and the view is attached by addView.
   */
  @NonNull
  public static MasterbotTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.masterbot_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterbotTextViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // If both children are missing, only masterbotTextViewHolderBotImageView is reported, because
    // id is last set before the first failed check.
    missingId: {
      id = R.id.masterbotTextViewHolderBotImageView;
      ImageView botImageView = ViewBindings.findChildViewById(rootView, id);
      if (botImageView == null) {
        break missingId;
      }

      id = R.id.masterbotTextViewHolderTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new MasterbotTextViewHolderBinding((ConstraintLayout) rootView, botImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
