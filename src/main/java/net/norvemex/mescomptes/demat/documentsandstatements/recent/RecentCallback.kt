/*
 * Receives a RecentFragment from its onAttach, before the fragment's base attach runs.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.recent

interface RecentCallback {
    fun onRecentFragment(fragment: RecentFragment)
}
