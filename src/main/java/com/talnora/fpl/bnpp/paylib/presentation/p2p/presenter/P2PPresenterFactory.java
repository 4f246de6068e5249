/*
 * Builds a ContactSearchPresenter by handing its contact service, preferences store and operation
 * bus to the constructor unchanged, with no caching or checks.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;

import dagger.internal.Factory;

public final class P2PPresenterFactory {
  public static ContactSearchPresenter create(
      ContactService contactService, PreferencesStore preferencesStore, OperationBus operationBus) {
    return new ContactSearchPresenter(contactService, preferencesStore, operationBus);
  }
}
