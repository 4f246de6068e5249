/*
 * Binds the first part of a carbon-footprint-reduction layout: a ConstraintLayout holding a
 * ViewPager carousel with a CirclePageIndicator, an image and four text views. inflate creates the
 * tree from include_carbon_footprint_reduction_part_one, optionally adds it to a parent and hands
 * it to bind. bind looks up the seven children by id and throws a NullPointerException naming the
 * first absent one. The class exposes the pager and indicator but does not connect them.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintReductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator carouselCirclePageIndicator;

  @NonNull
  public final ViewPager carouselViewPager;

  @NonNull
  public final ImageView reductionPicto;

  @NonNull
  public final TextView reductionSubtitle;

  @NonNull
  public final TextView reductionText;

  @NonNull
  public final TextView reductionText1;

  @NonNull
  public final TextView reductionTitle;

  public CarbonFootprintReductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator carouselCirclePageIndicator,
      @NonNull ViewPager carouselViewPager, @NonNull ImageView reductionPicto,
      @NonNull TextView reductionSubtitle, @NonNull TextView reductionText,
      @NonNull TextView reductionText1, @NonNull TextView reductionTitle) {
    this.rootView = rootView;
    this.carouselCirclePageIndicator = carouselCirclePageIndicator;
    this.carouselViewPager = carouselViewPager;
    this.reductionPicto = reductionPicto;
    this.reductionSubtitle = reductionSubtitle;
    this.reductionText = reductionText;
    this.reductionText1 = reductionText1;
    this.reductionTitle = reductionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so bind always receives the
   * new layout's own root. Inflating with true would return the parent instead, and bind would
   * then search and cast the parent. parent still supplies layout parameters during inflation,
   * which is why it is required even when attachToParent is false.
   */
  @NonNull
  public static CarbonFootprintReductionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_carbon_footprint_reduction_part_one, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same lookup-and-break pattern over seven ids. For example, if reductionText1 is
   * absent, the five lookups before it succeed and the exception names reductionText1 while
   * reductionTitle is never tried.
   */
  @NonNull
  public static CarbonFootprintReductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carouselCirclePageIndicator;
      CirclePageIndicator carouselCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.carouselViewPager;
      ViewPager carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.reductionPicto;
      ImageView reductionPicto = ViewBindings.findChildViewById(rootView, id);
      if (reductionPicto == null) {
        break missingId;
      }

      id = R.id.reductionSubtitle;
      TextView reductionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reductionSubtitle == null) {
        break missingId;
      }

      id = R.id.reductionText;
      TextView reductionText = ViewBindings.findChildViewById(rootView, id);
      if (reductionText == null) {
        break missingId;
      }

      id = R.id.reductionText1;
      TextView reductionText1 = ViewBindings.findChildViewById(rootView, id);
      if (reductionText1 == null) {
        break missingId;
      }

      id = R.id.reductionTitle;
      TextView reductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reductionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even though
      // every lookup passed.
      return new CarbonFootprintReductionBinding((ConstraintLayout) rootView,
          carouselCirclePageIndicator, carouselViewPager, reductionPicto, reductionSubtitle,
          reductionText, reductionText1, reductionTitle);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
