package fr.lorveto.android.common.contracts

/**
 * Requests the permission that PermissionProvider gives for reading the user's files, resolved
 * once at construction.
 */
class DefaultPermissionContract : PermissionsContract(arrayOf(PermissionProvider().permission))
