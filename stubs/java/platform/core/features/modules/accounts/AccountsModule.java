package platform.core.features.modules.accounts;

/**
 * Stand-in for platform.core.features.modules.accounts.AccountsModule (outside library, not served); only what DashboardFragment calls.
 */
public class AccountsModule {
}
