/*
 * Callbacks the presenter uses to hand a fetched result, or its absence, to the screen.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.view;

import com.melretix.service.model.business.response.TechnicalAnalysisBM;

public interface SnapshotTechnicalAnalysisDetailView {

    void onNoDataAvailable();

    void onResponseSuccess(TechnicalAnalysisBM technicalAnalysisBM);
}
