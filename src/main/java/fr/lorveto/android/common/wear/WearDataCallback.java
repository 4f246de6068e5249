/*
 * Callback for an offline wear load: the data on success, otherwise a bare failure signal.
 */
package fr.lorveto.android.common.wear;

import fr.lorveto.shared.entity.offline.OfflineWearInfo;

public interface WearDataCallback {
    void onLoaded(OfflineWearInfo offlineWearInfo);

    void onFailed();
}
