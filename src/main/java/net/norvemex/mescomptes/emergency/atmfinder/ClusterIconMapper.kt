package net.norvemex.mescomptes.emergency.atmfinder

import fr.lorveto.atmfinder.nearbyagencies.displaymodel.MarkerIcon
import net.norvemex.mescomptes.R

/**
 * Maps the shared marker icon kinds to this app's cluster drawables.
 */
object ClusterIconMapper {
    /**
     * Re-map AgencyModel RES marker image to normal Icon resources
     * @return agency marker icon for emergency maps
     */
    fun normalIcon(markerIcon: MarkerIcon): Int {
        return when (markerIcon) {
            MarkerIcon.AGENCY_RES -> R.drawable.ic_cluster_agence
            MarkerIcon.ATM_RES -> R.drawable.ic_cluster_atm
        }
    }

    /**
     * Re-map AgencyModel RES marker image to selected Icon resources
     * @return agency marker icon for emergency maps
     */
    fun selectedIcon(markerIcon: MarkerIcon): Int {
        return when (markerIcon) {
            MarkerIcon.AGENCY_RES -> R.drawable.ic_cluster_agence_selected
            MarkerIcon.ATM_RES -> R.drawable.ic_cluster_atm_selected
        }
    }
}
