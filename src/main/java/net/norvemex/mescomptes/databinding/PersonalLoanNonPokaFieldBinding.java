/*
 * Binds one field of the personal_loan_non_poka_step_field layout under a ConstraintLayout root.
 * The field has a background view, a title, a format text view, an info icon, and a Material
 * TextInputLayout with a TextInputEditText. inflate builds a fresh copy of the layout and binds
 * it, so each call yields its own independent views. bind finds the six children in a fixed order
 * and throws naming the first one that is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class PersonalLoanNonPokaFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View personalLoanNonPokaFieldBackground;

  @NonNull
  public final TextView personalLoanNonPokaFieldFormat;

  @NonNull
  public final ImageView personalLoanNonPokaFieldInfo;

  /**
   * Text is read from this edit text, while the Material error and hint calls belong to
   * TextInputLayout, held in personalLoanNonPokaFieldInputLayout.
   */
  @NonNull
  public final TextInputEditText personalLoanNonPokaFieldInputEditText;

  @NonNull
  public final TextInputLayout personalLoanNonPokaFieldInputLayout;

  @NonNull
  public final TextView personalLoanNonPokaFieldTitle;

  public PersonalLoanNonPokaFieldBinding(@NonNull ConstraintLayout root,
      @NonNull View personalLoanNonPokaFieldBackground,
      @NonNull TextView personalLoanNonPokaFieldFormat,
      @NonNull ImageView personalLoanNonPokaFieldInfo,
      @NonNull TextInputEditText personalLoanNonPokaFieldInputEditText,
      @NonNull TextInputLayout personalLoanNonPokaFieldInputLayout,
      @NonNull TextView personalLoanNonPokaFieldTitle) {
    this.root = root;
    this.personalLoanNonPokaFieldBackground = personalLoanNonPokaFieldBackground;
    this.personalLoanNonPokaFieldFormat = personalLoanNonPokaFieldFormat;
    this.personalLoanNonPokaFieldInfo = personalLoanNonPokaFieldInfo;
    this.personalLoanNonPokaFieldInputEditText = personalLoanNonPokaFieldInputEditText;
    this.personalLoanNonPokaFieldInputLayout = personalLoanNonPokaFieldInputLayout;
    this.personalLoanNonPokaFieldTitle = personalLoanNonPokaFieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists here, so callers always choose the parent and whether to
   * attach. The root is inflated with attach false so the parent's layout params still apply. It
   * is then added by addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static PersonalLoanNonPokaFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_loan_non_poka_step_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches below rootView and stops at the first null. For example, a layout
   * lacking personalLoanNonPokaFieldInfo fails after the background and format views were found,
   * and the exception names that info ID.
   */
  @NonNull
  public static PersonalLoanNonPokaFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personalLoanNonPokaFieldBackground;
      View personalLoanNonPokaFieldBackground = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaFieldBackground == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaFieldFormat;
      TextView personalLoanNonPokaFieldFormat = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaFieldFormat == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaFieldInfo;
      ImageView personalLoanNonPokaFieldInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaFieldInfo == null) {
        break missingId;
      }

      // The edit text is looked up before its input layout; both are searched for from rootView
      // directly, so how they are nested in the layout does not change the search.
      id = R.id.personalLoanNonPokaFieldInputEditText;
      TextInputEditText personalLoanNonPokaFieldInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaFieldInputEditText == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaFieldInputLayout;
      TextInputLayout personalLoanNonPokaFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaFieldInputLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaFieldTitle;
      TextView personalLoanNonPokaFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaFieldTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all six views were found.
      return new PersonalLoanNonPokaFieldBinding((ConstraintLayout) rootView,
          personalLoanNonPokaFieldBackground, personalLoanNonPokaFieldFormat,
          personalLoanNonPokaFieldInfo, personalLoanNonPokaFieldInputEditText,
          personalLoanNonPokaFieldInputLayout, personalLoanNonPokaFieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
