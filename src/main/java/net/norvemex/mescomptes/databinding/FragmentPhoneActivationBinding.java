/*
 * Inflates and binds a phone activation form rooted at a ScrollView. It holds a clearable
 * activation code edit text, that field's TextInputLayout, a text for the missing-code message, a
 * phone number text and a loading validation button. inflate always inflates detached and attaches
 * by hand when asked. bind checks five ids in order and throws with the resource name of the first
 * one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.android.common.ui.view.ClearableEditText;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class FragmentPhoneActivationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * This shares its id with the edit text in ActivationCodeInputBinding, but here the view found
   * must be a ClearableEditText, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText activationCodeEditText;

  @NonNull
  public final TextInputLayout activationCodeInputLayout;

  @NonNull
  public final TextView missingActivationCodeText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final LoadingButton validationButton;

  public FragmentPhoneActivationBinding(@NonNull ScrollView rootView,
      @NonNull ClearableEditText activationCodeEditText,
      @NonNull TextInputLayout activationCodeInputLayout,
      @NonNull TextView missingActivationCodeText, @NonNull TextView phoneNumberText,
      @NonNull LoadingButton validationButton) {
    this.rootView = rootView;
    this.activationCodeEditText = activationCodeEditText;
    this.activationCodeInputLayout = activationCodeInputLayout;
    this.missingActivationCodeText = missingActivationCodeText;
    this.phoneNumberText = phoneNumberText;
    this.validationButton = validationButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the ScrollView itself; the addView below handles attachToParent.
    View root = inflater.inflate(R.layout.fragment_phone_activation, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneActivationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.activationCodeEditText;
      ClearableEditText activationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeEditText == null) {
        break missingId;
      }

      // The input layout is looked up separately from the edit text, so bind does not require the
      // edit text to sit inside it.
      id = R.id.activationCodeTextInputLayout;
      TextInputLayout activationCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.missingActivationCodeTextView;
      TextView missingActivationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (missingActivationCodeText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      // The button is checked last, so a missing button is reported only when all four earlier
      // views were found.
      id = R.id.validationButton;
      LoadingButton validationButton = ViewBindings.findChildViewById(rootView, id);
      if (validationButton == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other type throws ClassCastException.
      return new FragmentPhoneActivationBinding((ScrollView) rootView, activationCodeEditText,
          activationCodeInputLayout, missingActivationCodeText, phoneNumberText, validationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
