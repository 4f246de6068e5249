// Stand-in for Play services' GoogleApi client base (obfuscated in the watch app as c1.ApiClient):
// the context, the looper the listeners are called on, and the manager whose handler runs the API
// tasks (registrations). The calls themselves go to the real play-services-wearable API.
package c1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApi;

import java.util.concurrent.atomic.AtomicInteger;

import d1.ApiTaskMessage;

public class ApiClient {

    /** The API manager: one per process; its handler runs the tasks posted to it (what 8). */
    public static final class Manager {
        public static final int EXECUTE_TASK = 8;

        private static Manager instance;

        private final AtomicInteger counter = new AtomicInteger(1);
        // Play services runs its manager on its own thread; here the tasks only start asynchronous
        // calls of the real API, so the main looper carries them.
        private final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == EXECUTE_TASK) {
                    ((ApiTaskMessage) msg.obj).run();
                }
            }
        };

        public static synchronized Manager get() {
            if (instance == null) {
                instance = new Manager();
            }
            return instance;
        }

        public Handler getHandler() {
            return handler;
        }

        public AtomicInteger getCounter() {
            return counter;
        }
    }

    private final Context context;
    private final GoogleApi.Settings settings;

    public ApiClient(Context context, GoogleApi.Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    public Context getContext() {
        return context;
    }

    public GoogleApi.Settings getSettings() {
        return settings;
    }

    /** The default settings call the listeners on the main looper. */
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    public Manager getManager() {
        return Manager.get();
    }
}
