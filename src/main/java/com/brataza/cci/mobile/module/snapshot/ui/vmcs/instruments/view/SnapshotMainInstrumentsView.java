/*
 * Callback contract for a screen of top instrument positions: it receives a loaded list, a market
 * data service error, or a no-data signal.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.view;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.response.snapshot.TopPositionBM;

import java.util.List;

public interface SnapshotMainInstrumentsView {
   void onResponseSuccess(List<TopPositionBM> instrumentsList);
   void onError(MarketDataServiceException ex);
   void onNoDataAvailable();
}
