/*
 * Binds a ViewFlipper root to the account dropdown, the amount field with its TextInputLayout, a
 * title and a continue button of an opening deposit layout. inflate creates the tree from
 * livret_a_fragment_versement_ouverture and passes it to bind. bind looks up five children in
 * order and throws a NullPointerException naming the first id that is absent. The viewFlipper
 * field is the root itself, so both fields point at one ViewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.dropdown.DropdownEditTextView;

public final class LivretAOpeningDepositBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final DropdownEditTextView chooseAccountDropdown;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputLayout labelInitialInputLayout;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Same object as rootView, set from the same root view in bind.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public LivretAOpeningDepositBinding(@NonNull ViewFlipper rootView,
      @NonNull DropdownEditTextView chooseAccountDropdown, @NonNull Button continueButton,
      @NonNull TextInputLayout labelInitialInputLayout, @NonNull TextInputEditText amountEditText,
      @NonNull TextView titleTextView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.chooseAccountDropdown = chooseAccountDropdown;
    this.continueButton = continueButton;
    this.labelInitialInputLayout = labelInitialInputLayout;
    this.amountEditText = amountEditText;
    this.titleTextView = titleTextView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; passing null with false gives a detached inflate.
   */
  @NonNull
  public static LivretAOpeningDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires;
    // parent is still passed so the root's layout parameters suit that container, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.livret_a_fragment_versement_ouverture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivretAOpeningDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.choixCompteDropdownEditTextView;
      DropdownEditTextView chooseAccountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountDropdown == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Field names differ from the ids: labelVersementInitialTextInputLayout becomes
      // labelInitialInputLayout, montantVersementInitialEditText becomes amountEditText and
      // choixCompteDropdownEditTextView becomes chooseAccountDropdown, while error messages use
      // the id names.
      id = R.id.labelVersementInitialTextInputLayout;
      TextInputLayout labelInitialInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelInitialInputLayout == null) {
        break missingId;
      }

      id = R.id.montantVersementInitialEditText;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast before the constructor call, so a root of any other class fails here with
      // a ClassCastException after all five lookups succeeded.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new LivretAOpeningDepositBinding((ViewFlipper) rootView, chooseAccountDropdown,
          continueButton, labelInitialInputLayout, amountEditText, titleTextView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
