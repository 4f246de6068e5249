// Stand-in for Play services' message listener registration call (s1): registers the listener's
// key with the real MessageClient.addListener, for the URI of the first intent filter (scheme and
// host, any path), and completes the registration's task source with the outcome.
package s1;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Wearable;

import d1.ListenerRef;

public final class RegisterListenerCall {
    private final Context context;
    private final IntentFilter[] filters;
    private final ListenerRef listenerRef;

    public RegisterListenerCall(Context context, IntentFilter[] filters, ListenerRef listenerRef) {
        this.context = context;
        this.filters = filters;
        this.listenerRef = listenerRef;
    }

    public void register(TaskCompletionSource<Void> source) {
        MessageClient client = Wearable.getMessageClient(context);
        IntentFilter filter = filters.length > 0 ? filters[0] : null;
        if (filter != null && filter.countDataSchemes() > 0 && filter.countDataAuthorities() > 0) {
            Uri uri = new Uri.Builder().scheme(filter.getDataScheme(0))
                    .authority(filter.getDataAuthority(0).getHost()).path("/").build();
            WearMessageClient.completeFrom(source, client.addListener(listenerRef.getKey(), uri, MessageClient.FILTER_PREFIX));
        } else {
            WearMessageClient.completeFrom(source, client.addListener(listenerRef.getKey()));
        }
    }
}
