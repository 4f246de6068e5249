/*
 * Binds an included layout made of a ViewPager carousel with its CirclePageIndicator, a picture, a
 * title, a text and two guidelines. inflate builds R.layout.include_carbon_footprint_engagement
 * and hands the root to bind. bind looks up all seven children in a fixed order and either returns
 * the immutable holder or throws a NullPointerException naming the first one absent. The root must
 * be a ConstraintLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class IncludeCarbonFootprintEngagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager carbonEngagementCarouselViewPager;

  @NonNull
  public final CirclePageIndicator carbonEngagementIndicator;

  @NonNull
  public final ImageView carbonEngagementPicto;

  @NonNull
  public final TextView carbonEngagementText;

  @NonNull
  public final TextView carbonEngagementTitle;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  public IncludeCarbonFootprintEngagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager carbonEngagementCarouselViewPager,
      @NonNull CirclePageIndicator carbonEngagementIndicator, @NonNull ImageView carbonEngagementPicto,
      @NonNull TextView carbonEngagementText, @NonNull TextView carbonEngagementTitle,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.carbonEngagementCarouselViewPager = carbonEngagementCarouselViewPager;
    this.carbonEngagementIndicator = carbonEngagementIndicator;
    this.carbonEngagementPicto = carbonEngagementPicto;
    this.carbonEngagementText = carbonEngagementText;
    this.carbonEngagementTitle = carbonEngagementTitle;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCarbonFootprintEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to parent. The
    // following addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_carbon_footprint_engagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCarbonFootprintEngagementBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.carbonEngagementCarouselViewPager;
      // findChildViewById searches the root's descendants but never the root itself, and returns
      // null for every id when the root is not a ViewGroup. Such a root fails on this first
      // lookup.
      ViewPager carbonEngagementCarouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carbonEngagementCarouselViewPager == null) {
        break missingId;
      }

      id = R.id.carbonEngagementIndicator;
      // The result is cast to CirclePageIndicator, so a view with this id but another class fails
      // with ClassCastException instead of the missing-view message.
      CirclePageIndicator carbonEngagementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carbonEngagementIndicator == null) {
        break missingId;
      }

      id = R.id.carbonEngagementPicto;
      ImageView carbonEngagementPicto = ViewBindings.findChildViewById(rootView, id);
      if (carbonEngagementPicto == null) {
        break missingId;
      }

      id = R.id.carbonEngagementText;
      TextView carbonEngagementText = ViewBindings.findChildViewById(rootView, id);
      if (carbonEngagementText == null) {
        break missingId;
      }

      id = R.id.carbonEngagementTitle;
      TextView carbonEngagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (carbonEngagementTitle == null) {
        break missingId;
      }

      // The guidelines are checked like visible views, so removing either one from the layout
      // makes bind throw.
      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups have succeeded.
      return new IncludeCarbonFootprintEngagementBinding((ConstraintLayout) rootView,
          carbonEngagementCarouselViewPager, carbonEngagementIndicator, carbonEngagementPicto,
          carbonEngagementText, carbonEngagementTitle, leftGuideline, rightGuideline);
    }
    // id is the failing lookup's id. For example, if only rightGuideline is missing, six lookups
    // pass and the message names rightGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
