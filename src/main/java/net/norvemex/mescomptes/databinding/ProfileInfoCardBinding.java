/*
 * Binds a profile information card whose root is a CardView. bind looks up ten required children
 * in a fixed order: the email and personal-info layouts with their status and text views, the
 * financial-profile layout with its two texts, and a phone-number description. It returns an
 * immutable holder, or stops at the first child not found and throws a NullPointerException naming
 * its id. Callers inflate the layout themselves and pass its root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProfileInfoCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextView emailStatusTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView financialProfileInfoDescriptionTextView;

  @NonNull
  public final LinearLayout financialProfileInfoLayout;

  @NonNull
  public final TextView financialProfileInfoTextView;

  @NonNull
  public final ConstraintLayout personalInfoLayout;

  @NonNull
  public final TextView personalInfoStatusTextView;

  @NonNull
  public final TextView personalInfoTextView;

  @NonNull
  public final TextView phoneNumberDescriptionTextView;

  public ProfileInfoCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout emailLayout, @NonNull TextView emailStatusTextView,
      @NonNull TextView emailTextView, @NonNull TextView financialProfileInfoDescriptionTextView,
      @NonNull LinearLayout financialProfileInfoLayout,
      @NonNull TextView financialProfileInfoTextView,
      @NonNull ConstraintLayout personalInfoLayout, @NonNull TextView personalInfoStatusTextView,
      @NonNull TextView personalInfoTextView, @NonNull TextView phoneNumberDescriptionTextView) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailStatusTextView = emailStatusTextView;
    this.emailTextView = emailTextView;
    this.financialProfileInfoDescriptionTextView = financialProfileInfoDescriptionTextView;
    this.financialProfileInfoLayout = financialProfileInfoLayout;
    this.financialProfileInfoTextView = financialProfileInfoTextView;
    this.personalInfoLayout = personalInfoLayout;
    this.personalInfoStatusTextView = personalInfoStatusTextView;
    this.personalInfoTextView = personalInfoTextView;
    this.phoneNumberDescriptionTextView = phoneNumberDescriptionTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoCardBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // Lookups follow field order, not screen position. Each assigns id before searching, so a
    // break leaves the failing id in place for the message.
    missingId: {
      id = R.id.emailLayout;
      // The typed local implies a cast, so a view with this id that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view message.
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailStatusTextView;
      TextView emailStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.financialProfileInfoDescriptionTextView;
      TextView financialProfileInfoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (financialProfileInfoDescriptionTextView == null) {
        break missingId;
      }

      // Every lookup searches all descendants of the root. A text view nested inside this layout
      // is therefore still found directly, without going through financialProfileInfoLayout.
      id = R.id.financialProfileInfoLayout;
      LinearLayout financialProfileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (financialProfileInfoLayout == null) {
        break missingId;
      }

      id = R.id.financialProfileInfoTextView;
      TextView financialProfileInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (financialProfileInfoTextView == null) {
        break missingId;
      }

      id = R.id.personalInfoLayout;
      ConstraintLayout personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLayout == null) {
        break missingId;
      }

      id = R.id.personalInfoStatusTextView;
      TextView personalInfoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoStatusTextView == null) {
        break missingId;
      }

      id = R.id.personalInfoTextView;
      TextView personalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberDescriptionTextView;
      TextView phoneNumberDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDescriptionTextView == null) {
        break missingId;
      }

      // The CardView cast happens last, so a wrongly typed root is reported only after all ten
      // children were found.
      return new ProfileInfoCardBinding((CardView) rootView, emailLayout, emailStatusTextView,
          emailTextView, financialProfileInfoDescriptionTextView, financialProfileInfoLayout,
          financialProfileInfoTextView, personalInfoLayout, personalInfoStatusTextView,
          personalInfoTextView, phoneNumberDescriptionTextView);
    }
    // For example, if only phoneNumberDescriptionTextView is absent, nine lookups succeed and the
    // message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
