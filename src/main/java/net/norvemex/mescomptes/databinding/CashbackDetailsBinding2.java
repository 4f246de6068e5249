/*
 * Gives typed access to R.layout.activity_cashback_details: a LinearLayout root holding an
 * AppBarLayout, a TabLayout, a ViewPager2 and a Toolbar. inflate builds the tree detached, adds it
 * to the parent only on request, then calls bind. bind looks up all four children in a fixed order
 * and returns them in one binding, or throws naming the first id not found. All four are required,
 * so a binding made by bind has no null field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public final class CashbackDetailsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout cashbackDetailsTabs;

  @NonNull
  public final ViewPager2 cashbackDetailsPager;

  @NonNull
  public final Toolbar toolbar;

  public CashbackDetailsBinding2(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout cashbackDetailsTabs,
      @NonNull ViewPager2 cashbackDetailsPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cashbackDetailsTabs = cashbackDetailsTabs;
    this.cashbackDetailsPager = cashbackDetailsPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. With attachToParent true, a null
    // parent fails at the addView call that follows.
    View root = inflater.inflate(R.layout.activity_cashback_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackDetailsBinding2 bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Field names and ids differ here: appBarLayout is found by appbar_layout and
      // cashbackDetailsPager by cashbackDetailsViewPager, so search the layout by the id, not the
      // field name.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Only the first failure is reported: with both the tabs and the pager absent, the message
      // names cashbackDetailsTabs alone.
      id = R.id.cashbackDetailsTabs;
      TabLayout cashbackDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsTabs == null) {
        break missingId;
      }

      id = R.id.cashbackDetailsViewPager;
      ViewPager2 cashbackDetailsPager = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDetailsPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new CashbackDetailsBinding2((LinearLayout) rootView, appBarLayout, cashbackDetailsTabs,
          cashbackDetailsPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
