package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Binding of faq_question_answer_cell.xml (one question/answer row of the check scan box FAQ).
 */
public final class FaqQuestionAnswerCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView questionLabelTextView;

  @NonNull
  public final TextView answerLabelTextView;

  @NonNull
  public final View bottomDivider;

  public FaqQuestionAnswerCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionLabelTextView, @NonNull TextView answerLabelTextView,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.questionLabelTextView = questionLabelTextView;
    this.answerLabelTextView = answerLabelTextView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionAnswerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_question_answer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqQuestionAnswerCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionLabelTextView;
      TextView questionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionLabelTextView == null) {
        break missingId;
      }

      id = R.id.answerLabelTextView;
      TextView answerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerLabelTextView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new FaqQuestionAnswerCellBinding((LinearLayout) rootView, questionLabelTextView,
          answerLabelTextView, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
