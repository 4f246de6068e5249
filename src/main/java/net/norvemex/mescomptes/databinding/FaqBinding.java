/*
 * Binds the activity_faq layout. bind looks up seven children of the ConstraintLayout root by id,
 * one of them an included toolbar that is wrapped in a ToolbarBinding. It returns a binding
 * holding them all, or throws a NullPointerException naming the first id not found. inflate only
 * creates the tree and delegates to bind, so a tree inflated elsewhere can be bound with bind
 * alone.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper faqViewFlipper;

  /**
   * This is looked up by R.id.frequentQuestionsTextView. Several fields here differ from their
   * ids, so match the layout by id, not by field name.
   */
  @NonNull
  public final TextView frequentQuestionsView;

  /**
   * A nested binding for the included toolbar layout, not a plain View.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout questionsLayout;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final FrameLayout toolbarFrameLayout;

  public FaqBinding(@NonNull ConstraintLayout rootView, @NonNull ViewFlipper faqViewFlipper,
      @NonNull TextView frequentQuestionsView, @NonNull ToolbarBinding includeToolbar,
      @NonNull LinearLayout questionsLayout, @NonNull CardView searchCardView,
      @NonNull ImageView searchIconView, @NonNull FrameLayout toolbarFrameLayout) {
    this.rootView = rootView;
    this.faqViewFlipper = faqViewFlipper;
    this.frequentQuestionsView = frequentQuestionsView;
    this.includeToolbar = includeToolbar;
    this.questionsLayout = questionsLayout;
    this.searchCardView = searchCardView;
    this.searchIconView = searchIconView;
    this.toolbarFrameLayout = toolbarFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.faqViewFlipper;
      ViewFlipper faqViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (faqViewFlipper == null) {
        break missingId;
      }

      id = R.id.frequentQuestionsTextView;
      TextView frequentQuestionsView = ViewBindings.findChildViewById(rootView, id);
      if (frequentQuestionsView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining lookups, so if it throws, a later missing
      // view is never reported.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The field questionsLayout comes from the layout id questionsLinearLayout.
      id = R.id.questionsLinearLayout;
      LinearLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      // The field searchIconView comes from the layout id searchIconImageView.
      id = R.id.searchIconImageView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.toolbarFrameLayout;
      FrameLayout toolbarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrameLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new FaqBinding((ConstraintLayout) rootView, faqViewFlipper, frequentQuestionsView,
          binding_includeToolbar, questionsLayout, searchCardView, searchIconView,
          toolbarFrameLayout);
    }
    // id holds the failed lookup. If only the search icon is absent, id is
    // R.id.searchIconImageView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
