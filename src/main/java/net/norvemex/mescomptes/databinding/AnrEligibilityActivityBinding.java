/*
 * Inflates or wraps the layout anr_eligibility_activity, whose root is a ScrollView, and holds a
 * button, an image and two text views from it. Both inflate overloads end in bind, which resolves
 * every child by id and throws on the first one missing. A returned binding therefore always has
 * all four fields non-null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AnrEligibilityActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button anrButton;

  @NonNull
  public final TextView contentAnrTextView;

  @NonNull
  public final ImageView pictoAnrImageView;

  @NonNull
  public final TextView titleAnrTextView;

  public AnrEligibilityActivityBinding(@NonNull ScrollView rootView, @NonNull Button anrButton,
      @NonNull TextView contentAnrTextView, @NonNull ImageView pictoAnrImageView,
      @NonNull TextView titleAnrTextView) {
    this.rootView = rootView;
    this.anrButton = anrButton;
    this.contentAnrTextView = contentAnrTextView;
    this.pictoAnrImageView = pictoAnrImageView;
    this.titleAnrTextView = titleAnrTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout parameters from XML are then not
   * resolved against any parent.
   */
  @NonNull
  public static AnrEligibilityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnrEligibilityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters and
    // bind receives the layout's own root rather than the parent. When attachToParent is true,
    // attaching is done by addView afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.anr_eligibility_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is anrButton, contentAnrTextView, pictoAnrImageView, titleAnrTextView, and the
   * first one absent ends the block with its id reported. findChildViewById's generic result is
   * cast to each local's type, so a view with the right id but another class raises
   * ClassCastException.
   */
  @NonNull
  public static AnrEligibilityActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.anrButton;
      Button anrButton = ViewBindings.findChildViewById(rootView, id);
      if (anrButton == null) {
        break missingId;
      }

      id = R.id.contentAnrTextView;
      TextView contentAnrTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentAnrTextView == null) {
        break missingId;
      }

      id = R.id.pictoAnrImageView;
      ImageView pictoAnrImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictoAnrImageView == null) {
        break missingId;
      }

      id = R.id.titleAnrTextView;
      TextView titleAnrTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAnrTextView == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded. The root must still be a ScrollView
      // for the cast to pass.
      return new AnrEligibilityActivityBinding((ScrollView) rootView, anrButton, contentAnrTextView,
          pictoAnrImageView, titleAnrTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
