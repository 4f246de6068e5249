/*
 * Pushes app settings into the static NetworkGlobals state that the network layer shares.
 * applyNetworkSettings must run first, because it sets NetworkGlobals.testMode from
 * AppConfig.logEnabled. Both setters branch on testMode, so calling them earlier uses whatever
 * testMode held before. Each setter rejects certain requests with an IllegalArgumentException when
 * testMode is false.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.bellaren.network.NetworkGlobals;
import fr.lorveto.bellaren.network.NetworkSettings;
import fr.lorveto.shared.android.AppConfig;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.Server;

import java.net.CookieStore;

public class NetworkConfigurator {

    public final DeviceInfoManager managers;
    public final ObjectMapper objectMapper;
    public final CookieStore cookieStore;

    public NetworkConfigurator(DeviceInfoManager managers, ObjectMapper objectMapper, CookieStore cookieStore) {
        this.managers = managers;
        this.objectMapper = objectMapper;
        this.cookieStore = cookieStore;
    }

    public void applyNetworkSettings() {
        // This flag gates both setters below, so it must be set before they are used.
        NetworkGlobals.testMode = AppConfig.logEnabled;
        NetworkSettings settings = NetworkGlobals.settings;

        settings.setEnabled(managers.isTablet());
        settings.setObjectMapper(objectMapper);
        settings.setCookieStore(cookieStore);
    }

    /**
     * It assigns enabled to NetworkGlobals.verbose unless testMode is false and enabled is false.
     * Example: testMode false and enabled true sets verbose to true. testMode false and enabled
     * false throws.
     */
    public void setCertificatePinning(boolean enabled) {
        if (NetworkGlobals.testMode || enabled) {
            NetworkGlobals.verbose = enabled;
        } else {
            throw new IllegalArgumentException("Cannot disable certificate pinning in production");
        }
    }

    public void setMockServer(Server server) {
        // The condition short-circuits: with testMode true, isLocalHost is never called and any
        // server, including a localhost one, is stored. With testMode false, only a server that is
        // not localhost is accepted, and a null server fails on isLocalHost.
        if (NetworkGlobals.testMode || !server.isLocalHost()) {
            NetworkGlobals.settings.setEntity(server);
        } else {
            throw new IllegalArgumentException("Cannot use a mocked server in production");
        }
    }
}
