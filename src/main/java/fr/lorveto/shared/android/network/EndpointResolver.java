/*
 * Resolves service endpoints from a map set through setEndpoints and turns them into strings or
 * Uris. When the map is null, or when findEndpointValue misses, it logs with Timber and notifies
 * registered listeners. Those listeners are then all removed.
 */
package fr.lorveto.shared.android.network;

import android.net.Uri;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.entity.versioning.VersioningUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class EndpointResolver {
    public List<EndpointResolver.EndpointListener> listeners = new ArrayList<>();
    public Map<ServiceEndpoint, VersioningUrl> endpoints;

    /**
     * Drops one trailing '/' from the second argument and one leading '/' from the first, then
     * appends the first as an already encoded path under the second. For "/v1" and "api/", the
     * trims give "v1" and "api", which are joined with a single separator.
     */
    public Uri buildUrl(String data, String url) {
        String format = url;
        if (format != null && format.length() > 0 && format.charAt(format.length() - 1) == '/') {
            format = url.substring(0, url.length() - 1);
        }
        if (data != null && data.length() > 0 && data.charAt(0) == '/') {
            data = data.substring(1, data.length());
        }
           Uri.Builder builder = Uri.parse(format).buildUpon().appendEncodedPath(data);
           return builder.build();
    }

    public final void notifyMissingEndpoint(ServiceEndpoint endpoint) {
        Timber.e("Versioning: no endpoint for catalog %s", endpoint);
        for (EndpointListener listener : listeners) {
            listener.onMissingEndpoint(endpoint);
        }
        // Clearing after the loop makes listeners one-shot: a listener must be added again to hear
        // about a later miss.
        listeners.clear();
    }

    public String getEndpointValue(ServiceEndpoint endpoint) {
        if (endpoints == null) {
            notifyMissingEndpoint(endpoint);
            return null;
        }
        // Only a null map triggers notification here. Once the map is set, the endpoint must be
        // present, because the result of get is dereferenced directly.
        return endpoints.get(endpoint).getValue();
    }

    public String findEndpointValue(ServiceEndpoint endpoint) {
        if (endpoints == null) {
            notifyMissingEndpoint(endpoint);
            return null;
        }
        VersioningUrl url = endpoints.get(endpoint);
        if (url != null) {
            return url.getValue();
        }
            notifyMissingEndpoint(endpoint);
            return null;
    }

    public Uri buildEndpointUri(ServiceEndpoint endpoint, String path) {
        if (endpoints == null) {
            notifyMissingEndpoint(endpoint);
            return null;
        }
        if (endpoints.containsKey(endpoint)) {
            VersioningUrl url = endpoints.get(endpoint);
            // INTERNAL entries pass their value as buildUrl's first argument, so it is appended
            // under path. Any other scope returns the stored value parsed as it is and ignores
            // path.
            if (VersioningUrl.UrlScope.INTERNAL.equals(url.getType())) {

                return this.buildUrl(url.getValue(), path);
            } else {
                return Uri.parse(url.getValue());
            }
        } else {
            // A key missing from a non-null map returns null here without notifying listeners.
            return null;
        }
    }

    public void addListener(EndpointResolver.EndpointListener listener) {
        listeners.add(listener);
    }

    public Map<ServiceEndpoint, VersioningUrl> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(Map<ServiceEndpoint, VersioningUrl> endpoints) {
        this.endpoints = endpoints;
    }

    public interface EndpointListener {
        void onMissingEndpoint(ServiceEndpoint endpoint);
    }
}
