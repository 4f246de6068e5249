// Stand-in for the watch app's data layer message client (s1): sends a message to the connected
// phone nodes through the real play-services-wearable API (NodeClient.getConnectedNodes, then
// MessageClient.sendMessage to each node). The outcome is the first node's send; with no connected
// node it fails.
package s1;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.concurrent.CancellationException;

import c1.ApiClient;

public class WearMessageClient extends ApiClient {

    public WearMessageClient(Context context, GoogleApi.Settings settings) {
        super(context, settings);
    }

    public Task<Integer> send(final String path, final byte[] data) {
        final TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Wearable.getNodeClient(getContext()).getConnectedNodes().addOnCompleteListener(nodes -> {
            if (!nodes.isSuccessful()) {
                Exception e = nodes.getException();
                source.trySetException(e != null ? e : new CancellationException("canceled"));
                return;
            }
            List<Node> connected = nodes.getResult();
            if (connected == null || connected.isEmpty()) {
                source.trySetException(new IllegalStateException("No connected node"));
                return;
            }
            MessageClient client = Wearable.getMessageClient(getContext());
            Task<Integer> first = null;
            for (Node node : connected) {
                Task<Integer> sent = client.sendMessage(node.getId(), path, data);
                if (first == null) {
                    first = sent;
                }
            }
            completeFrom(source, first);
        });
        return source.getTask();
    }

    /** Completes the source as the task completes (a failure with no exception as a cancellation). */
    static <T> void completeFrom(TaskCompletionSource<T> source, Task<T> task) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                source.trySetResult(done.getResult());
            } else {
                Exception e = done.getException();
                source.trySetException(e != null ? e : new CancellationException("canceled"));
            }
        });
    }
}
