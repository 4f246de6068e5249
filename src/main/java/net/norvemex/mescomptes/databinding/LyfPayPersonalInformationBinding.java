/*
 * Gives typed access to the views of the activity_lyf_pay_personal_information layout, rooted at a
 * LinearLayout. It covers the app bar, phone, card and email text views, two checkboxes and a
 * LoadingButton. inflate builds the tree, and bind looks each child up by id, wrapping the app-bar
 * include in a ToolbarBinding. bind then returns the filled object or throws naming the first id
 * it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class LyfPayPersonalInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ToolbarBinding over the included view with id appBar, not the view itself.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final TextView lyfPayEditPersonalPhoneTextView;

  /**
   * A required checkbox. bind only finds it and leaves its checked state as the layout defines it.
   */
  @NonNull
  public final CheckBox lyfPayPersonalAcceptPoliciesCheckbox;

  @NonNull
  public final TextView lyfPayPersonalCardTextView;

  @NonNull
  public final CheckBox lyfPayPersonalConfirmInfoCheckbox;

  @NonNull
  public final TextView lyfPayPersonalEmailTextView;

  @NonNull
  public final TextView lyfPayPersonalInformationTextView;

  @NonNull
  public final TextView lyfPayPersonalPhoneTextView;

  /**
   * A LoadingButton from the app's ui.view package. The assignment after the lookup casts to that
   * class, so the layout must declare that class for this id.
   */
  @NonNull
  public final LoadingButton lyfPayValidatePersonalDataBtn;

  public LyfPayPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appBar, @NonNull TextView lyfPayEditPersonalPhoneTextView,
      @NonNull CheckBox lyfPayPersonalAcceptPoliciesCheckbox,
      @NonNull TextView lyfPayPersonalCardTextView,
      @NonNull CheckBox lyfPayPersonalConfirmInfoCheckbox,
      @NonNull TextView lyfPayPersonalEmailTextView,
      @NonNull TextView lyfPayPersonalInformationTextView,
      @NonNull TextView lyfPayPersonalPhoneTextView,
      @NonNull LoadingButton lyfPayValidatePersonalDataBtn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lyfPayEditPersonalPhoneTextView = lyfPayEditPersonalPhoneTextView;
    this.lyfPayPersonalAcceptPoliciesCheckbox = lyfPayPersonalAcceptPoliciesCheckbox;
    this.lyfPayPersonalCardTextView = lyfPayPersonalCardTextView;
    this.lyfPayPersonalConfirmInfoCheckbox = lyfPayPersonalConfirmInfoCheckbox;
    this.lyfPayPersonalEmailTextView = lyfPayPersonalEmailTextView;
    this.lyfPayPersonalInformationTextView = lyfPayPersonalInformationTextView;
    this.lyfPayPersonalPhoneTextView = lyfPayPersonalPhoneTextView;
    this.lyfPayValidatePersonalDataBtn = lyfPayValidatePersonalDataBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static LyfPayPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyfPayPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's LinearLayout root rather than
    // the parent. The parent only supplies layout params, and addView attaches the root when
    // asked. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_lyf_pay_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyfPayPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message. The
    // app-bar include is checked first, so it is reported ahead of any missing text view.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind never receives null
      // from here.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.lyfPayEditPersonalPhoneTextView;
      TextView lyfPayEditPersonalPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayEditPersonalPhoneTextView == null) {
        break missingId;
      }

      id = R.id.lyfPayPersonalAcceptPoliciesCheckbox;
      CheckBox lyfPayPersonalAcceptPoliciesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayPersonalAcceptPoliciesCheckbox == null) {
        break missingId;
      }

      id = R.id.lyfPayPersonalCardTextView;
      TextView lyfPayPersonalCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayPersonalCardTextView == null) {
        break missingId;
      }

      id = R.id.lyfPayPersonalConfirmInfoCheckbox;
      CheckBox lyfPayPersonalConfirmInfoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayPersonalConfirmInfoCheckbox == null) {
        break missingId;
      }

      id = R.id.lyfPayPersonalEmailTextView;
      TextView lyfPayPersonalEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayPersonalEmailTextView == null) {
        break missingId;
      }

      id = R.id.lyfPayPersonalInformationTextView;
      TextView lyfPayPersonalInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayPersonalInformationTextView == null) {
        break missingId;
      }

      id = R.id.lyfPayPersonalPhoneTextView;
      TextView lyfPayPersonalPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayPersonalPhoneTextView == null) {
        break missingId;
      }

      id = R.id.lyfPayValidatePersonalDataBtn;
      LoadingButton lyfPayValidatePersonalDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayValidatePersonalDataBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with another root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new LyfPayPersonalInformationBinding((LinearLayout) rootView, binding_appBar,
          lyfPayEditPersonalPhoneTextView, lyfPayPersonalAcceptPoliciesCheckbox,
          lyfPayPersonalCardTextView, lyfPayPersonalConfirmInfoCheckbox,
          lyfPayPersonalEmailTextView, lyfPayPersonalInformationTextView,
          lyfPayPersonalPhoneTextView, lyfPayValidatePersonalDataBtn);
    }
    // Reached only by a break. The message carries the qualified resource name, e.g.
    // net.norvemex.mescomptes:id/lyfPayValidatePersonalDataBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
