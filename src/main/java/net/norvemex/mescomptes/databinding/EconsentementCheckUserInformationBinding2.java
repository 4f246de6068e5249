/*
 * Gives typed access to the e-consent step that checks user information, whose root is a
 * ViewFlipper. The screen holds contact text, a contact button, paper-signing texts, mail and
 * phone dropdown fields, and an included button layout. Both inflate overloads create the view
 * detached, optionally attach it, and delegate to bind. bind looks up every required ID in a fixed
 * order, casting the root to ViewFlipper partway through. It either returns the binding or throws
 * a NullPointerException naming the first ID it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.dropdown.DropdownEditTextView;

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code econsentement_v2_sign_process_check_user_information_step_fragment.xml}
 */
public final class EconsentementCheckUserInformationBinding2 implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Binding for the included button layout, built by ButtonIncludeBinding.bind from the view found
   * under R.id.buttonInclude.
   */
  @NonNull
  public final ButtonIncludeBinding buttonInclude;

  @NonNull
  public final Button econsentementCheckUserInformationContactButton;

  @NonNull
  public final TextView econsentementCheckUserInformationContactUsTextView;

  @NonNull
  public final LinearLayout econsentementCheckUserInformationLinearLayout;

  @NonNull
  public final TextView econsentementCheckUserInformationPaperSubtitleTextView;

  @NonNull
  public final TextView econsentementCheckUserInformationPaperTitleTextView;

  @NonNull
  public final LinearLayout econsentementCheckUserInformationSignPaperLayout;

  @NonNull
  public final TextView econsentementCheckUserInformationTermsAndConditionsTextView;

  /**
   * Same ViewFlipper instance as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * DropdownEditTextView is a project view class; it is looked up by ID and cast exactly like the
   * platform widgets.
   */
  @NonNull
  public final DropdownEditTextView mailDropdownEditTextView;

  @NonNull
  public final DropdownEditTextView phoneNumberDropdownEditTextView;

  public EconsentementCheckUserInformationBinding2(@NonNull ViewFlipper rootView,
      @NonNull ButtonIncludeBinding buttonInclude,
      @NonNull Button econsentementCheckUserInformationContactButton,
      @NonNull TextView econsentementCheckUserInformationContactUsTextView,
      @NonNull LinearLayout econsentementCheckUserInformationLinearLayout,
      @NonNull TextView econsentementCheckUserInformationPaperSubtitleTextView,
      @NonNull TextView econsentementCheckUserInformationPaperTitleTextView,
      @NonNull LinearLayout econsentementCheckUserInformationSignPaperLayout,
      @NonNull TextView econsentementCheckUserInformationTermsAndConditionsTextView,
      @NonNull ViewFlipper flipper, @NonNull DropdownEditTextView mailDropdownEditTextView,
      @NonNull DropdownEditTextView phoneNumberDropdownEditTextView) {
    this.rootView = rootView;
    this.buttonInclude = buttonInclude;
    this.econsentementCheckUserInformationContactButton = econsentementCheckUserInformationContactButton;
    this.econsentementCheckUserInformationContactUsTextView = econsentementCheckUserInformationContactUsTextView;
    this.econsentementCheckUserInformationLinearLayout = econsentementCheckUserInformationLinearLayout;
    this.econsentementCheckUserInformationPaperSubtitleTextView = econsentementCheckUserInformationPaperSubtitleTextView;
    this.econsentementCheckUserInformationPaperTitleTextView = econsentementCheckUserInformationPaperTitleTextView;
    this.econsentementCheckUserInformationSignPaperLayout = econsentementCheckUserInformationSignPaperLayout;
    this.econsentementCheckUserInformationTermsAndConditionsTextView = econsentementCheckUserInformationTermsAndConditionsTextView;
    this.flipper = flipper;
    this.mailDropdownEditTextView = mailDropdownEditTextView;
    this.phoneNumberDropdownEditTextView = phoneNumberDropdownEditTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. With a null parent, the inflater has
   * nothing to build layout params from, so the root's layout attributes take effect only once a
   * container adds the view.
   */
  @NonNull
  public static EconsentementCheckUserInformationBinding2 inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconsentementCheckUserInformationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToParent stays false. addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.econsentement_v2_sign_process_check_user_information_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconsentementCheckUserInformationBinding2 bind(@NonNull View rootView) {
    int id;
    // Before each lookup the target ID is stored in id. Leaving this labeled block on a null
    // therefore leaves id naming the view that was absent, and the code after the block reports
    // it.
    missingId: {
      id = R.id.buttonInclude;
      View buttonInclude = ViewBindings.findChildViewById(rootView, id);
      if (buttonInclude == null) {
        break missingId;
      }
      // The included view's contents are bound immediately, before any later ID is checked.
      ButtonIncludeBinding binding_buttonInclude = ButtonIncludeBinding.bind(buttonInclude);

      id = R.id.econsentementCheckUserInformationContactButton;
      // The generic lookup result is cast to Button on assignment. A view with this ID but a
      // different class throws ClassCastException instead of being reported as missing.
      Button econsentementCheckUserInformationContactButton = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationContactButton == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationContactUsTextView;
      TextView econsentementCheckUserInformationContactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationContactUsTextView == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationLinearLayout;
      LinearLayout econsentementCheckUserInformationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationLinearLayout == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationPaperSubtitleTextView;
      TextView econsentementCheckUserInformationPaperSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationPaperSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationPaperTitleTextView;
      TextView econsentementCheckUserInformationPaperTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationPaperTitleTextView == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationSignPaperLayout;
      LinearLayout econsentementCheckUserInformationSignPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationSignPaperLayout == null) {
        break missingId;
      }

      id = R.id.econsentementCheckUserInformationTermsAndConditionsTextView;
      TextView econsentementCheckUserInformationTermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (econsentementCheckUserInformationTermsAndConditionsTextView == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ViewFlipper is detected only
      // after the eight IDs above have all been found.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // Both dropdown fields are looked up after the cast. A missing one is reported only when the
      // root cast has already succeeded.
      id = R.id.mailDropdownEditTextView;
      DropdownEditTextView mailDropdownEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailDropdownEditTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberDropdownEditTextView;
      DropdownEditTextView phoneNumberDropdownEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDropdownEditTextView == null) {
        break missingId;
      }

      // The flipper appears twice in the argument list, first as rootView and later as flipper, so
      // both fields refer to one object.
      return new EconsentementCheckUserInformationBinding2(flipper,
          binding_buttonInclude, econsentementCheckUserInformationContactButton,
          econsentementCheckUserInformationContactUsTextView,
          econsentementCheckUserInformationLinearLayout,
          econsentementCheckUserInformationPaperSubtitleTextView,
          econsentementCheckUserInformationPaperTitleTextView,
          econsentementCheckUserInformationSignPaperLayout,
          econsentementCheckUserInformationTermsAndConditionsTextView, flipper,
          mailDropdownEditTextView, phoneNumberDropdownEditTextView);
    }
    // Reached only through a break. getResourceName turns the stored integer into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
