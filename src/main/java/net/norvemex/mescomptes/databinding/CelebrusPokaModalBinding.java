/*
 * Wraps a modal screen layout rooted in a scroll view and exposes fourteen children: text views
 * for the header, title, amount, advice, situation notes and footer, two image views, a button and
 * a plain footer background view. inflate builds the tree without letting the inflater attach it.
 * bind then resolves every child by id in a fixed order and passes them to the constructor in that
 * same order. The first missing id ends the lookups and is reported by name in the exception, so a
 * built binding always has all fourteen child fields set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CelebrusPokaModalBinding implements ViewBinding {

  public final ScrollView rootView;

  public final TextView celebrusPokaModalAdviceTextView;

  public final TextView celebrusPokaModalAmountTextView;

  public final ImageView celebrusPokaModalCrossButton;

  public final TextView celebrusPokaModalDiscoverLoanTextView;

  /**
   * A plain View rather than a text or image view, so the element under this id can be of any view
   * type.
   */
  public final View celebrusPokaModalFooterBackgroundView;

  public final TextView celebrusPokaModalFooterPrerequisitesTextView;

  public final TextView celebrusPokaModalHeaderTextView;

  public final ImageView celebrusPokaModalImageView;

  /**
   * The only Button among the children; the cross control above is an image view.
   */
  public final Button celebrusPokaModalSimulateLoanButton;

  public final TextView celebrusPokaModalSituationEndTextView;

  public final TextView celebrusPokaModalSituationFirstNoteTextView;

  public final TextView celebrusPokaModalSituationSecondNoteTextView;

  public final TextView celebrusPokaModalSituationTextView;

  public final TextView celebrusPokaModalTitleTextView;

  /**
   * Stores the views as given with no checks; bind is the path that ensures none is null and each
   * has the declared type.
   */
  public CelebrusPokaModalBinding(@NonNull ScrollView rootView,
      @NonNull TextView celebrusPokaModalAdviceTextView,
      @NonNull TextView celebrusPokaModalAmountTextView,
      @NonNull ImageView celebrusPokaModalCrossButton,
      @NonNull TextView celebrusPokaModalDiscoverLoanTextView,
      @NonNull View celebrusPokaModalFooterBackgroundView,
      @NonNull TextView celebrusPokaModalFooterPrerequisitesTextView,
      @NonNull TextView celebrusPokaModalHeaderTextView,
      @NonNull ImageView celebrusPokaModalImageView,
      @NonNull Button celebrusPokaModalSimulateLoanButton,
      @NonNull TextView celebrusPokaModalSituationEndTextView,
      @NonNull TextView celebrusPokaModalSituationFirstNoteTextView,
      @NonNull TextView celebrusPokaModalSituationSecondNoteTextView,
      @NonNull TextView celebrusPokaModalSituationTextView,
      @NonNull TextView celebrusPokaModalTitleTextView) {
    this.rootView = rootView;
    this.celebrusPokaModalAdviceTextView = celebrusPokaModalAdviceTextView;
    this.celebrusPokaModalAmountTextView = celebrusPokaModalAmountTextView;
    this.celebrusPokaModalCrossButton = celebrusPokaModalCrossButton;
    this.celebrusPokaModalDiscoverLoanTextView = celebrusPokaModalDiscoverLoanTextView;
    this.celebrusPokaModalFooterBackgroundView = celebrusPokaModalFooterBackgroundView;
    this.celebrusPokaModalFooterPrerequisitesTextView = celebrusPokaModalFooterPrerequisitesTextView;
    this.celebrusPokaModalHeaderTextView = celebrusPokaModalHeaderTextView;
    this.celebrusPokaModalImageView = celebrusPokaModalImageView;
    this.celebrusPokaModalSimulateLoanButton = celebrusPokaModalSimulateLoanButton;
    this.celebrusPokaModalSituationEndTextView = celebrusPokaModalSituationEndTextView;
    this.celebrusPokaModalSituationFirstNoteTextView = celebrusPokaModalSituationFirstNoteTextView;
    this.celebrusPokaModalSituationSecondNoteTextView = celebrusPokaModalSituationSecondNoteTextView;
    this.celebrusPokaModalSituationTextView = celebrusPokaModalSituationTextView;
    this.celebrusPokaModalTitleTextView = celebrusPokaModalTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the scroll view root, which is the view to place on screen; the children are reached
    // through the fields.
    return rootView;
  }

  @NonNull
  public static CelebrusPokaModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; nothing here attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CelebrusPokaModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true the view is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.celebrus_poka_modal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrusPokaModalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id naming the view that was
    // not found.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so when several views are absent
      // the one earliest in that order is reported.
      id = R.id.celebrusPokaModalAdviceTextView;
      TextView celebrusPokaModalAdviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalAdviceTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalAmountTextView;
      TextView celebrusPokaModalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalAmountTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalCrossButton;
      // Assigning the lookup to a typed local casts it, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ImageView celebrusPokaModalCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalCrossButton == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalDiscoverLoanTextView;
      TextView celebrusPokaModalDiscoverLoanTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalDiscoverLoanTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalFooterBackgroundView;
      // Declared as View, so this lookup fails only when the id is absent, never on type.
      View celebrusPokaModalFooterBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalFooterBackgroundView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalFooterPrerequisitesTextView;
      TextView celebrusPokaModalFooterPrerequisitesTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalFooterPrerequisitesTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalHeaderTextView;
      TextView celebrusPokaModalHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalHeaderTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalImageView;
      // A second ImageView child, separate from the cross control; both are cast the same way.
      ImageView celebrusPokaModalImageView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalImageView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalSimulateLoanButton;
      // Must be a Button or a subclass of it for the typed assignment to succeed.
      Button celebrusPokaModalSimulateLoanButton = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalSimulateLoanButton == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalSituationEndTextView;
      TextView celebrusPokaModalSituationEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalSituationEndTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalSituationFirstNoteTextView;
      TextView celebrusPokaModalSituationFirstNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalSituationFirstNoteTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalSituationSecondNoteTextView;
      TextView celebrusPokaModalSituationSecondNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalSituationSecondNoteTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalSituationTextView;
      TextView celebrusPokaModalSituationTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalSituationTextView == null) {
        break missingId;
      }

      id = R.id.celebrusPokaModalTitleTextView;
      // The last lookup; once it passes, all fourteen children exist and the binding can be built.
      TextView celebrusPokaModalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (celebrusPokaModalTitleTextView == null) {
        break missingId;
      }

      // Arguments follow the field order of the constructor; the scroll view cast fails if the
      // layout root has another type.
      return new CelebrusPokaModalBinding((ScrollView) rootView, celebrusPokaModalAdviceTextView,
          celebrusPokaModalAmountTextView, celebrusPokaModalCrossButton,
          celebrusPokaModalDiscoverLoanTextView, celebrusPokaModalFooterBackgroundView,
          celebrusPokaModalFooterPrerequisitesTextView, celebrusPokaModalHeaderTextView,
          celebrusPokaModalImageView, celebrusPokaModalSimulateLoanButton,
          celebrusPokaModalSituationEndTextView, celebrusPokaModalSituationFirstNoteTextView,
          celebrusPokaModalSituationSecondNoteTextView, celebrusPokaModalSituationTextView,
          celebrusPokaModalTitleTextView);
    }
    // Reached only through a break; turns the last tried id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
