/*
 * Binds a screen built around an ActivationCodeView input, a LoadingButton, a header
 * ConstraintLayout and three text views, all under a ConstraintLayout root. inflate creates the
 * screen unattached, optionally adds it to parent, and returns the result of bind. bind resolves
 * the six children in order and throws, naming the first one missing. Callers use the public final
 * fields, and getRoot returns the root that was passed to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step2.ActivationCodeView;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * FiabilisationEmailStep2FragmentBinding.
 *
 * Binding class for layout fiabilisation_email_step2_fragment.xml.
 */
public final class FiabilisationEmailStep2FragmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * This field has the app's LoadingButton type, so for bind's cast to pass, the view under
   * emailStep2ActivationCodeButton must be that class or a subclass.
   */
  @NonNull
  public final LoadingButton activationCodeButton;

  @NonNull
  public final TextView activationCodeDescription;

  /**
   * headerLayout is a descendant found by emailStep2ActivationCodeHeaderConstraintLayout, not the
   * root, even though both fields are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ActivationCodeView activationCodeView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView newCodeTextView;

  public FiabilisationEmailStep2FragmentBinding(@NonNull final ConstraintLayout root,
      @NonNull final LoadingButton activationCodeButton,
      @NonNull final TextView activationCodeDescription,
      @NonNull final ConstraintLayout headerLayout,
      @NonNull final ActivationCodeView activationCodeView,
      @NonNull final TextView descriptionTextView, @NonNull final TextView newCodeTextView) {
    this.root = root;
    this.activationCodeButton = activationCodeButton;
    this.activationCodeDescription = activationCodeDescription;
    this.headerLayout = headerLayout;
    this.activationCodeView = activationCodeView;
    this.descriptionTextView = descriptionTextView;
    this.newCodeTextView = newCodeTextView;
  }

  @NonNull
  public static FiabilisationEmailStep2FragmentBinding bind(@NonNull final View view) {
    // Each level sets id before searching, so the exception names the first absent child. With the
    // button and description present but the header missing, the message uses the header
    // ConstraintLayout's ID and the remaining three lookups are skipped.
    var id = R.id.emailStep2ActivationCodeButton;
    final LoadingButton emailStep2ActivationCodeButton = (LoadingButton) ViewBindings.findChildViewById(view,
        R.id.emailStep2ActivationCodeButton);
    if (emailStep2ActivationCodeButton != null) {
      id = R.id.emailStep2ActivationCodeDescription;
      final TextView emailStep2ActivationCodeDescription = (TextView) ViewBindings.findChildViewById(view,
          R.id.emailStep2ActivationCodeDescription);
      if (emailStep2ActivationCodeDescription != null) {
        id = R.id.emailStep2ActivationCodeHeaderConstraintLayout;
        final ConstraintLayout emailStep2ActivationCodeHeaderConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
            R.id.emailStep2ActivationCodeHeaderConstraintLayout);
        if (emailStep2ActivationCodeHeaderConstraintLayout != null) {
          id = R.id.emailStep2ActivationCodeView;
          // If the view with this ID is not an ActivationCodeView, the cast throws
          // ClassCastException here rather than the missing-view exception.
          final ActivationCodeView emailStep2ActivationCodeView = (ActivationCodeView) ViewBindings.findChildViewById(view,
              R.id.emailStep2ActivationCodeView);
          if (emailStep2ActivationCodeView != null) {
            id = R.id.emailStep2DescriptionTextView;
            final TextView emailStep2DescriptionTextView = (TextView) ViewBindings.findChildViewById(view,
                R.id.emailStep2DescriptionTextView);
            if (emailStep2DescriptionTextView != null) {
              id = R.id.emailStep2NewCodeTextView;
              final TextView emailStep2NewCodeTextView = (TextView) ViewBindings.findChildViewById(view,
                  R.id.emailStep2NewCodeTextView);
              if (emailStep2NewCodeTextView != null) {
                // The arguments follow the constructor order: button, code description, header,
                // code view, description text, new-code text. The three TextView arguments could
                // be swapped without a compile error.
                return new FiabilisationEmailStep2FragmentBinding((ConstraintLayout) view, emailStep2ActivationCodeButton,
                    emailStep2ActivationCodeDescription, emailStep2ActivationCodeHeaderConstraintLayout,
                    emailStep2ActivationCodeView, emailStep2DescriptionTextView, emailStep2NewCodeTextView);
              }
            }
          }
        }
      }
    }
    final var resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FiabilisationEmailStep2FragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes the call return the inflated screen instead of parent; parent must be non-null
    // when attachToParent is true.
    final var root = inflater.inflate(R.layout.fiabilisation_email_step2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FiabilisationEmailStep2FragmentBinding.bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
