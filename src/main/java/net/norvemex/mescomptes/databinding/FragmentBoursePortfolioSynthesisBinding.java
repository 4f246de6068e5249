/*
 * Binds the fragment_bourse_portfolio_synthesis layout, whose root is a ViewFlipper. It exposes
 * plain views such as the filter icon and label, an inner ViewFlipper, a RecyclerView and a
 * SwipeRefreshLayout. It also exposes two included layouts, the error message and the account
 * item, each wrapped in its own binding. inflate builds the tree and calls bind, which checks the
 * ids in a fixed order and throws a NullPointerException naming the first one missing. root and
 * flipper both hold the root ViewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for fragment_bourse_portfolio_synthesis.xml.
 */
public final class FragmentBoursePortfolioSynthesisBinding implements ViewBinding {

  /**
   * This view's root is the main view of fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final ViewFlipper root;

  /**
   * This field references a widget with android:id="@+id/filterImageView" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final ImageView filterImageView;

  /**
   * This field references a widget with android:id="@+id/filterTextView" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final TextView filterTextView;

  /**
   * This field references a widget with android:id="@+id/includeBourseFragmentError" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final GlobalErrorMessageBinding errorInclude;

  /**
   * This field references a widget with android:id="@+id/listOrderViewFlipper" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final ViewFlipper listOrderViewFlipper;

  /**
   * This field references a widget with android:id="@+id/portfolioAccountLayout" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final AccountItemBinding portfolioAccountLayout;

  /**
   * This field references a widget with android:id="@+id/portfolioCardsRecyclerView" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final RecyclerView cardsRecyclerView;

  /**
   * This field references the root ViewFlipper of fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final ViewFlipper flipper;

  /**
   * This field references a widget with android:id="@+id/pullToRefreshPortfolioSynthesis" in
   * fragment_bourse_portfolio_synthesis.xml.
   */
  @NonNull public final SwipeRefreshLayout pullToRefreshLayout;

  /**
   * Several field names differ from their layout ids: errorInclude comes from
   * includeBourseFragmentError, cardsRecyclerView from portfolioCardsRecyclerView, and
   * pullToRefreshLayout from pullToRefreshPortfolioSynthesis.
   */
  public FragmentBoursePortfolioSynthesisBinding(@NonNull ViewFlipper root,
      @NonNull ImageView filterImageView, @NonNull TextView filterTextView,
      @NonNull GlobalErrorMessageBinding errorInclude,
      @NonNull ViewFlipper listOrderViewFlipper,
      @NonNull AccountItemBinding portfolioAccountLayout,
      @NonNull RecyclerView cardsRecyclerView, @NonNull ViewFlipper flipper,
      @NonNull SwipeRefreshLayout pullToRefreshLayout) {
    this.root = root;
    this.filterImageView = filterImageView;
    this.filterTextView = filterTextView;
    this.errorInclude = errorInclude;
    this.listOrderViewFlipper = listOrderViewFlipper;
    this.portfolioAccountLayout = portfolioAccountLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.flipper = flipper;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBoursePortfolioSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated ViewFlipper that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_bourse_portfolio_synthesis, parent, false);
    // parent is dereferenced here, so passing true with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoursePortfolioSynthesisBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.filterImageView;
      ImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.includeBourseFragmentError;
      View includeBourseFragmentError = ViewBindings.findChildViewById(rootView, id);
      if (includeBourseFragmentError == null) {
        break missingId;
      }
      // The error include is wrapped in its own binding as soon as its container is found, before
      // the remaining ids are tried.
      GlobalErrorMessageBinding errorInclude = GlobalErrorMessageBinding.bind(includeBourseFragmentError);

      id = R.id.listOrderViewFlipper;
      // This ViewFlipper is found among the descendants by id, unlike flipper, which is the root
      // itself.
      ViewFlipper listOrderViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (listOrderViewFlipper == null) {
        break missingId;
      }

      id = R.id.portfolioAccountLayout;
      View portfolioAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioAccountLayout == null) {
        break missingId;
      }
      // The account item include is bound the same way as the error include, right after its
      // container lookup succeeds.
      AccountItemBinding portfolioAccountLayoutBinding = AccountItemBinding.bind(portfolioAccountLayout);

      id = R.id.portfolioCardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root that is not a ViewFlipper throws
      // ClassCastException before pullToRefreshPortfolioSynthesis is checked.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.pullToRefreshPortfolioSynthesis;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      return new FragmentBoursePortfolioSynthesisBinding((ViewFlipper) rootView, filterImageView,
          filterTextView, errorInclude, listOrderViewFlipper, portfolioAccountLayoutBinding,
          cardsRecyclerView, flipper, pullToRefreshLayout);
    }
    // For example, if only the SwipeRefreshLayout is missing, six lookups and the root cast
    // succeed first, and the message ends with id/pullToRefreshPortfolioSynthesis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
