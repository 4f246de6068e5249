/*
 * Sets on-screen visibility and layout flags by writing each one into the process-wide Config
 * singleton. Each setter writes exactly one Config field. No value is checked or transformed, so
 * the last call for a flag wins and every Config reader sees it. Several public names differ from
 * the Config setters they call; for example, the real-time-or-delayed visibility flag is stored as
 * an enabled flag, and the technical analysis flag drops the snapshot prefix. The single getter
 * reads back the market overview header flag.
 */
package com.melretix.cci.mobile.module.transaction;

import com.melretix.cci.mobile.module.core.configuration.Config;

public class VisibleUtility implements com.melretix.cci.mobile.module.transaction.utils.VisibleUtility {

    @Override
    public void enableMarketOverviewHeader(boolean marketOverviewHeaderEnabled) {
        Config.getInstance().setIsMarketOverviewHeaderEnabled(marketOverviewHeaderEnabled);
    }

    @Override
    public void setDocumentsForCertificatesVisible(boolean visible) {
        Config.getInstance().setDocumentsForCertificatesVisible(visible);
    }

    @Override
    public void setDocumentsForWarrantsVisible(boolean visible) {
        Config.getInstance().setDocumentsForWarrantsVisible(visible);
    }

    @Override
    public void setIndicesDatetimeBelowPrice(Boolean indicesDateTimeBelowPrice) {
        // This setter takes a boxed Boolean, so a null reaches Config unchanged, unlike the
        // primitive boolean setters.
        Config.getInstance().setIndicesDatetimeBelowPrice(indicesDateTimeBelowPrice);
    }

    @Override
    public void setIndicesFilterHeaderVisibile(boolean indicesFilterHeaderVisible) {
        Config.getInstance().setIndicesFilterHeaderVisible(indicesFilterHeaderVisible);
    }

    @Override
    public void setOverlayVisibleOnTopOfAllActivities(boolean visibleOnTopOfAllActivities) {
        Config.getInstance().setOverlayVisibleOnTopOfAllActivities(visibleOnTopOfAllActivities);
    }

    @Override
    public void setPagedWatchlistVisible(boolean pagedWatchlistVisible) {
        Config.getInstance().setPagedWatchlistVisible(pagedWatchlistVisible);
    }

    @Override
    public void setRealTimeOrDelayedQuotationVisible(boolean realTimeOrDelayedQuotationVisible) {
        // The visibility value is stored through Config's enabled setter for real-time or delayed
        // quotation. Code that reads that Config flag sees this value.
        Config.getInstance().setRealTimeOrDelayedQuatationEnabled(realTimeOrDelayedQuotationVisible);
    }

    @Override
    public void setSecondaryTopFlopsVisibility(boolean secondaryTopFlopsVisibility) {
        Config.getInstance().setSecondaryTopFlopsVisible(secondaryTopFlopsVisibility);
    }

    @Override
    public void setSnapshotLineSeparatorVisible(boolean snapshotLineSeparatorVisible) {
        Config.getInstance().setSnapshotLineSeparatorVisible(snapshotLineSeparatorVisible);
    }

    @Override
    public void setSnapshotTechnicalAnalysisDetailVisible(boolean snapshotTechnicalAnalysisDetailVisible) {
        // The snapshot prefix is dropped, so this writes Config's general technical analysis
        // detail flag.
        Config.getInstance().setTechnicalAnalysisDetailVisible(snapshotTechnicalAnalysisDetailVisible);
    }

    @Override
    public void setVideoNewsVisible(boolean showVideoNews) {
        Config.getInstance().setVideoNewsVisible(showVideoNews);
    }

    @Override
    public void setVideoTeaserVisible(boolean videoTeaserVisible) {
        Config.getInstance().setVideoTeaserVisible(videoTeaserVisible);
    }

    @Override
    public void setWatchlistPerformanceLabelVisible(boolean watchlistPerformanceLabelVisible) {
        Config.getInstance().setWatchlistPerformanceLabelVisible(watchlistPerformanceLabelVisible);
    }

    @Override
    public boolean isMarketOverHeaderEnabled() {
        // This reads the value written by enableMarketOverviewHeader, or Config's own initial
        // value if that setter has not been called.
        return Config.getInstance().isMarketOverviewHeaderEnabled();
    }

}
