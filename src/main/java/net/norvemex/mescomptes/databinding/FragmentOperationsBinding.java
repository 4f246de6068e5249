/*
 * Builds and binds the operations screen, whose root is a ViewFlipper containing an app bar, two
 * included sub-layouts, a nested content flipper and the list, loader, empty-state and load-more
 * views. inflate creates the view tree from the layout resource and passes it to bind, which
 * resolves each child by id. Two of the children are handed on to the AccountHeaderBinding and
 * AccountOverdraftBinding bind methods. The root is exposed twice, as rootView and as rootFlipper,
 * both referring to the same ViewFlipper instance.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.norvemex.mescomptes.R;

public final class FragmentOperationsBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Holds a nested binding rather than a view; the header's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final AccountHeaderBinding accountHeader;

  @NonNull
  public final AppBarLayout headerAppBarLayout;

  @NonNull
  public final Button operationLoadMoreButton;

  /**
   * A second ViewFlipper, distinct from the root, that sits inside the tree and holds the
   * operations content.
   */
  @NonNull
  public final ViewFlipper operationsContentViewFlipper;

  /**
   * Despite the layout-like name, this id is looked up as a TextView, so the empty state is a
   * single text view.
   */
  @NonNull
  public final TextView operationsEmptyLayout;

  @NonNull
  public final ProgressBar operationsLoaderProgressBar;

  @NonNull
  public final RecyclerView operationsRecyclerView;

  /**
   * Set from the same cast as rootView in bind, so both fields name one object; this one
   * corresponds to the id given to the root in the layout.
   */
  @NonNull
  public final ViewFlipper rootFlipper;

  @NonNull
  public final AccountOverdraftBinding overdraftLayout;

  public FragmentOperationsBinding(@NonNull ViewFlipper rootView,
      @NonNull AccountHeaderBinding accountHeader, @NonNull AppBarLayout headerAppBarLayout,
      @NonNull Button operationLoadMoreButton,
      @NonNull ViewFlipper operationsContentViewFlipper, @NonNull TextView operationsEmptyLayout,
      @NonNull ProgressBar operationsLoaderProgressBar, @NonNull RecyclerView operationsRecyclerView,
      @NonNull ViewFlipper rootFlipper, @NonNull AccountOverdraftBinding overdraftLayout) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.headerAppBarLayout = headerAppBarLayout;
    this.operationLoadMoreButton = operationLoadMoreButton;
    this.operationsContentViewFlipper = operationsContentViewFlipper;
    this.operationsEmptyLayout = operationsEmptyLayout;
    this.operationsLoaderProgressBar = operationsLoaderProgressBar;
    this.operationsRecyclerView = operationsRecyclerView;
    this.rootFlipper = rootFlipper;
    this.overdraftLayout = overdraftLayout;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * attachToParent is honoured by calling addView after inflating instead of passing it to the
   * inflater, so the binding always reaches bind with the inflated root itself; passing true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater use the parent's layout
    // parameters for the root, without attaching it.
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountHeader;
      // The header lookup is typed as a plain View because its children are resolved by
      // AccountHeaderBinding.bind, not here.
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids in this method are checked, so any exception
      // it raises surfaces ahead of a later missing id here.
      AccountHeaderBinding binding_accountHeader = AccountHeaderBinding.bind(accountHeader);

      id = R.id.headerAppBarLayout;
      AppBarLayout headerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerAppBarLayout == null) {
        break missingId;
      }

      id = R.id.operationLoadMoreButton;
      Button operationLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (operationLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.operationsContentViewFlipper;
      ViewFlipper operationsContentViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (operationsContentViewFlipper == null) {
        break missingId;
      }

      id = R.id.operations_empty_layout;
      TextView operationsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.operations_loader_progressbar;
      ProgressBar operationsLoaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (operationsLoaderProgressBar == null) {
        break missingId;
      }

      id = R.id.operations_recyclerview;
      RecyclerView operationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (operationsRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because this id belongs to the root itself; the cast fails if the root
      // is not a ViewFlipper.
      ViewFlipper rootFlipper = (ViewFlipper) rootView;

      id = R.id.overdraftLayout;
      View overdraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (overdraftLayout == null) {
        break missingId;
      }
      // Same delegation as the header: the overdraft view is found here and its contents are
      // resolved by its own binding class.
      AccountOverdraftBinding binding_overdraftLayout = AccountOverdraftBinding.bind(overdraftLayout);

      return new FragmentOperationsBinding((ViewFlipper) rootView, binding_accountHeader,
          headerAppBarLayout, operationLoadMoreButton, operationsContentViewFlipper,
          operationsEmptyLayout, operationsLoaderProgressBar, operationsRecyclerView, rootFlipper,
          binding_overdraftLayout);
    }
    // id holds whichever lookup failed last, including accountHeader or overdraftLayout, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
