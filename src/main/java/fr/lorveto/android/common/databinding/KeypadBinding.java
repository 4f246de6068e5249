/*
 * Binds a keypad section whose root is a ScrollView holding a logo image, fourteen buttons, two
 * row layouts, a switch, a status text and an input field. bind is the only way in:
 * ContactLayoutBinding calls it with the view found at its first section id, and it returns a
 * binding with all twenty children or throws naming the first one it could not find. The fields
 * are final, so a binding keeps the views found at bind time and is not refreshed afterwards.
 */
package fr.lorveto.android.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ResourceIds;

public final class KeypadBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageView logoImage;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final Button fourthButton;

  public final Button fifthButton;

  public final Button sixthButton;

  public final Button seventhButton;

  public final Button eighthButton;

  public final Button ninthButton;

  public final Button tenthButton;

  public final Button eleventhButton;

  public final Button twelfthButton;

  public final Button thirteenthButton;

  public final Button fourteenthButton;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final SwitchCompat switchControl;

  public final TextView statusText;

  public final EditText inputField;

  /**
   * The constructor stores whatever it is given, including nulls; only a binding built by bind is
   * known to have every field set.
   */
  public KeypadBinding(ScrollView rootView, ImageView logoImage, Button firstButton,
      Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton,
      Button sixthButton, Button seventhButton, Button eighthButton, Button ninthButton,
      Button tenthButton, Button eleventhButton, Button twelfthButton, Button thirteenthButton,
      Button fourteenthButton, LinearLayout firstRow, LinearLayout secondRow,
      SwitchCompat switchControl, TextView statusText, EditText inputField) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.eleventhButton = eleventhButton;
    this.twelfthButton = twelfthButton;
    this.thirteenthButton = thirteenthButton;
    this.fourteenthButton = fourteenthButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.switchControl = switchControl;
    this.statusText = statusText;
    this.inputField = inputField;
  }

  @Override
  public ScrollView getRoot() {
    // The root returned is the same view that was passed to bind, after its cast to ScrollView.
    return rootView;
  }

  public static KeypadBinding bind(View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so at the break id names the failing
    // view; with the twenty steps below in order, a layout missing both the third button and the
    // switch reports only the third button.
    missingId: {
      id = ResourceIds.keypadLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.keypadFirstButton;
      // The fourteen buttons are looked up one after another in ordinal order; each needs its own
      // id, and a view of another class at one of these ids fails with ClassCastException rather
      // than the missing-view message.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadThirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadFourthButton;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadFifthButton;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadSixthButton;
      Button sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadSeventhButton;
      Button seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadEighthButton;
      Button eighthButton = ViewBindings.findChildViewById(rootView, id);
      if (eighthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadNinthButton;
      Button ninthButton = ViewBindings.findChildViewById(rootView, id);
      if (ninthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadTenthButton;
      Button tenthButton = ViewBindings.findChildViewById(rootView, id);
      if (tenthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadEleventhButton;
      Button eleventhButton = ViewBindings.findChildViewById(rootView, id);
      if (eleventhButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadTwelfthButton;
      Button twelfthButton = ViewBindings.findChildViewById(rootView, id);
      if (twelfthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadThirteenthButton;
      Button thirteenthButton = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadFourteenthButton;
      Button fourteenthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthButton == null) {
        break missingId;
      }

      id = ResourceIds.keypadFirstRow;
      // The two rows are LinearLayouts; whether the buttons sit inside them is decided by the
      // layout file, not by this lookup, which only needs each id somewhere beneath rootView.
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.keypadSecondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.keypadSwitch;
      // The switch is an AppCompat SwitchCompat, so the layout must declare that class or a
      // subclass at this id; a platform Switch would not satisfy the assignment.
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = ResourceIds.keypadStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.keypadInputField;
      // The input field is the last lookup, so it is reported missing only when all nineteen views
      // before it are present.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root cast assumes a ScrollView; a section laid out with another root type throws
      // ClassCastException here after all twenty lookups succeed.
      return new KeypadBinding((ScrollView) rootView, logoImage, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton,
          ninthButton, tenthButton, eleventhButton, twelfthButton, thirteenthButton,
          fourteenthButton, firstRow, secondRow, switchControl, statusText, inputField);
    }
    // getResourceName gives the package-qualified name of the failing id, which is joined to the
    // fixed prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
