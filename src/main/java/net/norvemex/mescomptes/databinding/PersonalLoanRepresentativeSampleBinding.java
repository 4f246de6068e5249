/*
 * Gives typed access to the three text views of a layout with a LinearLayout root: a title, a
 * subtitle and a value. Only bind is offered, so the view must already exist. bind checks the
 * subtitle, the title and the value in that order before constructing the binding, and names the
 * first missing one in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("ConstantConditions")
public final class PersonalLoanRepresentativeSampleBinding implements ViewBinding {
  /**
   * The LinearLayout itself; bind casts the given view to this type after the three lookups
   * succeed, so any other root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView personalLoanRepresentativeSampleSubTitle;

  @NonNull
  public final TextView personalLoanRepresentativeSampleTitle;

  @NonNull
  public final TextView personalLoanRepresentativeSampleValue;

  public PersonalLoanRepresentativeSampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personalLoanRepresentativeSampleSubTitle,
      @NonNull TextView personalLoanRepresentativeSampleTitle,
      @NonNull TextView personalLoanRepresentativeSampleValue) {
    this.rootView = rootView;
    this.personalLoanRepresentativeSampleSubTitle = personalLoanRepresentativeSampleSubTitle;
    this.personalLoanRepresentativeSampleTitle = personalLoanRepresentativeSampleTitle;
    this.personalLoanRepresentativeSampleValue = personalLoanRepresentativeSampleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanRepresentativeSampleBinding bind(@NonNull View rootView) {
    // Records the id being resolved so that, after a break, the message can name it.
    int id;
    missingId: {
      // Checks run subtitle, title, value; with both the title and the value absent, only
      // personalLoanRepresentativeSampleTitle appears in the message.
      id = R.id.personalLoanRepresentativeSampleSubTitle;
      TextView personalLoanRepresentativeSampleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRepresentativeSampleSubTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanRepresentativeSampleTitle;
      TextView personalLoanRepresentativeSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRepresentativeSampleTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanRepresentativeSampleValue;
      TextView personalLoanRepresentativeSampleValue = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRepresentativeSampleValue == null) {
        break missingId;
      }

      return new PersonalLoanRepresentativeSampleBinding((LinearLayout) rootView,
          personalLoanRepresentativeSampleSubTitle, personalLoanRepresentativeSampleTitle,
          personalLoanRepresentativeSampleValue);
    }
    // getResourceName maps the integer id back to its declared name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
