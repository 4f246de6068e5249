/*
 * Binds the strong authentication mail screen, a ScrollView root with titles, labels, two step
 * title and description pairs, a ConstraintLayout named stepsLayout, an image, a contact text and
 * a button, to public fields. The inflate overloads create the tree from the layout and pass it to
 * bind. bind resolves all twelve children by id in a fixed order and builds the binding only when
 * each is present. The first absent one ends the method with a NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StrongAuthenticationMailBinding implements ViewBinding {
  public final ScrollView rootScrollView;

  public final TextView contactUsTextView;

  public final ImageView imageView;

  public final TextView label2TextView;

  public final TextView labelTextView;

  public final Button manageMyPhoneNumberButton;

  public final TextView step1DescriptionTextView;

  public final TextView step1TitleTextView;

  public final TextView step2DescriptionTextView;

  public final TextView step2TitleTextView;

  /**
   * Typed as ConstraintLayout; bind casts the found view, so a view with this id of another type
   * throws ClassCastException.
   */
  public final ConstraintLayout stepsLayout;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  /**
   * Stores the views without null checks; bind is where presence is enforced.
   */
  public StrongAuthenticationMailBinding(ScrollView rootView, TextView contactUsTextView,
      ImageView imageView, TextView label2TextView, TextView labelTextView,
      Button manageMyPhoneNumberButton, TextView step1DescriptionTextView,
      TextView step1TitleTextView, TextView step2DescriptionTextView, TextView step2TitleTextView,
      ConstraintLayout stepsLayout, TextView subTitleTextView, TextView titleTextView) {
    this.rootScrollView = rootView;
    this.contactUsTextView = contactUsTextView;
    this.imageView = imageView;
    this.label2TextView = label2TextView;
    this.labelTextView = labelTextView;
    this.manageMyPhoneNumberButton = manageMyPhoneNumberButton;
    this.step1DescriptionTextView = step1DescriptionTextView;
    this.step1TitleTextView = step1TitleTextView;
    this.step2DescriptionTextView = step2DescriptionTextView;
    this.step2TitleTextView = step2TitleTextView;
    this.stepsLayout = stepsLayout;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  public static StrongAuthenticationMailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StrongAuthenticationMailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only; with attachToParent true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_strong_authentication_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrongAuthenticationMailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups here decides which id a failure reports, and the contact text is
      // checked first.
      id = R.id.contactUsTextView;
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so an id placed on
      // the ScrollView root would not satisfy any of these checks.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label2TextView;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The lookup casts to Button, so a non-Button view with this id throws ClassCastException
      // instead of a missing-view error.
      id = R.id.manageMyPhoneNumberButton;
      Button manageMyPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (manageMyPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.step1DescriptionTextView;
      TextView step1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step1TitleTextView;
      TextView step1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1TitleTextView == null) {
        break missingId;
      }

      id = R.id.step2DescriptionTextView;
      TextView step2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step2TitleTextView;
      TextView step2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2TitleTextView == null) {
        break missingId;
      }

      id = R.id.stepsLayout;
      ConstraintLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ScrollView, even after all
      // children were found.
      return new StrongAuthenticationMailBinding((ScrollView) rootView, contactUsTextView,
          imageView, label2TextView, labelTextView, manageMyPhoneNumberButton,
          step1DescriptionTextView, step1TitleTextView, step2DescriptionTextView, step2TitleTextView,
          stepsLayout, subTitleTextView, titleTextView);
    }
    // Reached only by a break; if both imageView and titleTextView are absent, for example, id is
    // imageView's, reported as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
