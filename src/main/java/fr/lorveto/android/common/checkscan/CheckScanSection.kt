/*
 * Names the three check-scan sections: new scan, deposit history, scan box.
 */
package fr.lorveto.android.common.checkscan

enum class CheckScanSection {
  NEW_SCAN, DEPOSIT_HISTORY, SCAN_BOX;
}
