/*
 * Gives typed access to the product information slider cell, whose root is a ConstraintLayout,
 * exposing a ViewPager and a CirclePageIndicator from the viewpagerindicator library. inflate
 * creates the cell detached, optionally attaches it, and calls bind. bind requires both IDs and
 * throws a NullPointerException naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} class associated with {@code cell_product_information_slider.xml}
 */
public final class ProductInformationSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as CirclePageIndicator, so the view with this ID must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CirclePageIndicator circlePageIndicatorView;

  @NonNull
  public final ViewPager sliderViewPager;

  public ProductInformationSliderBinding(@NonNull ConstraintLayout root,
      @NonNull CirclePageIndicator circlePageIndicatorView, @NonNull ViewPager sliderViewPager) {
    this.root = root;
    this.circlePageIndicatorView = circlePageIndicatorView;
    this.sliderViewPager = sliderViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductInformationSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the cell. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_product_information_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInformationSliderBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked before the pager. If both are missing, the message names
    // R.id.circlePageIndicatorView.
    missingId: {
      id = R.id.circlePageIndicatorView;
      CirclePageIndicator circlePageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicatorView == null) {
        break missingId;
      }

      id = R.id.sliderViewPager;
      ViewPager sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other top-level view type throws
      // ClassCastException after both lookups succeed.
      return new ProductInformationSliderBinding((ConstraintLayout) rootView,
          circlePageIndicatorView, sliderViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
