/*
 * Mutable holder for network configuration: an enabled flag, a cookie store, a Jackson
 * ObjectMapper and a server entity. Each field is public and also has a setter that stores the
 * given reference without any check.
 */
package fr.lorveto.bellaren.network;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.shared.entity.Server;

import java.net.CookieStore;

public class NetworkSettings {

    /**
     * Stays false until setEnabled is called, since boolean fields start false.
     */
    public boolean enabled;
    public CookieStore cookieStore;
    public ObjectMapper objectMapper;
    public Server entity;

    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public void setEntity(Server entity) {
        this.entity = entity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
