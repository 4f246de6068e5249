package fr.lorveto.android.common.contracts

/**
 * Requests only the permission supplied by PermissionProvider().permission.
 */
class ExtraPermissionContract: PermissionsContract(arrayOf(PermissionProvider().permission))
