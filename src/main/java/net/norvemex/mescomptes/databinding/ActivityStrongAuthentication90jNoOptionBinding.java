/*
 * Binds R.layout.activity_strong_authentication_90j_no_option, whose root is a ViewFlipper, to
 * typed fields. The fields are a CheckBox, an ImageView, five TextViews, a plain View and a
 * LoadingButton from the ui.view package. bind looks up nine children in a fixed order and throws
 * at the first one it cannot find. The root itself is not looked up but cast, and it is exposed
 * twice, as rootView and _this.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ActivityStrongAuthentication90jNoOptionBinding implements ViewBinding {

  @NonNull public final ViewFlipper rootView;

  @NonNull public final CheckBox confirmCheckBox;

  @NonNull public final ImageView infoImageView;

  @NonNull public final TextView modifyTextView;

  /**
   * Typed as plain View, so any view class under R.id.numberLayout is accepted, and callers get
   * only View methods from it.
   */
  @NonNull public final View numberLayout;

  @NonNull public final TextView numberTextView;

  @NonNull public final TextView numberTitleTextView;

  /**
   * Same object as rootView, set in bind by casting the root. Both fields are final, so they stay
   * the same object.
   */
  @NonNull public final ViewFlipper _this;

  @NonNull public final TextView subtitleTextView;

  @NonNull public final TextView titleTextView;

  /**
   * The lookup only checks that a view with this id exists and casts it to LoadingButton. A view
   * of another type fails with ClassCastException.
   */
  @NonNull public final LoadingButton validateButton;

  public ActivityStrongAuthentication90jNoOptionBinding(@NonNull ViewFlipper rootView,
      @NonNull CheckBox confirmCheckBox, @NonNull ImageView infoImageView,
      @NonNull TextView modifyTextView, @NonNull View numberLayout,
      @NonNull TextView numberTextView, @NonNull TextView numberTitleTextView,
      @NonNull ViewFlipper _this, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull LoadingButton validateButton) {
    this.rootView = rootView;
    this.confirmCheckBox = confirmCheckBox;
    this.infoImageView = infoImageView;
    this.modifyTextView = modifyTextView;
    this.numberLayout = numberLayout;
    this.numberTextView = numberTextView;
    this.numberTitleTextView = numberTitleTextView;
    this._this = _this;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrongAuthentication90jNoOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrongAuthentication90jNoOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts to ViewFlipper. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_strong_authentication_90j_no_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrongAuthentication90jNoOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id variable is updated before every lookup so the failure path knows which one missed.
      // Checks stop at the first miss.
      id = R.id.confirmCheckBox;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.modifyTextView;
      TextView modifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (modifyTextView == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      View numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.numberTitleTextView;
      TextView numberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTitleTextView == null) {
        break missingId;
      }

      // Done between lookups without touching id. A root that is not a ViewFlipper throws
      // ClassCastException here instead of producing the missing-view message.
      ViewFlipper _this = (ViewFlipper) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and this succeeds whenever the
      // earlier cast did.
      return new ActivityStrongAuthentication90jNoOptionBinding((ViewFlipper) rootView,
          confirmCheckBox, infoImageView, modifyTextView, numberLayout, numberTextView,
          numberTitleTextView, _this, subtitleTextView, titleTextView, validateButton);
    }
    // Example: if the layout lacks the subtitle, id holds R.id.subtitleTextView, and the thrown
    // NullPointerException names that resource even though six earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
