/*
 * Requests only the camera permission and reports it back if denied.
 */
package fr.lorveto.android.common.contracts

import android.Manifest

class CameraPermissionContract: PermissionsContract(arrayOf(Manifest.permission.CAMERA))
