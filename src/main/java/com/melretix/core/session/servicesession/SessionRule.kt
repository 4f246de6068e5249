package com.melretix.core.session.servicesession

import com.melretix.core.common.markers.TargetedComponent

/**
 * The target from TargetedComponent is the key a Session stores the rule under and matches against
 * notifyChange names.
 */
interface SessionRule : TargetedComponent<String>{
    /**
     *  Method used to trigger the rule's evaluation logic.
     *
     *  @return The result of the validation.
     */
    fun validate(): Boolean
}
