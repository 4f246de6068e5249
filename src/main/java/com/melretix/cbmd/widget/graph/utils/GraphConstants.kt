package com.melretix.cbmd.widget.graph.utils

object GraphConstants {
    const val AXIS_WEIGHT = 1.0f

    /**
     * Vertical scale units for the tablet graph, higher than the 18 used on phones.
     */
    const val GRAPH_Y_TAB = 28 // MAX_Y in graph scale (graphScalePrice, graphScaleTech) for tab graph
    const val GRAPH_Y_PHONE = 18 // MAX_Y in graph scale (graphScalePrice, graphScaleTech) for phone graph

    const val MAX_TIME_BREAKS = 16 // the maximum of time break counters
    const val MAX_TIME_GRADUATIONS = 12 // the maximum of time graduations to display

    const val EUR = " EUR"


    /**
     * Multiplier for converting seconds to milliseconds.
     */
    const val THOUSAND_MILLI_SEC: Long = 1000 // one thousand milliseconds

    // Colors
    const val cortalAxisColor = -0x555556 // color for draw on high resolution axis

    const val cortalReferenceLineColor = -0x1000000 // color for draw on reference line

    const val cortalDeltaMarkerColor = 0x10e5610d

    const val cortalGraphTrackerColor = -0x1000000

    /**
     * This value has no alpha bits, so as an ARGB int it is fully transparent.
     */
    const val cortalPriceLineColor = 0xffffff

    const val cortalGraphRed = -0x675447

    const val cortalGraphRedCandleColor = -0x1000000

    const val cortalGraphGreen = -0x675447

    const val cortalGraphGreenCandleColor = -0xc64231

    const val cortalGraphStripesGrayColor = -0x11100d

    const val cortalGraphGrayCandleColor = -0xb4b4b5

    const val cortalIntradayGreenGradientStart = -0x2f2823

    const val cortalIntradayRedGradientStart = -0x2f2823
    const val cortalIntradayRedGradientEnd = -0x2f2823

    const val cortalVolumeLineColor = -0x99999a

    const val cortalVolumeHorizLineColor = -0x202021

    const val cortalVolumeLabelColor = -0xd1d1d2

    const val TEXT_LABEL_FONT_BASE_HEIGHT = 9 // small font base height

}
