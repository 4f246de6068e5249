package fr.lorveto.android.common.contracts

import android.Manifest
import android.os.Build

/**
 * The permission that reading the user's pictures and files needs on this device: the media
 * images permission from API 33, the external storage read permission before.
 */
class PermissionProvider {
    val permission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
}
