// Stand-in for Play services' message listener unregistration call (s1): removes the listener
// registered under the key with the real MessageClient.removeListener.
package s1;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Wearable;

import d1.ListenerRef;

public final class UnregisterListenerCall {
    private final Context context;
    private final ListenerRef.Key key;

    public UnregisterListenerCall(Context context, ListenerRef.Key key) {
        this.context = context;
        this.key = key;
    }

    public Task<Boolean> unregister() {
        return Wearable.getMessageClient(context).removeListener(key);
    }
}
