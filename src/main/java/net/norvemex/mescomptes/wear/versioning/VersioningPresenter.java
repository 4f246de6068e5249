/*
 * Passes a versioning check's success or failure on to its own view. The use case it checks with
 * is injected when the presenter is constructed.
 */
package net.norvemex.mescomptes.wear.versioning;

import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.splashscreen.SplashPresenter;

public class VersioningPresenter implements VersioningCallback {

  public SplashPresenter versioningUseCase;

  public final VersioningCallback view;

  public VersioningPresenter(VersioningCallback view) {
    this.view = view;
    // Injection finishes before the constructor returns, so versioningUseCase is set before
    // checkVersion can run. It needs AppComponentHolder to hold a component.
    VersioningComponent.newBuilder().setAppComponent(AppComponentHolder.INSTANCE.getComponent()).build().inject(this);
  }

  @Override
  public void onSuccess2() {
    view.onSuccess2();
  }

  public void checkVersion() {
    // A new task is created on each call, since an AsyncTask instance can be executed only once.
    new VersioningCheckTask(versioningUseCase, this).execute();
  }

  @Override
  public void onFailure2() {
    view.onFailure2();
  }
}
