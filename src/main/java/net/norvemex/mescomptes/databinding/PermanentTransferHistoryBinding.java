/*
 * Gives typed access to the views of R.layout.activity_permanent_transfer_history, whose root is a
 * LinearLayout. inflate builds the tree and calls bind, which is the only place the views are
 * searched for. bind resolves twelve children in a fixed order, including two includes wrapped by
 * EmptyViewBinding and ToolbarBinding. It throws on the first one missing, so a returned binding
 * has every field non-null. The fields expose separate progress bars, containers and empty-state
 * texts for the permanent and scheduled sections, plus one text for when both are empty.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PermanentTransferHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EmptyViewBinding emptyHistoryTransfer;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noPermanentTextView;

  @NonNull
  public final TextView noScheduledAndPermanentTransferTextView;

  @NonNull
  public final TextView noScheduledTextView;

  @NonNull
  public final LinearLayout permanentContainerLayout;

  @NonNull
  public final ProgressBar permanentProgressBar;

  /**
   * Despite its name, this field holds a LinearLayout, matching the type looked up in bind.
   */
  @NonNull
  public final LinearLayout permanentTransferTitleTextView;

  @NonNull
  public final LinearLayout scheduledContainer;

  @NonNull
  public final ProgressBar scheduledProgressBar;

  /**
   * Stores thirteen references unchecked. The non-null contract holds only for instances built by
   * bind.
   */
  public PermanentTransferHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull EmptyViewBinding emptyHistoryTransfer,
      @NonNull ToolbarBinding includeToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noPermanentTextView,
      @NonNull TextView noScheduledAndPermanentTransferTextView,
      @NonNull TextView noScheduledTextView, @NonNull LinearLayout permanentContainerLayout,
      @NonNull ProgressBar permanentProgressBar,
      @NonNull LinearLayout permanentTransferTitleTextView, @NonNull LinearLayout scheduledContainer,
      @NonNull ProgressBar scheduledProgressBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyHistoryTransfer = emptyHistoryTransfer;
    this.includeToolbar = includeToolbar;
    this.nestedScrollView = nestedScrollView;
    this.noPermanentTextView = noPermanentTextView;
    this.noScheduledAndPermanentTransferTextView = noScheduledAndPermanentTransferTextView;
    this.noScheduledTextView = noScheduledTextView;
    this.permanentContainerLayout = permanentContainerLayout;
    this.permanentProgressBar = permanentProgressBar;
    this.permanentTransferTitleTextView = permanentTransferTitleTextView;
    this.scheduledContainer = scheduledContainer;
    this.scheduledProgressBar = scheduledProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent if requested. This way bind
   * receives the same root either way, and a null parent with true fails at addView.
   */
  @NonNull
  public static PermanentTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permanent_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanentTransferHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search. When a view is absent, the break leaves id pointing at
    // it. For example, a missing noScheduledTextView is reported even if scheduledContainer is
    // also absent.
    missingId: {
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.emptyHistoryTransfer;
      // Both includes are fetched as a plain View. Their inner views are resolved by the nested
      // binding's bind, which may throw for a child missing inside the include.
      View emptyHistoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryTransfer == null) {
        break missingId;
      }
      // EmptyViewBinding wraps the empty-history include. Its own fields come from that class's
      // bind.
      EmptyViewBinding binding_emptyHistoryTransfer = EmptyViewBinding.bind(emptyHistoryTransfer);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noPermanentTextView;
      TextView noPermanentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPermanentTextView == null) {
        break missingId;
      }

      id = R.id.noScheduledAndPermanentTransferTextView;
      TextView noScheduledAndPermanentTransferTextView = ViewBindings.findChildViewById(rootView, id);
      if (noScheduledAndPermanentTransferTextView == null) {
        break missingId;
      }

      id = R.id.noScheduledTextView;
      TextView noScheduledTextView = ViewBindings.findChildViewById(rootView, id);
      if (noScheduledTextView == null) {
        break missingId;
      }

      id = R.id.permanentContainerLayout;
      LinearLayout permanentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanentContainerLayout == null) {
        break missingId;
      }

      id = R.id.permanentProgressBar;
      ProgressBar permanentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (permanentProgressBar == null) {
        break missingId;
      }

      id = R.id.permanentTransferTitleTextView;
      // The lookup is typed to LinearLayout, so the view with this id is used as a LinearLayout.
      LinearLayout permanentTransferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferTitleTextView == null) {
        break missingId;
      }

      id = R.id.scheduledContainer;
      LinearLayout scheduledContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduledContainer == null) {
        break missingId;
      }

      id = R.id.scheduledProgressBar;
      ProgressBar scheduledProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scheduledProgressBar == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root type. Another root type throws
      // ClassCastException instead of the missing-view error.
      return new PermanentTransferHistoryBinding((LinearLayout) rootView, containerLayout,
          binding_emptyHistoryTransfer, binding_includeToolbar, nestedScrollView,
          noPermanentTextView, noScheduledAndPermanentTransferTextView, noScheduledTextView,
          permanentContainerLayout, permanentProgressBar, permanentTransferTitleTextView,
          scheduledContainer, scheduledProgressBar);
    }
    // Reached only by a break; the resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
