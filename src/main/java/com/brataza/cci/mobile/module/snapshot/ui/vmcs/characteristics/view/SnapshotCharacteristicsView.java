/*
 * Callback contract for a characteristics screen to receive the outcome of a characteristics
 * query: a market-data error, an empty result, or the list of characteristics entries.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.view;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM;

import java.util.List;

public interface SnapshotCharacteristicsView {

    void onError(MarketDataServiceException mdService);

    void onNoDataAvailable();

    void onResponseReceived(List<CharacteristicsInfoBM> characteristicsInfoBMList);
}
