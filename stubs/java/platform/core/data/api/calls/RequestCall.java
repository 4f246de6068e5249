package platform.core.data.api.calls;

import platform.core.data.client.requests.MessagesRequest;

/**
 * Stand-in for platform.core.data.api.calls.RequestCall (outside library, not served); only what DashboardFragment calls.
 */
public class RequestCall {
    public final MessagesRequest request;
    public final RequestRunner runner;

    public RequestCall(MessagesRequest request, RequestRunner runner) {
        this.request = request;
        this.runner = runner;
    }
}
