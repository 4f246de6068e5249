/*
 * Binds fragment_product_hub_new under a ConstraintLayout root: a ViewPager2 with its TabLayout, a
 * ViewFlipper, a title, and three included sections held as their own bindings. inflate creates
 * the tree detached and calls bind, which walks the ids inside a labeled block. Each include is
 * turned into its nested binding as soon as its view is found. Any missing view breaks out to a
 * NullPointerException naming that id, so only a complete set reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.norvemex.mescomptes.R;

/**
 * Binding of fragment_product_hub_new (the product hub of the home drawer): the banners pager with
 * its tabs and loading card, the main content title, the more-offers and beyond-banking sections
 * (bound through their own bindings) and the flipper between content and loading.
 */
public final class FragmentProductHubNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included sections are stored as bindings rather than views; their roots are reached
   * through getRoot on those bindings.
   */
  @NonNull
  public final CardViewBinding bannersProgressHolder;

  @NonNull
  public final BeyondBankingBinding beyondBankingLayout;

  @NonNull
  public final ViewPager2 celebrusBannerViewPager;

  @NonNull
  public final ViewFlipper hubProductViewFlipper;

  @NonNull
  public final TextView mainContentTitle;

  @NonNull
  public final MoreOffersBinding moreOffersLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentProductHubNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardViewBinding bannersProgressHolder, @NonNull BeyondBankingBinding beyondBankingLayout,
      @NonNull ViewPager2 celebrusBannerViewPager, @NonNull ViewFlipper hubProductViewFlipper,
      @NonNull TextView mainContentTitle, @NonNull MoreOffersBinding moreOffersLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bannersProgressHolder = bannersProgressHolder;
    this.beyondBankingLayout = beyondBankingLayout;
    this.celebrusBannerViewPager = celebrusBannerViewPager;
    this.hubProductViewFlipper = hubProductViewFlipper;
    this.mainContentTitle = mainContentTitle;
    this.moreOffersLayout = moreOffersLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductHubNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductHubNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout root that bind searches;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_hub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductHubNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a break leaves the block, it is the id that was not
    // found.
    int id;
    // Each break missingId jumps past the return to the throw, so later ids are not looked up:
    // with bannersProgressHolder and beyondBankingLayout present but no celebrusBannerViewPager,
    // the message names celebrusBannerViewPager.
    missingId: {
      id = R.id.bannersProgressHolder;
      View bannersProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (bannersProgressHolder == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so any exception thrown by
      // CardViewBinding.bind surfaces ahead of the checks for the remaining ids.
      CardViewBinding binding_bannersProgressHolder = CardViewBinding.bind(bannersProgressHolder);

      id = R.id.beyondBankingLayout;
      View beyondBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (beyondBankingLayout == null) {
        break missingId;
      }
      BeyondBankingBinding binding_beyondBankingLayout = BeyondBankingBinding.bind(beyondBankingLayout);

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
      // Looked up as a plain View because only MoreOffersBinding.bind needs it; the field keeps
      // that binding, not this view.
      View moreOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOffersLayout == null) {
        break missingId;
      }
      MoreOffersBinding binding_moreOffersLayout = MoreOffersBinding.bind(moreOffersLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentProductHubNewBinding((ConstraintLayout) rootView, binding_bannersProgressHolder,
          binding_beyondBankingLayout, celebrusBannerViewPager, hubProductViewFlipper, mainContentTitle,
          binding_moreOffersLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
