package databinding;

import android.support.wearable.view.BoxInsetLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of activity_wear_splash (declared nowhere in the first commit; SplashWearActivity
 * looks its views up and builds it).
 */
public final class ActivityWearSplashBinding implements ViewBinding {
  @NonNull
  private final BoxInsetLayout rootView;

  @NonNull
  public final ImageView splashProgressBar;

  @NonNull
  public final ViewFlipper splashViewFlipper;

  public ActivityWearSplashBinding(@NonNull BoxInsetLayout rootView, @NonNull ImageView splashProgressBar,
      @NonNull ViewFlipper splashViewFlipper) {
    this.rootView = rootView;
    this.splashProgressBar = splashProgressBar;
    this.splashViewFlipper = splashViewFlipper;
  }

  @Override
  @NonNull
  public BoxInsetLayout getRoot() {
    return rootView;
  }
}
