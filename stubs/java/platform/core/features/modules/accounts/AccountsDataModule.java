package platform.core.features.modules.accounts;

/**
 * Stand-in for platform.core.features.modules.accounts.AccountsDataModule (outside library, not served); only what DashboardFragment calls.
 */
public class AccountsDataModule {
}
