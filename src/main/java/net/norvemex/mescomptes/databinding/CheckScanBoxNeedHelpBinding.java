/*
 * Gives typed access to the views of the activity_check_scan_box_need_help layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout and hand its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up four children by id in a fixed
 * order and wraps the included toolbar in its own ToolbarBinding. It then either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanBoxNeedHelpBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but the binding of the included toolbar layout, built by ToolbarBinding.bind from
   * the child found under R.id.appbar.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final RecyclerView questionsAndAnswersRecyclerView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public CheckScanBoxNeedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appbar, @NonNull TextView noResultTextView,
      @NonNull RecyclerView questionsAndAnswersRecyclerView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.noResultTextView = noResultTextView;
    this.questionsAndAnswersRecyclerView = questionsAndAnswersRecyclerView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanBoxNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_ attributes
    // against, so those params are dropped; use the three-argument form when a parent is
    // available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanBoxNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent, if given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_check_scan_box_need_help, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanBoxNeedHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The successful path returns from inside this labeled block. Control falls past it only
    // through a break, which leaves id set to the lookup that failed.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.noResultTextView;
      TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultTextView == null) {
        break missingId;
      }

      id = R.id.questionsAndAnswersRecyclerView;
      RecyclerView questionsAndAnswersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new CheckScanBoxNeedHelpBinding((ConstraintLayout) rootView, binding_appbar,
          noResultTextView, questionsAndAnswersRecyclerView, viewFlipper);
    }
    // Example: if noResultTextView is absent, id still holds R.id.noResultTextView, and the
    // message ends with its full resource name in package:id/noResultTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
