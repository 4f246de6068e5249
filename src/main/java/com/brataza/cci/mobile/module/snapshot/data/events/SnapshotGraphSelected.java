/*
 * Event reporting a selected GraphSecurity, which getData hands back unchanged. The class is
 * declared Serializable, so serializing an instance also requires the held GraphSecurity to be
 * serializable.
 */
package com.brataza.cci.mobile.module.snapshot.data.events;

import com.melretix.cci.mobile.module.core.service.common.events.Event;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.GraphSecurity;

import java.io.Serializable;

public class SnapshotGraphSelected implements Event<GraphSecurity>, Serializable {
    public final GraphSecurity security;

    public SnapshotGraphSelected(GraphSecurity security) {
        super();
        this.security = security;
    }

    @Override
    public GraphSecurity getData() {
        return security;
    }
}
