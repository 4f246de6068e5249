/*
 * Binds the activity_transfer_history_detail layout under a FrameLayout root, which also fills
 * rootLayout. Most of its content comes from six included layouts, each wrapped in its own binding
 * class, alongside a loading FrameLayout and a ViewFlipper. The one-argument inflate delegates
 * with no parent; the other inflates detached, attaches on request and binds. bind looks up the
 * includes and views in a fixed order, binds each include as soon as it is found, and throws with
 * the id of the first missing view. It never returns a partly filled binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferHistoryDetailBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  /**
   * Holds the same object as root; both are set from the one rootView in bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The nested-binding fields are named differently from their ids; for example this one is found
   * as R.id.includeHeaderTransferHistoryDetailLayout and wrapped by TransferTargetsBinding.
   */
  @NonNull
  public final TransferTargetsBinding headerDetailBinding;

  @NonNull
  public final InstantTransferDetailBinding instantLayoutBinding;

  @NonNull
  public final PermanentTransferDetailsBinding permanentTransferBinding;

  @NonNull
  public final MainContentBinding mainContentBinding;

  @NonNull
  public final PaymentModificationBinding modifyVppBinding;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TransferTimelineBinding timelineBinding;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ViewFlipper modifyViewFlipper;

  public TransferHistoryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull TransferTargetsBinding headerDetailBinding,
      @NonNull InstantTransferDetailBinding instantLayoutBinding,
      @NonNull PermanentTransferDetailsBinding permanentTransferBinding,
      @NonNull MainContentBinding mainContentBinding,
      @NonNull PaymentModificationBinding modifyVppBinding, @NonNull ToolbarBinding toolbarBinding,
      @NonNull TransferTimelineBinding timelineBinding, @NonNull FrameLayout loadingView,
      @NonNull ViewFlipper modifyViewFlipper) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.headerDetailBinding = headerDetailBinding;
    this.instantLayoutBinding = instantLayoutBinding;
    this.permanentTransferBinding = permanentTransferBinding;
    this.mainContentBinding = mainContentBinding;
    this.modifyVppBinding = modifyVppBinding;
    this.toolbarBinding = toolbarBinding;
    this.timelineBinding = timelineBinding;
    this.loadingView = loadingView;
    this.modifyViewFlipper = modifyViewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferHistoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Includes are looked up as plain Views and passed to their own binding classes, which find
      // and type the views inside each include.
      id = R.id.includeHeaderTransferHistoryDetailLayout;
      View includeHeaderTransferHistoryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderTransferHistoryDetailLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, so an error in the header include is raised before any
      // later include or view is looked up.
      TransferTargetsBinding headerDetailBinding = TransferTargetsBinding.bind(includeHeaderTransferHistoryDetailLayout);

      id = R.id.includeInstantLayout;
      View includeInstantLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeInstantLayout == null) {
        break missingId;
      }
      InstantTransferDetailBinding instantLayoutBinding = InstantTransferDetailBinding.bind(includeInstantLayout);

      id = R.id.includeMainContentPermanentTransferHistoryDetailLayout;
      View includeMainContentPermanentTransferHistoryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeMainContentPermanentTransferHistoryDetailLayout == null) {
        break missingId;
      }
      // Two separate includes feed two bindings: the permanent-transfer content through
      // PermanentTransferDetailsBinding here, and the general main content through
      // MainContentBinding just below.
      PermanentTransferDetailsBinding permanentTransferBinding = PermanentTransferDetailsBinding.bind(includeMainContentPermanentTransferHistoryDetailLayout);

      id = R.id.includeMainContentTransferHistoryDetailLayout;
      View includeMainContentTransferHistoryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeMainContentTransferHistoryDetailLayout == null) {
        break missingId;
      }
      MainContentBinding mainContentBinding = MainContentBinding.bind(includeMainContentTransferHistoryDetailLayout);

      id = R.id.includeModifyContentVppDetailLayout;
      View includeModifyContentVppDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeModifyContentVppDetailLayout == null) {
        break missingId;
      }
      // The include with id includeModifyContentVppDetailLayout becomes the modifyVppBinding field
      // through PaymentModificationBinding.
      PaymentModificationBinding modifyVppBinding = PaymentModificationBinding.bind(includeModifyContentVppDetailLayout);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(includeToolbar);

      id = R.id.includeTransferHistoryTimeline;
      View includeTransferHistoryTimeline = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferHistoryTimeline == null) {
        break missingId;
      }
      TransferTimelineBinding timelineBinding = TransferTimelineBinding.bind(includeTransferHistoryTimeline);

      // The id is spelled loadingfullScreenView, with a lowercase f, while the field is named
      // loadingView.
      id = R.id.loadingfullScreenView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This is the last lookup, so a missing flipper is reported only after all six nested
      // bindings have been built.
      id = R.id.modifyViewFlipper;
      ViewFlipper modifyViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (modifyViewFlipper == null) {
        break missingId;
      }

      // Example: with every child present, the root is cast a second time here and all eleven
      // constructor arguments are non-null. root and rootLayout then refer to one FrameLayout.
      return new TransferHistoryDetailBinding((FrameLayout) rootView, rootLayout, headerDetailBinding,
          instantLayoutBinding, permanentTransferBinding, mainContentBinding, modifyVppBinding,
          toolbarBinding, timelineBinding, loadingView, modifyViewFlipper);
    }
    // Example: if includeToolbar is absent, id still holds R.id.includeToolbar from the assignment
    // before that lookup, and the message names it; the four nested bindings already built are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
