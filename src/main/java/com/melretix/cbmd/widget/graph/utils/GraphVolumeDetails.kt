package com.melretix.cbmd.widget.graph.utils

/**
 * Representation of parameters needed for volume graph calculations.
 */
data class GraphVolumeDetails @JvmOverloads constructor(

    // Top side of volume graph
    @get:JvmName("getVolumeMax") @set:JvmName("setVolumeMax")
    var volumeMax: Float = 0F,

    // Bottom side of volume graph
    @get:JvmName("getVolumeMin") @set:JvmName("setVolumeMin")
    var volumeMin: Float = 0F,

    // Graph bottom value of the first step
    @get:JvmName("getVolumeFirstStep") @set:JvmName("setVolumeFirstStep")
    var volumeFirstStep: Float = 0F,

    // Graph volume step
    @get:JvmName("getVolumeStep") @set:JvmName("setVolumeStep")
    var volumeStep: Float = 0F,

    // Y-Scaling by which the volume axis was scaled
    @get:JvmName("getVolumeScaleY") @set:JvmName("setVolumeScaleY")
    var volumeScaleY: Float = 0F,

    @get:JvmName("getGraphWidth") @set:JvmName("setGraphWidth")
    var graphWidth: Float = 0F,

    @get:JvmName("getGraphHeight") @set:JvmName("setGraphHeight")
    var graphHeight: Float = 0F,

    // Volume graph's y-coordinate in the view
    @get:JvmName("getVolumeGraphY") @set:JvmName("setVolumeGraphY")
    var volumeGraphY: Float = 0F,

    // Graph's y-coordinate in the view
    @get:JvmName("getGraphY") @set:JvmName("setGraphY")
    var graphY: Float = 0F,

    // Height of the volume graph
    @get:JvmName("getVolumeGraphHeight") @set:JvmName("setVolumeGraphHeight")
    var volumeGraphHeight: Float = 0F,

    @get:JvmName("getScaleX") @set:JvmName("setScaleX")
    var scaleX: Double = 0.0,

    @get:JvmName("getPriceScaleY") @set:JvmName("setPriceScaleY")
    var priceScaleY: Double = 0.0,

    @get:JvmName("getGraphX") @set:JvmName("setGraphX")
    var graphX: Float = 0F
)
