/*
 * Inflates the screen shown when a personal loan is rejected: a LinearLayout root holding
 * appointment and quit buttons, a title, two description TextViews, an image and an included
 * toolbar. bind resolves all seven children in a fixed order, wrapping the toolbar in a nested
 * ToolbarBinding as the last step. It throws on the first ID it cannot find. The inflate overloads
 * differ only in whether a parent is supplied.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanRejectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button appointmentButton;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for the included toolbar layout, so its children are reached through this field
   * rather than through lookups in this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public PersonalLoanRejectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button appointmentButton, @NonNull Button quitButton,
      @NonNull TextView firstDescription, @NonNull ImageView imageView,
      @NonNull TextView secondDescription, @NonNull TextView title, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appointmentButton = appointmentButton;
    this.quitButton = quitButton;
    this.firstDescription = firstDescription;
    this.imageView = imageView;
    this.secondDescription = secondDescription;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root.
    // When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_rejected_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanRejectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two buttons are checked before the texts and image. A layout lacking both the quit
      // button and the title therefore reports personalLoanRejectedQuitButton.
      id = R.id.personalLoanRejectedAppointmentButton;
      Button appointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentButton == null) {
        break missingId;
      }

      id = R.id.personalLoanRejectedQuitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationRejectedFirstDescription;
      TextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationRejectedImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationRejectedSecondDescription;
      TextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      id = R.id.personalLoanValidationRejectedTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The toolbar is looked up last and then passed to ToolbarBinding.bind. If the include
      // itself is absent, the message names personalLoanValidationRejectedToolbar.
      id = R.id.personalLoanValidationRejectedToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting the root to LinearLayout throws ClassCastException when the layout root is a
      // different view type, even though every child was found.
      return new PersonalLoanRejectedBinding((LinearLayout) rootView, appointmentButton, quitButton,
          firstDescription, imageView, secondDescription, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
