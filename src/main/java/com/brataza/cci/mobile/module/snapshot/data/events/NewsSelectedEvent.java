/*
 * Event carrying one news URL string; getData returns exactly the value given to the constructor,
 * with no check for null or format.
 */
package com.brataza.cci.mobile.module.snapshot.data.events;

import com.melretix.cci.mobile.module.core.service.common.events.Event;

public class NewsSelectedEvent implements Event<String> {

    public final String url;

    public NewsSelectedEvent(String url) {
        super();
        this.url = url;
    }

    @Override
    public String getData() {
        return this.url;
    }
}
