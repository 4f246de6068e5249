/*
 * Requests precise location access and returns it in a list when denied.
 */
package fr.lorveto.android.common.contracts

import android.Manifest

class FineLocationPermissionContract : PermissionsContract(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
