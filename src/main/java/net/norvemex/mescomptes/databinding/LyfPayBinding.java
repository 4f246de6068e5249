/*
 * Binds the activity_lyf_pay layout: a ConstraintLayout with a title TextView, a
 * CirclePageIndicator, an included toolbar, a logo ImageView and an androidx ViewPager. inflate
 * creates the tree, and bind resolves the five children by ID in field order. The included toolbar
 * is wrapped through ToolbarBinding.bind. The first child not found stops bind with a
 * NullPointerException naming its ID, and nothing here links the indicator to the pager.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class LyfPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bpnPresentationTitle;

  @NonNull
  public final CirclePageIndicator circlePageIndicatorView;

  /**
   * Found under the snake_case include_toolbar ID, unlike the camelCase IDs of the other children.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ImageView lyfPayLogo;

  /**
   * The classic androidx ViewPager, not ViewPager2. findChildViewById must find a view of that
   * class under the ID or the assignment throws ClassCastException.
   */
  @NonNull
  public final ViewPager lyfPayTutorialViewPager;

  public LyfPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpnPresentationTitle,
      @NonNull CirclePageIndicator circlePageIndicatorView, @NonNull ToolbarBinding includeToolbar,
      @NonNull ImageView lyfPayLogo, @NonNull ViewPager lyfPayTutorialViewPager) {
    this.rootView = rootView;
    this.bpnPresentationTitle = bpnPresentationTitle;
    this.circlePageIndicatorView = circlePageIndicatorView;
    this.includeToolbar = includeToolbar;
    this.lyfPayLogo = lyfPayLogo;
    this.lyfPayTutorialViewPager = lyfPayTutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyfPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyfPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root instead of the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lyf_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyfPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break it holds the first missing ID. For example,
    // if the logo and pager are both absent, only lyfPayLogo is reported.
    missingId: {
      id = R.id.bpnPresentationTitle;
      TextView bpnPresentationTitle = ViewBindings.findChildViewById(rootView, id);
      if (bpnPresentationTitle == null) {
        break missingId;
      }

      id = R.id.circlePageIndicatorView;
      CirclePageIndicator circlePageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicatorView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included view becomes the root for ToolbarBinding.bind, so its own lookups search
      // under that view.
      ToolbarBinding includeToolbarBinding = ToolbarBinding.bind(includeToolbar);

      id = R.id.lyfPayLogo;
      ImageView lyfPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayLogo == null) {
        break missingId;
      }

      id = R.id.lyfPayTutorialViewPager;
      ViewPager lyfPayTutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lyfPayTutorialViewPager == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a wrong root type throws ClassCastException only
      // when every child exists.
      return new LyfPayBinding((ConstraintLayout) rootView, bpnPresentationTitle,
          circlePageIndicatorView, includeToolbarBinding, lyfPayLogo, lyfPayTutorialViewPager);
    }
    // Reached only through a break. It reports the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
