/*
 * Binds a form layout, R.layout.fragment_reminded_product, with a LinearLayout root. It holds a
 * toolbar include, a radio group with two radio buttons, a phone field, paired date and time input
 * fields, a progress bar, a LoadingButton and title text. inflate creates the view unattached,
 * adds it to parent if asked, and then calls bind. bind looks up every child directly from the
 * root in a fixed order and wraps the include in a ToolbarBinding. It also reuses the root as
 * rootContainer and throws a NullPointerException naming the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class RemindedProductFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputLayout dateRemindedTextInput;

  /**
   * The edit text and the TextInputLayout that may contain it have separate fields, and each is
   * found independently by its own id.
   */
  @NonNull
  public final TextInputEditText dateRemindedTextInputEditText;

  /**
   * This is a nested binding built from the included toolbar view, not the raw include.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final RadioButton laterRadioButton;

  @NonNull
  public final ProgressBar loadingTimeslotsProgressBar;

  @NonNull
  public final RadioButton nowRadioButton;

  @NonNull
  public final LinearLayout remindedLayout;

  @NonNull
  public final TextInputEditText remindedPhoneTextInputEditText;

  @NonNull
  public final TextInputLayout remindedPhoneTextInputLayout;

  @NonNull
  public final RadioGroup remindedRadioGroup;

  @NonNull
  public final LoadingButton remindedValidateButton;

  /**
   * This is the same LinearLayout object as root, taken from a cast inside bind rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView subTitleRemindedTextView;

  @NonNull
  public final TextInputLayout timeRemindedTextInput;

  @NonNull
  public final TextInputEditText timeRemindedTextInputEditText;

  @NonNull
  public final TextView titleRemindedTextView;

  /**
   * The constructor takes sixteen references and assigns them without checks. bind is the path
   * that makes sure each one was present.
   */
  public RemindedProductFragmentBinding(@NonNull LinearLayout root,
      @NonNull TextInputLayout dateRemindedTextInput,
      @NonNull TextInputEditText dateRemindedTextInputEditText,
      @NonNull ToolbarBinding includeToolbar, @NonNull RadioButton laterRadioButton,
      @NonNull ProgressBar loadingTimeslotsProgressBar, @NonNull RadioButton nowRadioButton,
      @NonNull LinearLayout remindedLayout,
      @NonNull TextInputEditText remindedPhoneTextInputEditText,
      @NonNull TextInputLayout remindedPhoneTextInputLayout,
      @NonNull RadioGroup remindedRadioGroup, @NonNull LoadingButton remindedValidateButton,
      @NonNull LinearLayout rootContainer, @NonNull TextView subTitleRemindedTextView,
      @NonNull TextInputLayout timeRemindedTextInput,
      @NonNull TextInputEditText timeRemindedTextInputEditText,
      @NonNull TextView titleRemindedTextView) {
    this.root = root;
    this.dateRemindedTextInput = dateRemindedTextInput;
    this.dateRemindedTextInputEditText = dateRemindedTextInputEditText;
    this.includeToolbar = includeToolbar;
    this.laterRadioButton = laterRadioButton;
    this.loadingTimeslotsProgressBar = loadingTimeslotsProgressBar;
    this.nowRadioButton = nowRadioButton;
    this.remindedLayout = remindedLayout;
    this.remindedPhoneTextInputEditText = remindedPhoneTextInputEditText;
    this.remindedPhoneTextInputLayout = remindedPhoneTextInputLayout;
    this.remindedRadioGroup = remindedRadioGroup;
    this.remindedValidateButton = remindedValidateButton;
    this.rootContainer = rootContainer;
    this.subTitleRemindedTextView = subTitleRemindedTextView;
    this.timeRemindedTextInput = timeRemindedTextInput;
    this.timeRemindedTextInputEditText = timeRemindedTextInputEditText;
    this.titleRemindedTextView = titleRemindedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists here. The inflater is always passed false for attaching,
   * and the manual addView that follows requires a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static RemindedProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminded_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding immediately after inflation surfaces a missing id at creation time.
    return bind(root);
  }

  /**
   * The lookups follow the order of the constructor parameters. The first one that returns null
   * sets id and breaks out of the block, and every view after it is never searched.
   */
  @NonNull
  public static RemindedProductFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both the TextInputLayout and its edit text are looked up from rootView, so both ids must
      // be present. The edit text is not reached through the layout object.
      TextInputLayout dateRemindedTextInput = ViewBindings.findChildViewById(rootView, R.id.dateRemindedTextInput);
      if (dateRemindedTextInput == null) {
        id = R.id.dateRemindedTextInput;
        break missingId;
      }
      TextInputEditText dateRemindedTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.dateRemindedTextInputEditText);
      if (dateRemindedTextInputEditText == null) {
        id = R.id.dateRemindedTextInputEditText;
        break missingId;
      }
      // The include is fetched as a plain View so that ToolbarBinding.bind can wrap it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
      if (includeToolbar == null) {
        id = R.id.includeToolbar;
        break missingId;
      }
      // The nested bind runs here, between the date field and the radio buttons. An exception it
      // throws therefore comes before any check of the views that follow.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
      RadioButton laterRadioButton = ViewBindings.findChildViewById(rootView, R.id.laterRadioButton);
      if (laterRadioButton == null) {
        id = R.id.laterRadioButton;
        break missingId;
      }
      ProgressBar loadingTimeslotsProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingTimeslotsProgressBar);
      if (loadingTimeslotsProgressBar == null) {
        id = R.id.loadingTimeslotsProgressBar;
        break missingId;
      }
      // nowRadioButton and laterRadioButton are found from rootView on their own, not through
      // remindedRadioGroup, which is looked up later.
      RadioButton nowRadioButton = ViewBindings.findChildViewById(rootView, R.id.nowRadioButton);
      if (nowRadioButton == null) {
        id = R.id.nowRadioButton;
        break missingId;
      }
      LinearLayout remindedLayout = ViewBindings.findChildViewById(rootView, R.id.remindedLayout);
      if (remindedLayout == null) {
        id = R.id.remindedLayout;
        break missingId;
      }
      TextInputEditText remindedPhoneTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.remindedPhoneTextInputEditText);
      if (remindedPhoneTextInputEditText == null) {
        id = R.id.remindedPhoneTextInputEditText;
        break missingId;
      }
      TextInputLayout remindedPhoneTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.remindedPhoneTextInputLayout);
      if (remindedPhoneTextInputLayout == null) {
        id = R.id.remindedPhoneTextInputLayout;
        break missingId;
      }
      RadioGroup remindedRadioGroup = ViewBindings.findChildViewById(rootView, R.id.remindedRadioGroup);
      if (remindedRadioGroup == null) {
        id = R.id.remindedRadioGroup;
        break missingId;
      }
      // Suppose everything before this lookup succeeds but the button is missing. Then id becomes
      // R.id.remindedValidateButton and the cast of rootContainer below is never reached.
      LoadingButton remindedValidateButton = ViewBindings.findChildViewById(rootView, R.id.remindedValidateButton);
      if (remindedValidateButton == null) {
        id = R.id.remindedValidateButton;
        break missingId;
      }
      // This cast sits in the middle of the lookups. A root that is not a LinearLayout fails here
      // with ClassCastException, after eleven lookups have passed and before the last four run.
      LinearLayout rootContainer = (LinearLayout) rootView;
      TextView subTitleRemindedTextView = ViewBindings.findChildViewById(rootView, R.id.subTitleRemindedTextView);
      if (subTitleRemindedTextView == null) {
        id = R.id.subTitleRemindedTextView;
        break missingId;
      }
      // The time field has the same paired layout and edit text structure as the date field, and
      // both of its ids must exist.
      TextInputLayout timeRemindedTextInput = ViewBindings.findChildViewById(rootView, R.id.timeRemindedTextInput);
      if (timeRemindedTextInput == null) {
        id = R.id.timeRemindedTextInput;
        break missingId;
      }
      TextInputEditText timeRemindedTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.timeRemindedTextInputEditText);
      if (timeRemindedTextInputEditText == null) {
        id = R.id.timeRemindedTextInputEditText;
        break missingId;
      }
      TextView titleRemindedTextView = ViewBindings.findChildViewById(rootView, R.id.titleRemindedTextView);
      if (titleRemindedTextView == null) {
        id = R.id.titleRemindedTextView;
        break missingId;
      }

      // rootView is cast again for the root parameter and yields the same object that was passed
      // as rootContainer.
      return new RemindedProductFragmentBinding((LinearLayout) rootView, dateRemindedTextInput,
          dateRemindedTextInputEditText, binding_includeToolbar, laterRadioButton,
          loadingTimeslotsProgressBar, nowRadioButton, remindedLayout,
          remindedPhoneTextInputEditText, remindedPhoneTextInputLayout, remindedRadioGroup,
          remindedValidateButton, rootContainer, subTitleRemindedTextView, timeRemindedTextInput,
          timeRemindedTextInputEditText, titleRemindedTextView);
    }
    // Resolves the id that failed to package:id/entry form so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
