/*
 * Binds a not-authorized layout under a ConstraintLayout root: a message TextView and two Buttons,
 * one to contact an advisor and one to close. bind finds them in order. It either returns a
 * binding with all three set or throws naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotAuthorizedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No listener is set here; whoever holds the binding attaches behaviour to the buttons.
   */
  @NonNull
  public final Button contactAdvisorButton;

  @NonNull
  public final Button notAuthorizedCloseButton;

  @NonNull
  public final TextView notAuthorizedTextView;

  public NotAuthorizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contactAdvisorButton, @NonNull Button notAuthorizedCloseButton,
      @NonNull TextView notAuthorizedTextView) {
    this.rootView = rootView;
    this.contactAdvisorButton = contactAdvisorButton;
    this.notAuthorizedCloseButton = notAuthorizedCloseButton;
    this.notAuthorizedTextView = notAuthorizedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotAuthorizedBinding bind(@NonNull View rootView) {
    // The lookup order is contact button, close button, text. The id of the first one not found is
    // what the error reports.
    int id;
    missingId: {
      id = R.id.contactAdvisorButton;
      Button contactAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (contactAdvisorButton == null) {
        break missingId;
      }

      id = R.id.notAuthorizedCloseButton;
      Button notAuthorizedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (notAuthorizedCloseButton == null) {
        break missingId;
      }

      id = R.id.notAuthorizedTextView;
      TextView notAuthorizedTextView = ViewBindings.findChildViewById(rootView, id);
      if (notAuthorizedTextView == null) {
        break missingId;
      }

      return new NotAuthorizedBinding((ConstraintLayout) rootView, contactAdvisorButton,
          notAuthorizedCloseButton, notAuthorizedTextView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
