/*
 * Binds the views of the activity_aggregation_another_mode_connection layout: a background view, a
 * LoadingButton, two ImageViews, two EditText fields, three text views and an included toolbar
 * under a LinearLayout root. inflate creates the hierarchy, and bind walks ten ids in a fixed
 * order. It returns a fully populated object or throws on the first id it does not find. The
 * toolbar is checked last, so its nested binding is built only once every plain view is present.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AnotherModeConnectionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout after all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View anotherModeBackgroundView;

  @NonNull
  public final LoadingButton anotherModeButton;

  @NonNull
  public final ImageView anotherModeImageView;

  /**
   * Bound from R.id.anotherModeLoginEditText. passwordEditText likewise comes from
   * R.id.anotherModePasswordEditText.
   */
  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final EditText passwordEditText;

  /**
   * Looked up as R.id.anotherModeTexView1ImageView, exactly as written. The layout must declare
   * that same id string or bind throws.
   */
  @NonNull
  public final ImageView textView1ImageView;

  /**
   * textView1 to textView3 come from R.id.anotherModeTextView1 to R.id.anotherModeTextView3, in
   * that order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Plain assignment with no checks; bind is the path that verifies every view exists.
   */
  public AnotherModeConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull View anotherModeBackgroundView, @NonNull LoadingButton anotherModeButton,
      @NonNull ImageView anotherModeImageView, @NonNull EditText loginEditText,
      @NonNull EditText passwordEditText, @NonNull ImageView textView1ImageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.anotherModeBackgroundView = anotherModeBackgroundView;
    this.anotherModeButton = anotherModeButton;
    this.anotherModeImageView = anotherModeImageView;
    this.loginEditText = loginEditText;
    this.passwordEditText = passwordEditText;
    this.textView1ImageView = textView1ImageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnotherModeConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnotherModeConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_aggregation_another_mode_connection, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnotherModeConnectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the right view.
    int id;
    missingId: {
      id = R.id.anotherModeBackgroundView;
      View anotherModeBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (anotherModeBackgroundView == null) {
        break missingId;
      }

      id = R.id.anotherModeButton;
      // The generic result is cast to LoadingButton on assignment, so a view of another class
      // under this id throws ClassCastException instead.
      LoadingButton anotherModeButton = ViewBindings.findChildViewById(rootView, id);
      if (anotherModeButton == null) {
        break missingId;
      }

      id = R.id.anotherModeImageView;
      ImageView anotherModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (anotherModeImageView == null) {
        break missingId;
      }

      id = R.id.anotherModeLoginEditText;
      EditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.anotherModePasswordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.anotherModeTexView1ImageView;
      ImageView textView1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (textView1ImageView == null) {
        break missingId;
      }

      id = R.id.anotherModeTextView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.anotherModeTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.anotherModeTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all nine plain views were found; any exception from the nested bind
      // propagates from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast last, so a root that is not a LinearLayout fails only after every id is
      // present.
      return new AnotherModeConnectionBinding((LinearLayout) rootView, anotherModeBackgroundView,
          anotherModeButton, anotherModeImageView, loginEditText, passwordEditText,
          textView1ImageView, textView1, textView2, textView3, binding_toolbar);
    }
    // Example: if only anotherModeTextView3 is absent, the eight lookups before it pass, id holds
    // R.id.anotherModeTextView3, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
