// Stand-in for Play services' ListenerHolder: a listener, called on its looper, and the key under
// which it is registered and unregistered. The key carries the real data layer listener that hands
// each message on to it.
package d1;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;

public final class ListenerRef {

    /** The registration key: the same for the register and the unregister call. */
    public static final class Key implements MessageClient.OnMessageReceivedListener {
        private final ListenerRef ref;

        Key(ListenerRef ref) {
            this.ref = ref;
        }

        @Override
        public void onMessageReceived(MessageEvent event) {
            ref.notify(event);
        }
    }

    private final Handler handler;
    private volatile MessageClient.OnMessageReceivedListener listener;
    private final Key key = new Key(this);

    public ListenerRef(Looper looper, MessageClient.OnMessageReceivedListener listener) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    public Key getKey() {
        return key;
    }

    /** Calls the listener with the event on the listener's looper, unless it has been released. */
    public void notify(final MessageEvent event) {
        handler.post(() -> {
            MessageClient.OnMessageReceivedListener current = listener;
            if (current != null) {
                current.onMessageReceived(event);
            }
        });
    }

    public void clear() {
        listener = null;
    }
}
