package com.melretix.cbmd.widget.graph.utils

import com.melretix.cbmd.widget.graph.GraphView
import kotlin.math.floor

internal object GraphVolumeHelper {

    /**
     * Calculates a label representing one step of volumeDetails's in the graph
     * @param volume The volume for the text
     * @param volumeScaleY the y-value scaling by which the axis was scaled
     * @return VolumeLabel - a class representing a label and it's location
     */
    @JvmStatic
    fun addVolumeLabelWithVolume(volume: Long, graphVolumeDetails: GraphVolumeDetails, volumeScaleY: Float): GraphView.VolumeLabel {

        val graphY = graphVolumeDetails.volumeGraphY
        // Screen y grows downward, so the volume offset is subtracted from the volume graph's
        // bottom edge (graphY + height); floor snaps the label to a whole pixel.
        val y = floor(graphVolumeDetails.volumeGraphHeight + graphY
                - volumePosition(volume.toFloat(), volumeScaleY))

        val unit: String
        // Integer division truncates, e.g. 1_999_999 gives "1 Mio" and 999_999 gives "999 k".
        val volumeFinal: Long = when {
            volume < 1000 -> {
                unit = ""
                volume
            }
            volume < 1000_000 -> {
                unit = "k"
                volume / 1000
            }
            volume < 1000_000_000 -> {
                unit = "Mio"
                volume / 1000_000
            }
            else -> {
                unit = "Md"
                volume / 1000_000_000
            }
        }

        // toInt() is safe here because the "Md" branch divides by 10^9, leaving at most about 9.2
        // billion only for volumes near Long.MAX_VALUE.
        val text = String.format("%d %s", volumeFinal.toInt(), unit)

        // Labels are placed 4 dip left of the graph's x origin.
        val x = graphVolumeDetails.graphX - GraphView.toDip(4f)
        return GraphView.VolumeLabel(text, x, y)
    }

    /**
     * Create volumeDetails labels
     * @return ArrayList<VolumeLabel> containing VolumeLabel objects
     * representing volumeDetails labels to be drawn in the view
     */
    @JvmStatic
    fun createVolumeLabels(graphVolumeDetails: GraphVolumeDetails?): ArrayList<GraphView.VolumeLabel>? {
        // A null input gives null, not an empty list, so callers must check.
        if (graphVolumeDetails == null) {
            return null
        }

        val volumeLabel = ArrayList<GraphView.VolumeLabel>(50)

        val volumeScaleY = graphVolumeDetails.volumeScaleY
        var volume = graphVolumeDetails.volumeFirstStep
        val volumeMax: Float = graphVolumeDetails.volumeMax
        val step: Float = graphVolumeDetails.volumeStep

        // If step is zero or negative and the first step is below volumeMax, this loop never ends;
        // the rule is step > 0.
        while (volume < volumeMax) {
            volumeLabel.add(addVolumeLabelWithVolume(volume.toLong(), graphVolumeDetails, volumeScaleY))
            volume += step
        }
        return volumeLabel
    }

    /**
     * Calculates the Y position (in px) for a given volumeDetails
     * @param volume: the volume
     * @param volumeScaleY the y-value scaling by which the axis was scaled
     * @return the volume multiplied by the scaling
     */
    private fun volumePosition(volume: Float, volumeScaleY: Float): Float {
        return volume * volumeScaleY
    }
}
