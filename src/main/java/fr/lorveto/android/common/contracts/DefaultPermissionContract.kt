package fr.lorveto.android.common.contracts

/**
 * Requests whatever list ActivityInjector().defaultPermissions() returns, resolved once at
 * construction.
 */
class DefaultPermissionContract : PermissionsContract(arrayOf(PermissionProvider().permission))
