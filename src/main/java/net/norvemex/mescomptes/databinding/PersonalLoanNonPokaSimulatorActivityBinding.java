/*
 * Binds the personal_loan_non_poka_simulator_activity layout under a LinearLayout root. It holds
 * an included toolbar, two NoMenuEditText fields each paired with a TextInputLayout, a button,
 * four text views and a ViewFlipper. inflate builds the hierarchy and passes it to bind, which
 * resolves eleven ids in a fixed order. bind either returns an object whose fields are all set, or
 * throws naming the first absent id. The toolbar is resolved first, so its nested binding is built
 * before any plain view is checked.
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

import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.NoMenuEditText;

public final class PersonalLoanNonPokaSimulatorActivityBinding implements ViewBinding {
  /**
   * The argument of bind, cast to LinearLayout after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view under R.id.initToolbar, not from an id called toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Found by its own id and not through the TextInputLayout field below. The two lookups are
   * independent, so both ids must exist in the layout.
   */
  @NonNull
  public final NoMenuEditText personalLoanNonPokaAmountTextInputEditText;

  @NonNull
  public final TextInputLayout personalLoanNonPokaAmountTextInputLayout;

  /**
   * The id is personalLoanNonPokaDurationTextEditText, without Input, unlike the amount field.
   * bind looks it up exactly as spelled.
   */
  @NonNull
  public final NoMenuEditText personalLoanNonPokaDurationTextEditText;

  @NonNull
  public final TextInputLayout personalLoanNonPokaDurationTextInputLayout;

  @NonNull
  public final Button personalLoanNonPokaSimulateButton;

  /**
   * The two helper text views and the two title text views share one type, so only their ids tell
   * them apart.
   */
  @NonNull
  public final TextView personalLoanNonPokaSimulatorAmountHelperTextView;

  @NonNull
  public final TextView personalLoanNonPokaSimulatorDurationHelperTextView;

  @NonNull
  public final TextView personalLoanNonPokaSimulatorDurationTitleTextView;

  @NonNull
  public final TextView personalLoanNonPokaSimulatorTitleTextView;

  @NonNull
  public final ViewFlipper personalLoanNonPokaSimulatorViewFlipper;

  /**
   * Only assigns. The arguments are positional and several share a type, so swapping two TextView
   * arguments compiles without error and silently binds the wrong views.
   */
  public PersonalLoanNonPokaSimulatorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull NoMenuEditText personalLoanNonPokaAmountTextInputEditText,
      @NonNull TextInputLayout personalLoanNonPokaAmountTextInputLayout,
      @NonNull NoMenuEditText personalLoanNonPokaDurationTextEditText,
      @NonNull TextInputLayout personalLoanNonPokaDurationTextInputLayout,
      @NonNull Button personalLoanNonPokaSimulateButton,
      @NonNull TextView personalLoanNonPokaSimulatorAmountHelperTextView,
      @NonNull TextView personalLoanNonPokaSimulatorDurationHelperTextView,
      @NonNull TextView personalLoanNonPokaSimulatorDurationTitleTextView,
      @NonNull TextView personalLoanNonPokaSimulatorTitleTextView,
      @NonNull ViewFlipper personalLoanNonPokaSimulatorViewFlipper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.personalLoanNonPokaAmountTextInputEditText = personalLoanNonPokaAmountTextInputEditText;
    this.personalLoanNonPokaAmountTextInputLayout = personalLoanNonPokaAmountTextInputLayout;
    this.personalLoanNonPokaDurationTextEditText = personalLoanNonPokaDurationTextEditText;
    this.personalLoanNonPokaDurationTextInputLayout = personalLoanNonPokaDurationTextInputLayout;
    this.personalLoanNonPokaSimulateButton = personalLoanNonPokaSimulateButton;
    this.personalLoanNonPokaSimulatorAmountHelperTextView = personalLoanNonPokaSimulatorAmountHelperTextView;
    this.personalLoanNonPokaSimulatorDurationHelperTextView = personalLoanNonPokaSimulatorDurationHelperTextView;
    this.personalLoanNonPokaSimulatorDurationTitleTextView = personalLoanNonPokaSimulatorDurationTitleTextView;
    this.personalLoanNonPokaSimulatorTitleTextView = personalLoanNonPokaSimulatorTitleTextView;
    this.personalLoanNonPokaSimulatorViewFlipper = personalLoanNonPokaSimulatorViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaSimulatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanNonPokaSimulatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_simulator_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaSimulatorActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup so a break leaves the failing id here.
    int id;
    missingId: {
      // The toolbar is checked before all plain views. If it is missing, no other id is examined.
      id = R.id.initToolbar;
      View initToolbar = ViewBindings.findChildViewById(rootView, id);
      if (initToolbar == null) {
        break missingId;
      }
      // The nested bind runs immediately, and any exception it throws propagates before the amount
      // field is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(initToolbar);

      id = R.id.personalLoanNonPokaAmountTextInputEditText;
      // The generic result is cast to NoMenuEditText on assignment. A view of another class under
      // this id throws ClassCastException, not the missing-view error.
      NoMenuEditText personalLoanNonPokaAmountTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaAmountTextInputEditText == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaAmountTextInputLayout;
      TextInputLayout personalLoanNonPokaAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaDurationTextEditText;
      NoMenuEditText personalLoanNonPokaDurationTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaDurationTextEditText == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaDurationTextInputLayout;
      TextInputLayout personalLoanNonPokaDurationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaDurationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaSimulateButton;
      Button personalLoanNonPokaSimulateButton = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSimulateButton == null) {
        break missingId;
      }

      // The amount helper is looked up before the duration helper, which decides which one is
      // reported when both are missing.
      id = R.id.personalLoanNonPokaSimulatorAmountHelperTextView;
      TextView personalLoanNonPokaSimulatorAmountHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSimulatorAmountHelperTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaSimulatorDurationHelperTextView;
      TextView personalLoanNonPokaSimulatorDurationHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSimulatorDurationHelperTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaSimulatorDurationTitleTextView;
      TextView personalLoanNonPokaSimulatorDurationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSimulatorDurationTitleTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaSimulatorTitleTextView;
      TextView personalLoanNonPokaSimulatorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSimulatorTitleTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaSimulatorViewFlipper;
      // The last lookup; reaching the return means all eleven ids resolved.
      ViewFlipper personalLoanNonPokaSimulatorViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanNonPokaSimulatorViewFlipper == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since the compiler cannot
      // catch swapped TextView or TextInputLayout values.
      return new PersonalLoanNonPokaSimulatorActivityBinding((LinearLayout) rootView, binding_toolbar,
          personalLoanNonPokaAmountTextInputEditText, personalLoanNonPokaAmountTextInputLayout,
          personalLoanNonPokaDurationTextEditText, personalLoanNonPokaDurationTextInputLayout,
          personalLoanNonPokaSimulateButton, personalLoanNonPokaSimulatorAmountHelperTextView,
          personalLoanNonPokaSimulatorDurationHelperTextView,
          personalLoanNonPokaSimulatorDurationTitleTextView, personalLoanNonPokaSimulatorTitleTextView,
          personalLoanNonPokaSimulatorViewFlipper);
    }
    // Example: if both helper text views are missing, the message names only
    // R.id.personalLoanNonPokaSimulatorAmountHelperTextView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
