/*
 * Holds the tutorial screen's root layout, its circle page indicator and its view pager, all
 * handed in through the constructor; getRoot returns the root as the ViewBinding contract
 * requires.
 */
package databinding;

import android.support.wearable.view.BoxInsetLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * The binding of activity_wear_tutorial (declared nowhere in the first commit; TutorialWearActivity
 * looks its views up and builds it).
 */
public final class ActivityWearTutorialBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicatorView;

  @NonNull
  public final ViewPager offlineInfoViewPager;

  public ActivityWearTutorialBinding(@NonNull BoxInsetLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicatorView, @NonNull ViewPager offlineInfoViewPager) {
    this.rootView = rootView;
    this.circlePageIndicatorView = circlePageIndicatorView;
    this.offlineInfoViewPager = offlineInfoViewPager;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }
}
