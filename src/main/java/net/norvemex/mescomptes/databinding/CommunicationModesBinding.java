/*
 * Binds a ConstraintLayout that shows a heading plus three communication modes, each made of a
 * title, a description and an icon. bind resolves all ten children by ID in a fixed order and
 * stops at the first absent one. The constructor only stores the references it is given, and
 * getRoot hands back the root for attaching to a parent or window.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Instances are plain holders: every field is final and set once by the constructor, so each field
 * keeps pointing at the view object that bind found.
 */
public final class CommunicationModesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstCommunicationModeDescription;

  @NonNull
  public final ImageView firstCommunicationModeIcon;

  @NonNull
  public final TextView firstCommunicationModeTitle;

  @NonNull
  public final TextView secondCommunicationModeDescription;

  @NonNull
  public final ImageView secondCommunicationModeIcon;

  @NonNull
  public final TextView secondCommunicationModeTitle;

  @NonNull
  public final TextView thirdCommunicationModeDescription;

  @NonNull
  public final ImageView thirdCommunicationModeIcon;

  @NonNull
  public final TextView thirdCommunicationModeTitle;

  @NonNull
  public final TextView title;

  public CommunicationModesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstCommunicationModeDescription,
      @NonNull ImageView firstCommunicationModeIcon,
      @NonNull TextView firstCommunicationModeTitle,
      @NonNull TextView secondCommunicationModeDescription,
      @NonNull ImageView secondCommunicationModeIcon,
      @NonNull TextView secondCommunicationModeTitle,
      @NonNull TextView thirdCommunicationModeDescription,
      @NonNull ImageView thirdCommunicationModeIcon,
      @NonNull TextView thirdCommunicationModeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstCommunicationModeDescription = firstCommunicationModeDescription;
    this.firstCommunicationModeIcon = firstCommunicationModeIcon;
    this.firstCommunicationModeTitle = firstCommunicationModeTitle;
    this.secondCommunicationModeDescription = secondCommunicationModeDescription;
    this.secondCommunicationModeIcon = secondCommunicationModeIcon;
    this.secondCommunicationModeTitle = secondCommunicationModeTitle;
    this.thirdCommunicationModeDescription = thirdCommunicationModeDescription;
    this.thirdCommunicationModeIcon = thirdCommunicationModeIcon;
    this.thirdCommunicationModeTitle = thirdCommunicationModeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationModesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run description, icon and title for the first mode, then for the second and
    // third, then the heading. Only the first gap in this order is reported; for example, if both
    // secondCommunicationModeIcon and title are absent, the message names
    // secondCommunicationModeIcon and title is never looked up.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when nothing under
      // it carries this ID, which sends control to the failure path below.
      id = R.id.firstCommunicationModeDescription;
      TextView firstCommunicationModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstCommunicationModeDescription == null) {
        break missingId;
      }

      id = R.id.firstCommunicationModeIcon;
      ImageView firstCommunicationModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstCommunicationModeIcon == null) {
        break missingId;
      }

      id = R.id.firstCommunicationModeTitle;
      TextView firstCommunicationModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstCommunicationModeTitle == null) {
        break missingId;
      }

      id = R.id.secondCommunicationModeDescription;
      TextView secondCommunicationModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondCommunicationModeDescription == null) {
        break missingId;
      }

      id = R.id.secondCommunicationModeIcon;
      ImageView secondCommunicationModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondCommunicationModeIcon == null) {
        break missingId;
      }

      id = R.id.secondCommunicationModeTitle;
      TextView secondCommunicationModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCommunicationModeTitle == null) {
        break missingId;
      }

      id = R.id.thirdCommunicationModeDescription;
      TextView thirdCommunicationModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdCommunicationModeDescription == null) {
        break missingId;
      }

      id = R.id.thirdCommunicationModeIcon;
      ImageView thirdCommunicationModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdCommunicationModeIcon == null) {
        break missingId;
      }

      id = R.id.thirdCommunicationModeTitle;
      TextView thirdCommunicationModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdCommunicationModeTitle == null) {
        break missingId;
      }

      // The heading uses the bare R.id.title. Any view with that ID under the root satisfies this
      // lookup, including one inside a nested layout, and the first match found is kept.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with a missing-ID message.
      return new CommunicationModesBinding((ConstraintLayout) rootView,
          firstCommunicationModeDescription, firstCommunicationModeIcon, firstCommunicationModeTitle,
          secondCommunicationModeDescription, secondCommunicationModeIcon, secondCommunicationModeTitle,
          thirdCommunicationModeDescription, thirdCommunicationModeIcon, thirdCommunicationModeTitle,
          title);
    }
    // This point is reached only through a break, so id is always one of the required IDs assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
