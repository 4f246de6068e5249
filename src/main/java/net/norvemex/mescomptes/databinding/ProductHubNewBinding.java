/*
 * Binds the product hub screen: a ConstraintLayout with a tab strip, a ViewPager2 for banners, a
 * ViewFlipper, a title, a progress bar and three included layouts wrapped in their own bindings.
 * The one-argument inflate delegates to the three-argument one with no parent and no attaching,
 * and that one inflates the layout and calls bind. bind walks eight ids in a fixed order and binds
 * each include as soon as it is found. The first id that cannot be found raises a
 * NullPointerException carrying that id's name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

public final class ProductHubNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding of the include with id bannersProgressHolder; its views are reached through
   * this object.
   */
  @NonNull
  public final CardViewBinding bannersProgressHolder;

  @NonNull
  public final BeyondBankingBinding beyondBankingLayout;

  /**
   * Found under its own id. The ViewPager2 type comes from this field's declaration, so a view of
   * another class under that id would fail with ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 celebrusBannerViewPager;

  @NonNull
  public final ViewFlipper hubProductViewFlipper;

  @NonNull
  public final TextView mainContentTitle;

  @NonNull
  public final MoreOffersBinding moreOffersLayout;

  @NonNull
  public final ProgressBar productsHubProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  public ProductHubNewBinding(@NonNull final ConstraintLayout root,
      @NonNull final CardViewBinding bannersProgressHolder,
      @NonNull final BeyondBankingBinding beyondBankingLayout,
      @NonNull final ViewPager2 celebrusBannerViewPager,
      @NonNull final ViewFlipper hubProductViewFlipper,
      @NonNull final TextView mainContentTitle,
      @NonNull final MoreOffersBinding moreOffersLayout,
      @NonNull final ProgressBar productsHubProgressBar,
      @NonNull final TabLayout tabLayout) {
    this.root = root;
    this.bannersProgressHolder = bannersProgressHolder;
    this.beyondBankingLayout = beyondBankingLayout;
    this.celebrusBannerViewPager = celebrusBannerViewPager;
    this.hubProductViewFlipper = hubProductViewFlipper;
    this.mainContentTitle = mainContentTitle;
    this.moreOffersLayout = moreOffersLayout;
    this.productsHubProgressBar = productsHubProgressBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductHubNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params. Because
    // attachToParent is false, the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHubNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by hand, so bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_product_hub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHubNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannersProgressHolder;
      View bannersProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (bannersProgressHolder == null) {
        break missingId;
      }
      // Three of the eight lookups are includes, each bound immediately. A failure inside one of
      // them propagates before later ids such as tabLayout are checked.
      CardViewBinding bannersProgressHolderBinding = CardViewBinding.bind(bannersProgressHolder);

      id = R.id.beyondBankingLayout;
      View beyondBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (beyondBankingLayout == null) {
        break missingId;
      }
      BeyondBankingBinding beyondBankingLayoutBinding = BeyondBankingBinding.bind(beyondBankingLayout);

      id = R.id.celebrusBannerViewPager;
      ViewPager2 celebrusBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (celebrusBannerViewPager == null) {
        break missingId;
      }

      id = R.id.hubProductViewFlipper;
      ViewFlipper hubProductViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (hubProductViewFlipper == null) {
        break missingId;
      }

      id = R.id.mainContentTitle;
      TextView mainContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainContentTitle == null) {
        break missingId;
      }

      id = R.id.moreOffersLayout;
      View moreOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOffersLayout == null) {
        break missingId;
      }
      // Order matters for error reports. For example, with both moreOffersLayout and tabLayout
      // absent, the message names moreOffersLayout, because its break comes first.
      MoreOffersBinding moreOffersLayoutBinding = MoreOffersBinding.bind(moreOffersLayout);

      id = R.id.productsHubProgressBar;
      ProgressBar productsHubProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productsHubProgressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup and nested bind has succeeded.
      return new ProductHubNewBinding((ConstraintLayout) rootView, bannersProgressHolderBinding,
          beyondBankingLayoutBinding, celebrusBannerViewPager, hubProductViewFlipper,
          mainContentTitle, moreOffersLayoutBinding, productsHubProgressBar, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
