package v2;

import android.support.wearable.view.BoxInsetLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * The binding of activity_wear_offline_info (declared nowhere in the first commit;
 * OfflineInfoWearActivity looks its views up and builds it). The root is also the container.
 */
public final class OfflineInfoBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final BoxInsetLayout offlineInfoContainer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView weatherIconImageView;

  public OfflineInfoBinding(@NonNull BoxInsetLayout rootView, @NonNull CirclePageIndicator indicator,
      @NonNull BoxInsetLayout offlineInfoContainer, @NonNull ViewPager viewPager,
      @NonNull ImageView weatherIconImageView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.offlineInfoContainer = offlineInfoContainer;
    this.viewPager = viewPager;
    this.weatherIconImageView = weatherIconImageView;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }
}
