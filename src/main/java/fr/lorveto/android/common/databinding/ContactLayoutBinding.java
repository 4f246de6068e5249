/*
 * Binds the contact screen layout, a ConstraintLayout holding two buttons, a button row, four
 * included sections, three image buttons and a ViewFlipper. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up each view in a fixed order and, for the four
 * sections, hands the found child to that section's own binding class, so the result holds nested
 * bindings rather than raw views. A missing view anywhere aborts with a NullPointerException
 * naming it.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class ContactLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout layout;

  public final KeypadBinding sectionOne;

  public final ButtonGridBinding sectionTwo;

  public final SettingsListBinding sectionThree;

  public final ScrollFormBinding sectionFour;

  public final ImageButton imageButtonOne;

  public final ImageButton imageButtonTwo;

  public final ImageButton imageButtonThree;

  public final ViewFlipper flipper;

  public ContactLayoutBinding(ConstraintLayout rootView, Button firstButton, Button secondButton,
      LinearLayout layout, KeypadBinding sectionOne, ButtonGridBinding sectionTwo,
      SettingsListBinding sectionThree, ScrollFormBinding sectionFour, ImageButton imageButtonOne,
      ImageButton imageButtonTwo, ImageButton imageButtonThree, ViewFlipper flipper) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layout = layout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.imageButtonOne = imageButtonOne;
    this.imageButtonTwo = imageButtonTwo;
    this.imageButtonThree = imageButtonThree;
    this.flipper = flipper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false the view is inflated without parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ContactLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false so parent can supply layout parameters
    // without the view being added; the addView below attaches it only when asked. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.contactLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactLayoutBinding bind(View rootView) {
    int id;
    // id holds the id of the lookup in progress, so when a step breaks out the message after the
    // block names that view.
    missingId: {
      id = ResourceIds.contactFirstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.contactSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.contactButtonLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.contactSectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // The section's own bind runs before the remaining outer views are checked, so a child
      // missing inside the keypad section throws from KeypadBinding.bind with the inner view's id,
      // ahead of any missing image button or flipper here.
      KeypadBinding binding_sectionOne = KeypadBinding.bind(sectionOne);

      id = ResourceIds.contactSectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      ButtonGridBinding binding_sectionTwo = ButtonGridBinding.bind(sectionTwo);

      id = ResourceIds.contactSectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      // Each nested bind checks its own root type too, as KeypadBinding casts its root to
      // ScrollView, so a section whose root has another class fails with ClassCastException from
      // the nested bind.
      SettingsListBinding binding_sectionThree = SettingsListBinding.bind(sectionThree);

      id = ResourceIds.contactSectionFour;
      View sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }
      ScrollFormBinding binding_sectionFour = ScrollFormBinding.bind(sectionFour);

      id = ResourceIds.contactImageButtonOne;
      ImageButton imageButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonOne == null) {
        break missingId;
      }

      id = ResourceIds.contactImageButtonTwo;
      ImageButton imageButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTwo == null) {
        break missingId;
      }

      id = ResourceIds.contactImageButtonThree;
      ImageButton imageButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonThree == null) {
        break missingId;
      }

      id = ResourceIds.contactFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout for this cast; the fields take the nested
      // binding objects, not the section views found above.
      return new ContactLayoutBinding((ConstraintLayout) rootView, firstButton, secondButton,
          layout, binding_sectionOne, binding_sectionTwo, binding_sectionThree,
          binding_sectionFour, imageButtonOne, imageButtonTwo, imageButtonThree, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
