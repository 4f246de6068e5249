/*
 * Binds a smoking-situation question screen under a ScrollView. The screen holds a layout
 * guideline, a check box, a container, three buttons (continue, no, yes) and two texts. inflate
 * builds fragment_one_prev_smoking_situation and then calls bind. bind resolves the eight children
 * in a fixed order and passes them to the constructor. getRoot returns the ScrollView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SmokingSituationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A Guideline is an invisible ConstraintLayout helper. It is still a required child, so removing
   * it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CheckBox smokingCheckBox;

  @NonNull
  public final LinearLayout smokingContainer;

  /**
   * Filled from R.id.smokingSituationContinueButton. The yes, no and continue buttons are three
   * separate Button fields, each with its own id.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button yesButton;

  public SmokingSituationBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline,
      @NonNull CheckBox smokingCheckBox, @NonNull LinearLayout smokingContainer,
      @NonNull Button continueButton, @NonNull TextView description, @NonNull Button noButton,
      @NonNull TextView subtitle, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.smokingCheckBox = smokingCheckBox;
    this.smokingContainer = smokingContainer;
    this.continueButton = continueButton;
    this.description = description;
    this.noButton = noButton;
    this.subtitle = subtitle;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The screen is inflated without attaching, so the parent only supplies layout params. It is
   * added through addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static SmokingSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_prev_smoking_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is guideline, check box, container, continue, description, no, subtitle, yes.
   * For example, if the no button and the yes button are both missing, the search stops at
   * smokingSituationNoButton and that name is reported. Only the first missing view ever appears
   * in the message.
   */
  @NonNull
  public static SmokingSituationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.smokingSituationCheckBox;
      CheckBox smokingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smokingCheckBox == null) {
        break missingId;
      }

      id = R.id.smokingSituationContainer;
      LinearLayout smokingContainer = ViewBindings.findChildViewById(rootView, id);
      if (smokingContainer == null) {
        break missingId;
      }

      id = R.id.smokingSituationContinueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.smokingSituationDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.smokingSituationNoButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.smokingSituationSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.smokingSituationYesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The ScrollView cast is the last step. A root of another type fails here with a
      // ClassCastException, after all eight lookups have passed.
      return new SmokingSituationBinding((ScrollView) rootView, guideline, smokingCheckBox,
          smokingContainer, continueButton, description, noButton, subtitle, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
