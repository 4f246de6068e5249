/*
 * Binds the fragment_account_list layout, whose root is a ViewFlipper, to typed references for an
 * error frame, an app bar, a progress bar and two included sub-layouts. Callers either go through
 * inflate, which builds the tree and then calls bind, or pass an existing root straight to bind.
 * bind looks up each required child in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Each included view is wrapped in its own binding
 * type. Once built, the object only holds the references and does no further work.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.norvemex.mescomptes.R;

public final class AccountListBinding2 implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final FrameLayout accountListError;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppBarLayout headerAppBarLayout;

  @NonNull
  public final AccountListBinding includeAccountListList;

  @NonNull
  public final AccountListHeaderBinding includeHeaderAccountList;

  @NonNull
  public final ProgressBar progressBar;

  public AccountListBinding2(@NonNull ViewFlipper rootView,
      @NonNull FrameLayout accountListError, @NonNull ViewFlipper flipper,
      @NonNull AppBarLayout headerAppBarLayout, @NonNull AccountListBinding includeAccountListList,
      @NonNull AccountListHeaderBinding includeHeaderAccountList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.accountListError = accountListError;
    this.flipper = flipper;
    this.headerAppBarLayout = headerAppBarLayout;
    this.includeAccountListList = includeAccountListList;
    this.includeHeaderAccountList = includeHeaderAccountList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it still
    // names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.accountListError;
      FrameLayout accountListError = ViewBindings.findChildViewById(rootView, id);
      if (accountListError == null) {
        break missingId;
      }

      // The root view itself is the flipper
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.headerAppBarLayout;
      AppBarLayout headerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerAppBarLayout == null) {
        break missingId;
      }

      id = R.id.includeAccountListList;
      View includeAccountListList = ViewBindings.findChildViewById(rootView, id);
      if (includeAccountListList == null) {
        break missingId;
      }
      // The included layout's root view is handed to that layout's own binding type, so the fields
      // inside it are reached through this nested object, not found here.
      AccountListBinding binding_includeAccountListList = AccountListBinding.bind(includeAccountListList);

      id = R.id.includeHeaderAccountList;
      View includeHeaderAccountList = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderAccountList == null) {
        break missingId;
      }
      AccountListHeaderBinding binding_includeHeaderAccountList = AccountListHeaderBinding.bind(includeHeaderAccountList);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and flipper fields refer to the same
      // ViewFlipper object. The earlier cast means a root of another type fails with
      // ClassCastException right after accountListError is found.
      return new AccountListBinding2((ViewFlipper) rootView, accountListError, flipper,
          headerAppBarLayout, binding_includeAccountListList, binding_includeHeaderAccountList,
          progressBar);
    }
    // Reached only through a break. For example, if both the app bar and the progress bar are
    // absent, the lookup order makes the message name headerAppBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // while parent is still used for its layout params. Attaching by hand afterwards means bind
    // always receives the ViewFlipper.
    View root = inflater.inflate(R.layout.fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
