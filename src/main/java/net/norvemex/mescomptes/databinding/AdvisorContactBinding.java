/*
 * Gives typed access to the advisor-contact layout, whose root is a ConstraintLayout, by holding
 * one final field per named child view plus the root. The static bind method searches an existing
 * root for each of the sixteen child IDs in a fixed order. It stops at the first one not found and
 * throws with that ID's resource name; otherwise it passes every view to the constructor. getRoot
 * returns the same root object that bind received, so the binding and the view tree share those
 * view instances.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AdvisorContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView advisorAgencyTextView;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting
   * visibility on this field shows or hides that whole set at once; the same holds for
   * advisorLayout and noAdvisorWriteMessageLayout.
   */
  @NonNull
  public final Group advisorFullLayout;

  @NonNull
  public final ImageView advisorIconImageView;

  @NonNull
  public final Group advisorLayout;

  @NonNull
  public final TextView advisorNameTextView;

  @NonNull
  public final TextView advisorPhoneTextView;

  /**
   * A Barrier draws nothing itself; it takes its position from the edge of the views it
   * references, and other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView callAdvisorButton;

  @NonNull
  public final TextView callAdvisorTitleTextView;

  @NonNull
  public final View containerSendMessageView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final Group noAdvisorWriteMessageLayout;

  @NonNull
  public final TextView sendMessageTextView;

  @NonNull
  public final TextView sendMessageWithAdvisorTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleAdvisorTextview;

  /**
   * Stores each argument as given without checking it; the NonNull annotations are only hints for
   * tools, so any caller other than bind must pass real views itself.
   */
  public AdvisorContactBinding(@NonNull ConstraintLayout root,
      @NonNull TextView advisorAgencyTextView, @NonNull Group advisorFullLayout,
      @NonNull ImageView advisorIconImageView, @NonNull Group advisorLayout,
      @NonNull TextView advisorNameTextView, @NonNull TextView advisorPhoneTextView,
      @NonNull Barrier barrier, @NonNull TextView callAdvisorButton,
      @NonNull TextView callAdvisorTitleTextView, @NonNull View containerSendMessageView,
      @NonNull ImageView messageImageView, @NonNull Group noAdvisorWriteMessageLayout,
      @NonNull TextView sendMessageTextView, @NonNull TextView sendMessageWithAdvisorTextView,
      @NonNull View separatorView, @NonNull TextView titleAdvisorTextview) {
    this.root = root;
    this.advisorAgencyTextView = advisorAgencyTextView;
    this.advisorFullLayout = advisorFullLayout;
    this.advisorIconImageView = advisorIconImageView;
    this.advisorLayout = advisorLayout;
    this.advisorNameTextView = advisorNameTextView;
    this.advisorPhoneTextView = advisorPhoneTextView;
    this.barrier = barrier;
    this.callAdvisorButton = callAdvisorButton;
    this.callAdvisorTitleTextView = callAdvisorTitleTextView;
    this.containerSendMessageView = containerSendMessageView;
    this.messageImageView = messageImageView;
    this.noAdvisorWriteMessageLayout = noAdvisorWriteMessageLayout;
    this.sendMessageTextView = sendMessageTextView;
    this.sendMessageWithAdvisorTextView = sendMessageWithAdvisorTextView;
    this.separatorView = separatorView;
    this.titleAdvisorTextview = titleAdvisorTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up children with ViewBindings.findChildViewById, which searches the descendants of
   * rootView and never rootView itself, so every field except root must be a view below it. The
   * first absent ID ends the search with an exception rather than a partly filled binding.
   */
  @NonNull
  public static AdvisorContactBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the code below the block can
    // still read the ID of the lookup that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. If the first five lookups succeed and
      // advisorPhoneTextView is absent, id still holds R.id.advisorPhoneTextView when the break
      // runs, and the message names that view and none of the later ones.
      id = R.id.advisorAgencyTextView;
      TextView advisorAgencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (advisorAgencyTextView == null) {
        break missingId;
      }

      id = R.id.advisorFullLayout;
      Group advisorFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorFullLayout == null) {
        break missingId;
      }

      id = R.id.advisorIconImageView;
      ImageView advisorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (advisorIconImageView == null) {
        break missingId;
      }

      id = R.id.advisorLayout;
      Group advisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorLayout == null) {
        break missingId;
      }

      id = R.id.advisorNameTextView;
      TextView advisorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (advisorNameTextView == null) {
        break missingId;
      }

      id = R.id.advisorPhoneTextView;
      TextView advisorPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (advisorPhoneTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.callAdvisorButton;
      TextView callAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorButton == null) {
        break missingId;
      }

      id = R.id.callAdvisorTitleTextView;
      TextView callAdvisorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorTitleTextView == null) {
        break missingId;
      }

      id = R.id.containerSendMessageView;
      View containerSendMessageView = ViewBindings.findChildViewById(rootView, id);
      if (containerSendMessageView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.noAdvisorWriteMessageLayout;
      Group noAdvisorWriteMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAdvisorWriteMessageLayout == null) {
        break missingId;
      }

      id = R.id.sendMessageTextView;
      TextView sendMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTextView == null) {
        break missingId;
      }

      id = R.id.sendMessageWithAdvisorTextView;
      TextView sendMessageWithAdvisorTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageWithAdvisorTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleAdvisorTextview;
      TextView titleAdvisorTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleAdvisorTextview == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all sixteen lookups have already succeeded.
      return new AdvisorContactBinding((ConstraintLayout) rootView, advisorAgencyTextView,
          advisorFullLayout, advisorIconImageView, advisorLayout, advisorNameTextView,
          advisorPhoneTextView, barrier, callAdvisorButton, callAdvisorTitleTextView,
          containerSendMessageView, messageImageView, noAdvisorWriteMessageLayout,
          sendMessageTextView, sendMessageWithAdvisorTextView, separatorView, titleAdvisorTextview);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message, and itself throws Resources.NotFoundException if the
    // ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
