/*
 * Binds a ConstraintLayout-rooted layout to thirteen child views: TextViews, CardViews, one Button
 * and three views declared only as View. bind looks up each ID in declaration order and breaks out
 * of the labeled block at the first null. On success the root and all thirteen views go to the
 * constructor. Otherwise the absent view's resource name is put in a NullPointerException. Nothing
 * here reads or changes the views; callers reach them through the public final fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CosignmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkOnlineTextView;

  @NonNull
  public final CardView cosignmenCardView;

  @NonNull
  public final TextView cosignmenDetailTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final CardView modalitiesCardView;

  @NonNull
  public final CardView paperCardView;

  @NonNull
  public final Button signButton;

  @NonNull
  public final CardView synthesisCardView;

  @NonNull
  public final TextView synthesisTextView;

  @NonNull
  public final TextView textView27;

  /**
   * Declared as View rather than TextView, so this field and the two after it accept a child of
   * any view class under its ID. A caller needs a cast before using TextView methods on them.
   */
  @NonNull
  public final View textView32;

  @NonNull
  public final View textView50;

  @NonNull
  public final View textView51;

  /**
   * Takes fourteen arguments in field order and stores them as given, with no null or type checks
   * beyond the declared parameter types.
   */
  public CosignmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkOnlineTextView,
      @NonNull CardView cosignmenCardView, @NonNull TextView cosignmenDetailTextView,
      @NonNull TextView dateTextView, @NonNull CardView modalitiesCardView,
      @NonNull CardView paperCardView, @NonNull Button signButton,
      @NonNull CardView synthesisCardView, @NonNull TextView synthesisTextView,
      @NonNull TextView textView27, @NonNull View textView32, @NonNull View textView50,
      @NonNull View textView51) {
    this.rootView = rootView;
    this.checkOnlineTextView = checkOnlineTextView;
    this.cosignmenCardView = cosignmenCardView;
    this.cosignmenDetailTextView = cosignmenDetailTextView;
    this.dateTextView = dateTextView;
    this.modalitiesCardView = modalitiesCardView;
    this.paperCardView = paperCardView;
    this.signButton = signButton;
    this.synthesisCardView = synthesisCardView;
    this.synthesisTextView = synthesisTextView;
    this.textView27 = textView27;
    this.textView32 = textView32;
    this.textView50 = textView50;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each typed assignment from findChildViewById carries an implicit cast. A child found under the
   * right ID but of another class therefore throws ClassCastException before it reaches the null
   * check. Example: the view under R.id.signButton must be a Button or a subclass; a plain
   * TextView there fails on that assignment.
   */
  @NonNull
  public static CosignmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkOnlineTextView;
      TextView checkOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkOnlineTextView == null) {
        break missingId;
      }

      id = R.id.cosignmenCardView;
      CardView cosignmenCardView = ViewBindings.findChildViewById(rootView, id);
      if (cosignmenCardView == null) {
        break missingId;
      }

      id = R.id.cosignmenDetailTextView;
      TextView cosignmenDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (cosignmenDetailTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.modalitiesCardView;
      CardView modalitiesCardView = ViewBindings.findChildViewById(rootView, id);
      if (modalitiesCardView == null) {
        break missingId;
      }

      id = R.id.paperCardView;
      CardView paperCardView = ViewBindings.findChildViewById(rootView, id);
      if (paperCardView == null) {
        break missingId;
      }

      id = R.id.signButton;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.synthesisCardView;
      CardView synthesisCardView = ViewBindings.findChildViewById(rootView, id);
      if (synthesisCardView == null) {
        break missingId;
      }

      id = R.id.synthesisTextView;
      TextView synthesisTextView = ViewBindings.findChildViewById(rootView, id);
      if (synthesisTextView == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView32;
      // The target type is View, so only the absence of the ID can make this step fail.
      View textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView50;
      View textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      View textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups succeed, so a missing child
      // is reported ahead of a wrong root type.
      return new CosignmentBinding((ConstraintLayout) rootView, checkOnlineTextView,
          cosignmenCardView, cosignmenDetailTextView, dateTextView, modalitiesCardView,
          paperCardView, signButton, synthesisCardView, synthesisTextView, textView27, textView32,
          textView50, textView51);
    }
    // Example: with dateTextView absent, the fourth lookup breaks, id is R.id.dateTextView, and
    // its resource name follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
