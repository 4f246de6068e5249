/*
 * Binds R.layout.profile_and_parameters_fragment, a ScrollView that combines five included
 * sections, each wrapped in its own binding class, with eight directly held views, among them
 * image views, text views and a ViewFlipper. Only the three-argument inflate exists, and it ends
 * in bind. bind resolves the includes first and then the direct views, binding each include as
 * soon as its root is found, and throws a NullPointerException naming the first id that is absent.
 * Several include ids differ from their field names, so the lookup lines show which layout id
 * feeds which field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProfileAndParametersFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ProfileAndParametersIncludeBinding includeProfileAndParameters;

  /**
   * Bound from includeProfileAndParametersInformation.
   */
  @NonNull
  public final ProfileInfoCardBinding includeProfileInformation;

  /**
   * A ClientProfileBinding bound from includeProfileAndParametersSavings; the type name does not
   * follow the field name.
   */
  @NonNull
  public final ClientProfileBinding includeProfileSavings;

  @NonNull
  public final SecurityPreferencesBinding includeProfileSecurity;

  /**
   * A CookiesPreferencesBinding bound from includeProfileAndPermissions, the one include id
   * without the Parameters part.
   */
  @NonNull
  public final CookiesPreferencesBinding includeProfilePermissions;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final TextView profileIdHiddenTextView;

  @NonNull
  public final TextView profileIdTextView;

  /**
   * Stored beside profileIdTextView and profileIdHiddenTextView; the code here holds all three
   * separately and sets up no link between them.
   */
  @NonNull
  public final ViewFlipper profileIdViewFlipper;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView savingsTitleTextView;

  @NonNull
  public final ImageView takePictureImageView;

  /**
   * Parameters follow the field order, includes first; an instance built directly gets no
   * missing-view check.
   */
  public ProfileAndParametersFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProfileAndParametersIncludeBinding includeProfileAndParameters,
      @NonNull ProfileInfoCardBinding includeProfileInformation,
      @NonNull ClientProfileBinding includeProfileSavings,
      @NonNull SecurityPreferencesBinding includeProfileSecurity,
      @NonNull CookiesPreferencesBinding includeProfilePermissions, @NonNull View profileDivider,
      @NonNull TextView profileIdHiddenTextView, @NonNull TextView profileIdTextView,
      @NonNull ViewFlipper profileIdViewFlipper, @NonNull ImageView profileImageView,
      @NonNull TextView profileNameTextView, @NonNull TextView savingsTitleTextView,
      @NonNull ImageView takePictureImageView) {
    this.rootView = rootView;
    this.includeProfileAndParameters = includeProfileAndParameters;
    this.includeProfileInformation = includeProfileInformation;
    this.includeProfileSavings = includeProfileSavings;
    this.includeProfileSecurity = includeProfileSecurity;
    this.includeProfilePermissions = includeProfilePermissions;
    this.profileDivider = profileDivider;
    this.profileIdHiddenTextView = profileIdHiddenTextView;
    this.profileIdTextView = profileIdTextView;
    this.profileIdViewFlipper = profileIdViewFlipper;
    this.profileImageView = profileImageView;
    this.profileNameTextView = profileNameTextView;
    this.savingsTitleTextView = savingsTitleTextView;
    this.takePictureImageView = takePictureImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Attaching is a separate addView after inflation, so bind always gets the ScrollView root;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ProfileAndParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_and_parameters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAndParametersFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path after it; id is set before
    // each lookup so that it names the view that failed.
    missingId: {
      id = R.id.includeProfileAndParameters;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Each include is bound right after its root is found; an exception from a nested bind is
      // not caught here and propagates before the later ids are checked.
      ProfileAndParametersIncludeBinding includeProfileAndParameters = ProfileAndParametersIncludeBinding.bind(view);

      id = R.id.includeProfileAndParametersInformation;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      ProfileInfoCardBinding includeProfileInformation = ProfileInfoCardBinding.bind(view1);

      id = R.id.includeProfileAndParametersSavings;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ClientProfileBinding includeProfileSavings = ClientProfileBinding.bind(view2);

      id = R.id.includeProfileAndParametersSecurity;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      SecurityPreferencesBinding includeProfileSecurity = SecurityPreferencesBinding.bind(view3);

      id = R.id.includeProfileAndPermissions;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      CookiesPreferencesBinding includeProfilePermissions = CookiesPreferencesBinding.bind(view6);

      id = R.id.profileDivider;
      View profileDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.profileIdHiddenTextView;
      TextView profileIdHiddenTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileIdHiddenTextView == null) {
        break missingId;
      }

      id = R.id.profileIdTextView;
      TextView profileIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileIdTextView == null) {
        break missingId;
      }

      id = R.id.profileIdViewFlipper;
      ViewFlipper profileIdViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (profileIdViewFlipper == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.savingsTitleTextView;
      TextView savingsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitleTextView == null) {
        break missingId;
      }

      id = R.id.takePictureImageView;
      ImageView takePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (takePictureImageView == null) {
        break missingId;
      }

      // Thirteen references plus the root; the cast assumes the layout root is a ScrollView,
      // matching getRoot.
      return new ProfileAndParametersFragmentBinding((ScrollView) rootView,
          includeProfileAndParameters, includeProfileInformation, includeProfileSavings,
          includeProfileSecurity, includeProfilePermissions, profileDivider, profileIdHiddenTextView,
          profileIdTextView, profileIdViewFlipper, profileImageView, profileNameTextView,
          savingsTitleTextView, takePictureImageView);
    }
    // For example, if takePictureImageView is absent, all five includes and the first seven direct
    // views have been resolved, then the block is left with id set to R.id.takePictureImageView,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
