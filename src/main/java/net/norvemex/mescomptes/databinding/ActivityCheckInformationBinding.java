/*
 * Wraps the check-information screen layout so callers get typed references to its views instead
 * of looking each one up. A caller either inflates through one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which resolves every required child by
 * ID, binds the included toolbar through its own binding, and builds one immutable instance. The
 * root must be a ConstraintLayout, and an absent child makes bind throw before any instance
 * exists, so every field is non-null once constructed.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ActivityCheckInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badInformationRedirectContactTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView mailTextView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final TextView textView42;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final LoadingButton validateButton;

  /**
   * Stores the given views as they are without checking them, so a caller other than bind must
   * supply matching, non-null views itself.
   */
  public ActivityCheckInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badInformationRedirectContactTextView, @NonNull Button cancelButton,
      @NonNull ToolbarBinding includeToolbar, @NonNull TextView mailTextView,
      @NonNull TextView phoneNumberTextView, @NonNull TextView textView42, @NonNull View textView43,
      @NonNull TextView textView44, @NonNull TextView textView46,
      @NonNull LoadingButton validateButton) {
    this.rootView = rootView;
    this.badInformationRedirectContactTextView = badInformationRedirectContactTextView;
    this.cancelButton = cancelButton;
    this.includeToolbar = includeToolbar;
    this.mailTextView = mailTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView46 = textView46;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root stays detached and has no
    // parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attaching
    // happens separately below. The inflater then returns the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_check_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view in this order that was absent; views after it are not checked.
    missingId: {
      id = R.id.badInformationRedirectContactTextView;
      TextView badInformationRedirectContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (badInformationRedirectContactTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to its own binding, whose bind
      // can itself throw for views missing inside the include.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.mailTextView;
      TextView mailTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      View textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCheckInformationBinding((ConstraintLayout) rootView,
          badInformationRedirectContactTextView, cancelButton, binding_includeToolbar,
          mailTextView, phoneNumberTextView, textView42, textView43, textView44, textView46,
          validateButton);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, in
    // package:id/name form, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
