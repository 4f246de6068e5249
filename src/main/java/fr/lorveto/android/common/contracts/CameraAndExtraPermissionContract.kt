/*
 * Requests camera access plus the permission PermissionProvider supplies.
 */
package fr.lorveto.android.common.contracts

import android.Manifest

class CameraAndExtraPermissionContract: PermissionsContract(arrayOf(Manifest.permission.CAMERA, PermissionProvider().permission))
