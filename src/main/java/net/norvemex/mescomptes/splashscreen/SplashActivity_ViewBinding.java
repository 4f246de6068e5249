/*
 * ButterKnife binding for SplashActivity. The constructor finds the container, progress bar and
 * version text views in the given root and stores them in the activity's fields; unbind() sets
 * them back to null. findRequiredView throws when an id is missing from the layout. A second
 * unbind throws IllegalStateException because the first one clears the target.
 */
package net.norvemex.mescomptes.splashscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredView(source, R.id.main_container, "field 'containerLayout'");
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.textview_splash_version, "field 'versionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.loadingProgressBar = null;
    target.versionTextView = null;
  }
}
