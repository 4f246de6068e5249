/*
 * Binds the subscription validation screen, where some views are required and others may be absent
 * from the inflated layout. The inflate overloads build the tree, and bind looks up every child.
 * Only required lookups can end the search, while optional ones simply leave their fields null. A
 * missing required view makes bind throw a NullPointerException naming its id, so callers must
 * null-check only the fields marked @Nullable.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.PdfView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class DematSubscriptionValidationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Null whenever the inflated layout has no view with this id. The legal notice list, legal
   * notice card and pdf view fields follow the same rule.
   */
  @Nullable
  public final FrameLayout footerLayout;

  @Nullable
  public final RecyclerView legalNoticeRecyclerView;

  @Nullable
  public final CardView legalNoticeScrollView;

  @Nullable
  public final PdfView pdfView;

  /**
   * A nested toolbar binding, built from the included view after its null check.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final LoadingButton validateButton;

  @NonNull
  public final ViewFlipper viewFlipper;

  public DematSubscriptionValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @Nullable FrameLayout footerLayout,
      @Nullable RecyclerView legalNoticeRecyclerView, @Nullable CardView legalNoticeScrollView,
      @Nullable PdfView pdfView, @NonNull ToolbarBinding toolbarInclude, @NonNull LoadingButton validateButton,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.legalNoticeRecyclerView = legalNoticeRecyclerView;
    this.legalNoticeScrollView = legalNoticeScrollView;
    this.pdfView = pdfView;
    this.toolbarInclude = toolbarInclude;
    this.validateButton = validateButton;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DematSubscriptionValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DematSubscriptionValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_demat_subscription_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DematSubscriptionValidationBinding bind(@NonNull View rootView) {
    // Stores the id of the required lookup in progress for the error message after the block.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // The first required lookup. A null result ends bind before any optional view is looked up.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // These views are optional in the layout, so no null check
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);

      // These optional lookups pass the constant directly and leave id untouched, so a later
      // failure still reports its own id.
      RecyclerView legalNoticeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.legalNoticeRecyclerView);

      CardView legalNoticeScrollView = ViewBindings.findChildViewById(rootView, R.id.legalNoticeScrollView);

      PdfView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdfView);

      // id is reassigned here, before the next break can occur, so the optional lookups above
      // never leak into the message.
      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Optional fields may still be null here. Only the four required lookups and the root cast
      // can stop construction.
      return new DematSubscriptionValidationBinding((ConstraintLayout) rootView, contentLayout, footerLayout,
          legalNoticeRecyclerView, legalNoticeScrollView, pdfView, binding_toolbarInclude, validateButton,
          viewFlipper);
    }
    // Reached only by a break from a required lookup, so id always names a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
