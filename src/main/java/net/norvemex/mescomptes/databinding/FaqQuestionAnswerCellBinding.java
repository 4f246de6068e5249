/*
 * Wraps a row laid out by cell_faq_question_and_expandable_answer: the question label, chevron
 * image, answer label and divider under a LinearLayout root. inflate creates the tree detached and
 * hands the root to bind. bind looks the four views up one after another and builds the binding
 * through the private constructor only when all are present. A missing view produces a
 * NullPointerException naming its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of cell_faq_question_and_expandable_answer: a FAQ search result row (the question, its chevron, its
 * expandable answer and the bottom divider). Declared nowhere: written from its callers (FaqSearchAdapter, FaqViewHolder).
 */
public final class FaqQuestionAnswerCellBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast; bind must therefore be given a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionLabelTextView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final TextView answerLabelTextView;

  @NonNull
  public final View bottomDivider;

  private FaqQuestionAnswerCellBinding(@NonNull LinearLayout rootView, @NonNull TextView questionLabelTextView,
      @NonNull ImageView chevronImageView, @NonNull TextView answerLabelTextView, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.questionLabelTextView = questionLabelTextView;
    this.chevronImageView = chevronImageView;
    this.answerLabelTextView = answerLabelTextView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionAnswerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the row's root, which is the view bind searches;
    // attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_faq_question_and_expandable_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqQuestionAnswerCellBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on the fall-through to the throw it holds the first id
    // not found; with the question and chevron present but no answer label, the message names
    // answerLabelTextView.
    int id = R.id.questionLabelTextView;
    // View.findViewById also matches rootView itself, while ViewBindings.findChildViewById, used
    // by several other bindings here, searches only the children.
    TextView questionLabelTextView = rootView.findViewById(id);
    if (questionLabelTextView != null) {
      id = R.id.chevronImageView;
      ImageView chevronImageView = rootView.findViewById(id);
      if (chevronImageView != null) {
        id = R.id.answerLabelTextView;
        TextView answerLabelTextView = rootView.findViewById(id);
        if (answerLabelTextView != null) {
          id = R.id.bottomDivider;
          View bottomDivider = rootView.findViewById(id);
          if (bottomDivider != null) {
            // The cast runs only after all four lookups succeed; a root that is not a LinearLayout
            // then throws ClassCastException.
            return new FaqQuestionAnswerCellBinding((LinearLayout) rootView, questionLabelTextView, chevronImageView,
                answerLabelTextView, bottomDivider);
          }
        }
      }
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
