/*
 * Binds a ScrollView root to an image, a title, two buttons and a nested binding for an included
 * layout, and can inflate that tree itself from pisp_simple_validation_activity. The one-argument
 * inflate delegates to the three-argument one, which inflates detached, optionally attaches, then
 * calls bind. bind resolves the ids in order and builds the nested binding from the included view
 * as soon as it is found. If an id is missing, it throws naming the first one.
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

public final class PispValidationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView pispValidationImageView;

  @NonNull
  public final TextView pispValidationTitle;

  @NonNull
  public final Button pispValidationWithoutStrongAuthCancelButton;

  @NonNull
  public final PispValidationBinding2 pispValidationWithoutStrongAuthInformationLayout;

  @NonNull
  public final Button pispValidationWithoutStrongAuthValidateButton;

  public PispValidationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView pispValidationImageView, @NonNull TextView pispValidationTitle,
      @NonNull Button pispValidationWithoutStrongAuthCancelButton,
      @NonNull PispValidationBinding2 pispValidationWithoutStrongAuthInformationLayout,
      @NonNull Button pispValidationWithoutStrongAuthValidateButton) {
    this.rootView = rootView;
    this.pispValidationImageView = pispValidationImageView;
    this.pispValidationTitle = pispValidationTitle;
    this.pispValidationWithoutStrongAuthCancelButton = pispValidationWithoutStrongAuthCancelButton;
    this.pispValidationWithoutStrongAuthInformationLayout = pispValidationWithoutStrongAuthInformationLayout;
    this.pispValidationWithoutStrongAuthValidateButton = pispValidationWithoutStrongAuthValidateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PispValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from. The root's layout_
    // attributes are therefore dropped, and whoever adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PispValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs. The
    // parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.pisp_simple_validation_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PispValidationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pispValidationImageView;
      ImageView pispValidationImageView = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationImageView == null) {
        break missingId;
      }

      id = R.id.pispValidationTitle;
      TextView pispValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationTitle == null) {
        break missingId;
      }

      id = R.id.pispValidationWithoutStrongAuthCancelButton;
      Button pispValidationWithoutStrongAuthCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationWithoutStrongAuthCancelButton == null) {
        break missingId;
      }

      id = R.id.pispValidationWithoutStrongAuthInformationLayout;
      // Looked up as a plain View, since only the included layout's root is needed here; its
      // children are left to the nested binding.
      View pispValidationWithoutStrongAuthInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationWithoutStrongAuthInformationLayout == null) {
        break missingId;
      }
      // Runs before the validate button lookup, so whatever the nested bind requires is checked
      // first. If that call throws, the validate button is never looked for, and the exception
      // comes from there rather than from the missingId path.
      PispValidationBinding2 binding_pispValidationWithoutStrongAuthInformationLayout = PispValidationBinding2.bind(pispValidationWithoutStrongAuthInformationLayout);

      id = R.id.pispValidationWithoutStrongAuthValidateButton;
      Button pispValidationWithoutStrongAuthValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationWithoutStrongAuthValidateButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a ScrollView.
      return new PispValidationBinding((ScrollView) rootView, pispValidationImageView,
          pispValidationTitle, pispValidationWithoutStrongAuthCancelButton,
          binding_pispValidationWithoutStrongAuthInformationLayout,
          pispValidationWithoutStrongAuthValidateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
