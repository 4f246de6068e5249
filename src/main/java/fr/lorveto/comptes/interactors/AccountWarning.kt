package fr.lorveto.comptes.interactors

/**
 * Ten warning constants with no properties or behaviour. Their meaning comes entirely from the
 * code that uses them.
 */
enum class AccountWarning {
    ROP,
    ASSURANCE,
    SECURITIES,
    AGGREGATED,
    SYNC_ERROR,
    RENEW_SCA_AUTHENTICATION,
    RENEW_WEBAUTH_AUTHENTICATION,
    EXPIRED_PASSWORD,
    NEED_INFORMATION,
    AGGREGATED_WITH_OPERATIONS
}
