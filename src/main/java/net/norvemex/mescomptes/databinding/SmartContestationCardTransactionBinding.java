/*
 * Binds the card-transaction contestation screen, rooted at a ScrollView, with an app bar, a
 * toolbar, a continue button and an included information layout wrapped in its own binding. bind
 * resolves the four in order and binds the include as soon as it is found. It throws with the
 * resource name of the first absent view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.norvemex.mescomptes.R;

public final class SmartContestationCardTransactionBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppBarLayout appbarLayout;

  public final Button continueButton;

  /**
   * Built by SmartContestationInformationBinding.bind on the include's root, so the include's own
   * views are reached through this object.
   */
  public final SmartContestationInformationBinding includeSmartContestationInformation;

  public final Toolbar toolbar;

  public SmartContestationCardTransactionBinding(ScrollView rootView, AppBarLayout appbarLayout,
      Button continueButton,
      SmartContestationInformationBinding includeSmartContestationInformation,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.continueButton = continueButton;
    this.includeSmartContestationInformation = includeSmartContestationInformation;
    this.toolbar = toolbar;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static SmartContestationCardTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only for layout params. A requested attachment is a
   * separate addView, which fails if parent is null.
   */
  public static SmartContestationCardTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_contestation_card_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is app bar, continue button, include, toolbar. The id of whichever is absent
   * first ends up in the exception message.
   */
  public static SmartContestationCardTransactionBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.includeSmartContestationInformation;
      View includeSmartContestationInformation = ViewBindings.findChildViewById(rootView, id);
      if (includeSmartContestationInformation == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so a failure inside the nested bind stops binding before
      // the toolbar is checked.
      SmartContestationInformationBinding binding_includeSmartContestationInformation = SmartContestationInformationBinding.bind(includeSmartContestationInformation);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all four found. The root must be a ScrollView for the cast to succeed.
      return new SmartContestationCardTransactionBinding((ScrollView) rootView, appbarLayout,
          continueButton, binding_includeSmartContestationInformation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
