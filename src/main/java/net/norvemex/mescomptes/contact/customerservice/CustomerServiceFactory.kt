/*
 * Builds the customer-service label provider by passing the resources, session store and segment
 * resource provider straight to a CustomerServiceText.
 */
package net.norvemex.mescomptes.contact.customerservice

import android.content.res.Resources
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.shared.session.SessionStore

class CustomerServiceFactory {
    
    fun createCustomerService(resources: Resources,
                              sessionRepository: SessionStore,
                              contactResourceProvider: SegmentResourceProvider
    ): CustomerServiceProvider {
        // Each call creates a new instance; nothing is cached or shared between callers.
        return CustomerServiceText(
            resources = resources,
            sessionRepository = sessionRepository,
            contactResourceProvider = contactResourceProvider)
        
    }
    
}
