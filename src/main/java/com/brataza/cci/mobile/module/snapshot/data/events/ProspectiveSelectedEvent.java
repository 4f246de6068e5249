/*
 * Event carrying one URL string; getData returns exactly the value given to the constructor, with
 * no check for null or format.
 */
package com.brataza.cci.mobile.module.snapshot.data.events;

import com.melretix.cci.mobile.module.core.service.common.events.Event;

public class ProspectiveSelectedEvent implements Event<String> {

    public final String url;

    public ProspectiveSelectedEvent(String url) {
        super();
        this.url = url;
    }

    @Override
    public String getData() {
        return this.url;
    }
}
