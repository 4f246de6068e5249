package fr.lorveto.android.common.contracts

/**
 * Requests only the permission supplied by ActivityInjector().extraPermission().
 */
class ExtraPermissionContract: PermissionsContract(arrayOf(ActivityInjector().extraPermission()))
