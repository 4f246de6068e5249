/*
 * Caller values: PRO profiles use the first, every other profile the second.
 */
package fr.lorveto.demat.deactivation.domain

enum class SegmentCanalCode(val canalCode: String) {
    SEGMENT_PRO_CANAL_CODE("MCPPRO"),
    SEGMENT_OTHER_CANAL_CODE("MCPPRI");
}
