/*
 * Loads offline wear data off the main thread through the interactor and reports the outcome to a
 * WearDataCallback. The value returned by doInBackground is passed to onPostExecute, which
 * AsyncTask runs on the main thread. There a non-null value goes to onLoaded and null goes to
 * onFailed.
 */
package fr.lorveto.android.common.wear;

import android.os.AsyncTask;

import fr.lorveto.core.interactors.wear.WearOfflineInteractor;
import fr.lorveto.offline.OfflineException;
import fr.lorveto.offline.repository.OfflineRepositoryException;
import fr.lorveto.shared.entity.offline.OfflineWearInfo;

public class WearLoadTask extends AsyncTask<Void, Void, OfflineWearInfo> {
    public final WearOfflineInteractor interactor;
    public final WearDataCallback callback;

    public WearLoadTask(WearOfflineInteractor interactor, WearDataCallback callback) {
        this.interactor = interactor;
        this.callback = callback;
    }

    @Override
    public void onPostExecute(OfflineWearInfo offlineWearInfo) {
        if (offlineWearInfo != null) {
            callback.onLoaded(offlineWearInfo);
        } else {
            callback.onFailed();
        }
    }

    @Override
    public OfflineWearInfo doInBackground(Void... voids) {
        try {
            // A null return from the interactor also ends in onFailed; exceptions other than the
            // two caught types are not intercepted here.
            return interactor.getOfflineInfo();
        } catch (OfflineException | OfflineRepositoryException e) {
            // A failed load is reported through onPostExecute as a null result
        }
        return null;
    }
}
