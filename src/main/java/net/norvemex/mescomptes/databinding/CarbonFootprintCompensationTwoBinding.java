/*
 * Inflates a compensation screen section whose root is a ConstraintLayout, and gives typed access
 * to its carousel pager, page indicator and three text views. inflate creates the view tree from a
 * layout resource and passes it to bind. bind then looks up the five required children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintCompensationTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id carouselCirclePageIndicator, not under a name matching this field.
   */
  @NonNull
  public final CirclePageIndicator carouselIndicator;

  @NonNull
  public final ViewPager carouselViewPager;

  @NonNull
  public final TextView compensationTwoSubtitle;

  @NonNull
  public final TextView compensationTwoText;

  @NonNull
  public final TextView compensationTwoTitle;

  public CarbonFootprintCompensationTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator carouselIndicator, @NonNull ViewPager carouselViewPager,
      @NonNull TextView compensationTwoSubtitle, @NonNull TextView compensationTwoText,
      @NonNull TextView compensationTwoTitle) {
    this.rootView = rootView;
    this.carouselIndicator = carouselIndicator;
    this.carouselViewPager = carouselViewPager;
    this.compensationTwoSubtitle = compensationTwoSubtitle;
    this.compensationTwoText = compensationTwoText;
    this.compensationTwoTitle = compensationTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonFootprintCompensationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attach is always false. This keeps inflate's
    // return value equal to the inflated root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.include_carbon_footprint_compenstation_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it. The
      // view is added only after inflation, and bind runs on the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonFootprintCompensationTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break on any null lookup skips the rest, so a layout missing both the indicator and the
      // pager reports only the indicator's id.
      id = R.id.carouselCirclePageIndicator;
      CirclePageIndicator carouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator == null) {
        break missingId;
      }

      id = R.id.carouselViewPager;
      ViewPager carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.compensationTwoSubtitle;
      TextView compensationTwoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (compensationTwoSubtitle == null) {
        break missingId;
      }

      id = R.id.compensationTwoText;
      TextView compensationTwoText = ViewBindings.findChildViewById(rootView, id);
      if (compensationTwoText == null) {
        break missingId;
      }

      id = R.id.compensationTwoTitle;
      TextView compensationTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (compensationTwoTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; anything else fails with
      // ClassCastException.
      return new CarbonFootprintCompensationTwoBinding((ConstraintLayout) rootView,
          carouselIndicator, carouselViewPager, compensationTwoSubtitle, compensationTwoText,
          compensationTwoTitle);
    }
    // Reached only via break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
