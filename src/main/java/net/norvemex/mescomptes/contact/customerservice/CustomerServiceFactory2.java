/*
 * Provides the CustomerServiceProvider by passing the resources, session store and segment
 * resource provider to CustomerServiceFactory.createCustomerService. A null result throws a
 * NullPointerException when it is provided, so no null service is injected.
 */
package net.norvemex.mescomptes.contact.customerservice;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider;
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.shared.session.SessionStore;

public final class CustomerServiceFactory2 {
  public static CustomerServiceProvider provideCustomerService(CustomerServiceFactory factory,
      Resources resources, SessionStore sessionStore, SegmentResourceProvider segmentProvider) {
    return Preconditions.checkNotNullFromProvides(factory.createCustomerService(resources, sessionStore, segmentProvider));
  }
}
