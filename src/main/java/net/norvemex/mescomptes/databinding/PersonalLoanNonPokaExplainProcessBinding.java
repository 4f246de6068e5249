/*
 * Binds the personal_loan_non_poka_explain_process_activity layout, a LinearLayout with an
 * included toolbar, a header, an image, three bullet-point titles with two descriptions, a footer
 * and a continue button. Two inflate overloads lead to bind: the short one inflates with no
 * parent, and the long one can attach to a parent. bind finds the toolbar include first and wraps
 * it in a ToolbarBinding. It then finds the remaining views by id in declaration order, stopping
 * at the first absent one with a NullPointerException that names it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.BulletPointTextView;

public final class PersonalLoanNonPokaExplainProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the root of the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView firstPointDescription;

  @NonNull
  public final BulletPointTextView firstPointTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BulletPointTextView secondPointTitle;

  @NonNull
  public final TextView thirdPointDescription;

  @NonNull
  public final BulletPointTextView thirdPointTitle;

  public PersonalLoanNonPokaExplainProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull Button continueButton,
      @NonNull TextView firstPointDescription, @NonNull BulletPointTextView firstPointTitle,
      @NonNull TextView footerText, @NonNull TextView headerTitle, @NonNull ImageView imageView,
      @NonNull BulletPointTextView secondPointTitle, @NonNull TextView thirdPointDescription,
      @NonNull BulletPointTextView thirdPointTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.continueButton = continueButton;
    this.firstPointDescription = firstPointDescription;
    this.firstPointTitle = firstPointTitle;
    this.footerText = footerText;
    this.headerTitle = headerTitle;
    this.imageView = imageView;
    this.secondPointTitle = secondPointTitle;
    this.thirdPointDescription = thirdPointDescription;
    this.thirdPointTitle = thirdPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaExplainProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout
    // attributes on the root are not applied; use the three-argument form when a parent is at
    // hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLoanNonPokaExplainProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_loan_non_poka_explain_process_activity, parent, false);
    // Setting attachToParent to true with a null parent fails at addView, so the two arguments
    // must be passed together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanNonPokaExplainProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up first, so a layout lacking it fails here before any other view is
      // checked; the result is a plain View because it is the include's root.
      id = R.id.includeToolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the later lookups.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarLayout);

      id = R.id.personalLoanNonPokaExplainProcessContinueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessFirstPointDescription;
      TextView firstPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstPointDescription == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessFirstPointTitle;
      // The bullet-point titles are typed as BulletPointTextView; findChildViewById returns the
      // view under the declared type, so a layout using another view class for this id fails at
      // this assignment with ClassCastException.
      BulletPointTextView firstPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstPointTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessHeaderTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessSecondPointTitle;
      BulletPointTextView secondPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondPointTitle == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessThirdPointDescription;
      TextView thirdPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdPointDescription == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaExplainProcessThirdPointTitle;
      BulletPointTextView thirdPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPointTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new PersonalLoanNonPokaExplainProcessBinding((LinearLayout) rootView, binding_toolbar,
          continueButton, firstPointDescription, firstPointTitle, footerText, headerTitle,
          imageView, secondPointTitle, thirdPointDescription, thirdPointTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
