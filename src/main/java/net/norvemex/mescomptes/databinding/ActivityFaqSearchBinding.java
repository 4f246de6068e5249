/*
 * Binds the activity_faq_search layout under a ConstraintLayout root. Its children are an included
 * toolbar, an empty-state FrameLayout, an included no-results block, a view flipper and a recycler
 * view for questions and answers. bind resolves the five children in order and wraps the two
 * included views in their own binding classes. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityFaqSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final FrameLayout emptyLayout;

  /**
   * Holds AdvisorContactBinding2.bind applied to the view with id faqSearchNoResults, not the raw
   * view.
   */
  @NonNull
  public final AdvisorContactBinding2 faqSearchNoResults;

  @NonNull
  public final ViewFlipper faqSearchViewFlipper;

  @NonNull
  public final RecyclerView questionsAndAnswersRecyclerView;

  public ActivityFaqSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull FrameLayout emptyLayout, @NonNull AdvisorContactBinding2 faqSearchNoResults,
      @NonNull ViewFlipper faqSearchViewFlipper,
      @NonNull RecyclerView questionsAndAnswersRecyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyLayout = emptyLayout;
    this.faqSearchNoResults = faqSearchNoResults;
    this.faqSearchViewFlipper = faqSearchViewFlipper;
    this.questionsAndAnswersRecyclerView = questionsAndAnswersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root rather than the parent.
    // Attachment is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id set to the missing view. If
    // questionsAndAnswersRecyclerView is absent, both nested bindings have already been created
    // but are discarded.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      // The layout id is empty_layout while the field is emptyLayout.
      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.faqSearchNoResults;
      View faqSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchNoResults == null) {
        break missingId;
      }
      AdvisorContactBinding2 binding_faqSearchNoResults = AdvisorContactBinding2.bind(faqSearchNoResults);

      id = R.id.faqSearchViewFlipper;
      ViewFlipper faqSearchViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchViewFlipper == null) {
        break missingId;
      }

      id = R.id.questionsAndAnswersRecyclerView;
      RecyclerView questionsAndAnswersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityFaqSearchBinding((ConstraintLayout) rootView, binding_appbar, emptyLayout,
          binding_faqSearchNoResults, faqSearchViewFlipper, questionsAndAnswersRecyclerView);
    }
    // Reached only through a break, with id naming the required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
