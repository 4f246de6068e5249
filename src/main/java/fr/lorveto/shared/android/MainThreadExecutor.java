/*
 * Posts each Runnable to the main looper, so it runs later on the UI thread.
 */
package fr.lorveto.shared.android;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements AppExecutor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
