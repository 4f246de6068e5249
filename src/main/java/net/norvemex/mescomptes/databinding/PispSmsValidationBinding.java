/*
 * Binds the pisp_sms_validation_activity layout, a ScrollView holding a title, an image, a help
 * link and two included layouts that get their own bindings. inflate creates the tree and passes
 * it to bind, which checks each id in order and delegates the included views to
 * PispValidationBinding2 and App2AppSmsSyncBinding. Field names do not match their ids: each id
 * carries a pispValidation prefix, and the included layouts are stored under names ending in
 * Binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PispSmsValidationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView validationHelpLink;

  @NonNull
  public final ImageView validationImageView;

  @NonNull
  public final PispValidationBinding2 smsDataBinding;

  @NonNull
  public final App2AppSmsSyncBinding smsInformationBinding;

  @NonNull
  public final TextView title;

  public PispSmsValidationBinding(@NonNull ScrollView rootView,
      @NonNull TextView validationHelpLink, @NonNull ImageView validationImageView,
      @NonNull PispValidationBinding2 smsDataBinding,
      @NonNull App2AppSmsSyncBinding smsInformationBinding, @NonNull TextView title) {
    this.rootView = rootView;
    this.validationHelpLink = validationHelpLink;
    this.validationImageView = validationImageView;
    this.smsDataBinding = smsDataBinding;
    this.smsInformationBinding = smsInformationBinding;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PispSmsValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PispSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pisp_sms_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root rather than parent, because attachToRoot false makes inflate
    // return the inflated view itself.
    return bind(root);
  }

  @NonNull
  public static PispSmsValidationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pispValidationHelpLink;
      TextView validationHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (validationHelpLink == null) {
        break missingId;
      }

      id = R.id.pispValidationImageView;
      ImageView validationImageView = ViewBindings.findChildViewById(rootView, id);
      if (validationImageView == null) {
        break missingId;
      }

      id = R.id.pispValidationSmsDataLayout;
      // Fetched as a plain View and handed to the nested bind, which resolves the included
      // layout's children. This class never checks the included view's type.
      View smsDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup, so a failure inside the data layout is
      // raised ahead of a missing title.
      PispValidationBinding2 binding_smsDataBinding = PispValidationBinding2.bind(smsDataLayout);

      id = R.id.pispValidationSmsInformationLayout;
      View smsInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsInformationLayout == null) {
        break missingId;
      }
      App2AppSmsSyncBinding binding_smsInformationBinding = App2AppSmsSyncBinding.bind(smsInformationLayout);

      id = R.id.pispValidationTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups, so a root of another type fails
      // after every child has been found.
      return new PispSmsValidationBinding((ScrollView) rootView, validationHelpLink,
          validationImageView, binding_smsDataBinding, binding_smsInformationBinding, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
