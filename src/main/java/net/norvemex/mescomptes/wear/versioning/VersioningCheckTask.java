/*
 * Runs the use case's versioning fetch on a background thread and reports to the callback on the
 * main thread. A normal return means success, and a caught network exception means failure.
 */
package net.norvemex.mescomptes.wear.versioning;

import android.os.AsyncTask;

import fr.lorveto.shared.network.exception.BnpNetworkException;
import net.norvemex.mescomptes.splashscreen.SplashPresenter;

public class VersioningCheckTask extends AsyncTask<Void, Void, Boolean> {

  public final SplashPresenter useCase;
  public final VersioningCallback listener;

  public VersioningCheckTask(SplashPresenter useCase, VersioningCallback listener) {
    this.useCase = useCase;
    this.listener = listener;
  }

  @Override
  public Boolean doInBackground(Void... params) {
    try {
      useCase.fetchVersioning();
      return true;
    } catch (BnpNetworkException exception) {
      return false;
    }
  }

  @Override public void onPostExecute(Boolean aBoolean) {
    // The value is never null, because doInBackground returns only true or false, so unboxing here
    // cannot throw.
    if (aBoolean) {
      listener.onSuccess2();
    } else {
      listener.onFailure2();
    }
  }
}
