/*
 * Binds the fragment_bourse_portfolio_distribution layout, whose root is a ViewFlipper holding a
 * page indicator, a list, a pager and an included error layout. bind looks these up by id in that
 * order and wraps the error include in its own BourseErrorBinding. It stops at the first absent id
 * with a NullPointerException naming its resource. The root is exposed both as rootView and as
 * flipper. inflate builds the tree and hands it to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class FragmentBoursePortfolioDistributionBinding implements ViewBinding {

  @NonNull public final ViewFlipper rootView;

  @NonNull public final CirclePageIndicator circlePagerIndicator;

  @NonNull public final RecyclerView distributionRecyclerView;

  @NonNull public final ViewPager distributionViewPager;

  /**
   * Nested binding for the include with id includeBourseFragmentError; only the binding is kept,
   * not the raw view.
   */
  @NonNull public final BourseErrorBinding includeBourseFragmentError;

  /**
   * Same object as rootView, filled from the root cast in bind rather than from an id lookup.
   */
  @NonNull public final ViewFlipper flipper;

  public FragmentBoursePortfolioDistributionBinding(@NonNull ViewFlipper rootView,
      @NonNull CirclePageIndicator circlePagerIndicator,
      @NonNull RecyclerView distributionRecyclerView,
      @NonNull ViewPager distributionViewPager,
      @NonNull BourseErrorBinding includeBourseFragmentError, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.circlePagerIndicator = circlePagerIndicator;
    this.distributionRecyclerView = distributionRecyclerView;
    this.distributionViewPager = distributionViewPager;
    this.includeBourseFragmentError = includeBourseFragmentError;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoursePortfolioDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bourse_portfolio_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoursePortfolioDistributionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the final error can name it; e.g. with indicator
      // and list present but the pager absent, the message names distributionViewPager.
      id = R.id.distributionCirclePagerIndicator;
      CirclePageIndicator circlePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePagerIndicator == null) {
        break missingId;
      }

      id = R.id.distributionRecyclerView;
      RecyclerView distributionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (distributionRecyclerView == null) {
        break missingId;
      }

      id = R.id.distributionViewPager;
      ViewPager distributionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (distributionViewPager == null) {
        break missingId;
      }

      id = R.id.includeBourseFragmentError;
      View includeBourseFragmentError = ViewBindings.findChildViewById(rootView, id);
      if (includeBourseFragmentError == null) {
        break missingId;
      }
      // Runs before the root cast, so a failure inside the error include throws from
      // BourseErrorBinding.bind even when the root type is also wrong.
      BourseErrorBinding binding_includeBourseFragmentError = BourseErrorBinding.bind(includeBourseFragmentError);

      // Cast only after every lookup has passed; a root that is not a ViewFlipper throws
      // ClassCastException here rather than the missing-id error.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new FragmentBoursePortfolioDistributionBinding((ViewFlipper) rootView,
          circlePagerIndicator, distributionRecyclerView, distributionViewPager,
          binding_includeBourseFragmentError, flipper);
    }
    // id still holds the last id tried, which is the one that was absent; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
