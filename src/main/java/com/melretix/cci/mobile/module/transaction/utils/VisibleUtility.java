package com.melretix.cci.mobile.module.transaction.utils;

/**
 * Visibility flags for SDK screens; Utils.initDefaultOeSettings sets several of them per OE.
 */
public interface VisibleUtility {
    /**
     * Hide or Shows line separator on snapshot
     *
     * @param visible boolean
     */
    void setSnapshotLineSeparatorVisible(boolean visible);

    /**
     * Enable header for market overview
     * @param isEnabled
     */
    void enableMarketOverviewHeader(boolean isEnabled);

    /**
     * Flag to enable/disable Teaser on snapshot
     *
     * @param isVideoVisible boolean
     */
    void setVideoTeaserVisible(boolean isVideoVisible);

    /**
     * Enables or Diables Videoo News on Snapshot
     * @param isVideoNewsVisible
     */
    void setVideoNewsVisible(boolean isVideoNewsVisible);

    /**
     * Enables the secondary Top Flop in the Market overview screen
     *
     * @param visible
     */
    void setSecondaryTopFlopsVisibility(boolean visible);

    /**
     * @return boolean value
     */
    boolean isMarketOverHeaderEnabled();

    /**
     * Shows the date time below the price for Indices
     */
    void setIndicesDatetimeBelowPrice(final Boolean isVisible);

    /**
     * Filter header visible flag
     *
     * @param isVisible
     */
    void setIndicesFilterHeaderVisibile(final boolean isVisible);

    /**
     * Control realtime/delayed quoation visibility
     * @param isVisible the visibility boolean flag
     */
    void setRealTimeOrDelayedQuotationVisible(boolean isVisible);

    /**
     * Controller for showing the Documents on Snapshot for Certificates
     * Whether to show documents or not
     * @param showCertificteDocuments
     */
    void setDocumentsForCertificatesVisible(final boolean showCertificteDocuments);

    /**
     * Controller for showing the Documents on Snapshot for warrants
     * Whether to show documents or not
     * @param showWarrantDocuments
     */
    void setDocumentsForWarrantsVisible(boolean showWarrantDocuments);

    /**
     * Flag to enable/disable Paged watchlist
     *
     * @param isVisible boolean
     */
    void setPagedWatchlistVisible(boolean isVisible);

    /**
     * Flag to enable/disable Snapshot Technical Analysis section on snapshot screen
     *
     * @param isEnabled
     */
    void setSnapshotTechnicalAnalysisDetailVisible(boolean isEnabled);

    /**
     * Flag to enable displaying Performance label in watchlist
     *
     * @param enable
     */
    void setWatchlistPerformanceLabelVisible(boolean enable);

    /**
     * Flag to control Overlay visibility
     * @param isOverlayVisible
     */
    void setOverlayVisibleOnTopOfAllActivities(boolean isOverlayVisible);
}
