/*
 * Carries a list of SecurityAccountDetails as event data; getData returns the very list passed to
 * the constructor, so later changes to that list show through the event.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import com.melretix.cci.mobile.module.core.service.common.events.Event;

import java.io.Serializable;
import java.util.List;

public class SecurityAccountSelectedEvent implements Event<List<SecurityAccountDetails>>, Serializable {

    public List<SecurityAccountDetails> securityAccountDetailses;

    public SecurityAccountSelectedEvent(List<SecurityAccountDetails> securityAccountDetailses) {
        this.securityAccountDetailses = securityAccountDetailses;
    }

    @Override
    public List<SecurityAccountDetails> getData() {
        return securityAccountDetailses;
    }
}
