package fr.lorveto.transfer.shared.viewmodel

/**
 * Represents a transfer target that the customer may select.
 *
 * @property id The identifier of the transfer target.
 *
 * @property name The name of the transfer target displayed to customer.
 *
 * @property number The account number of this transfer target.
 *
 * @property holderName Nullable name of the holder of this transfer target.
 *
 * @property balance Nullable current balance of this transfer target.
 *
 * @property futureBalance Nullable future balance of this transfer target.
 *
 * @property shouldDisplayFutureBalance `true` if future balance should be displayed.
 *
 * @property isBalancePositive `true` if `balance` is positive, otherwise `false`.
 *
 * @property isChecked `true` when this transfer target is selected.
 *
 * @property isDisabled `true` when this target is disabled.
 *
 * @property hasDisabledLabel `true` when a [isDisabled] transfer target must be labeled visually.
 *
 * @property shouldDisplayBalance `true` (default) if balance should be displayed.
 */
data class TransferTargetViewModel @JvmOverloads constructor(
    val id: String,
    val name: String,
    val number: String,
    val holderName: String?,
    val balance: String?,
    val futureBalance: String?,
    val shouldDisplayFutureBalance: Boolean,
    val isBalancePositive: Boolean,
    val isChecked: Boolean,
    val isDisabled: Boolean,
    val hasDisabledLabel: Boolean,
    val shouldDisplayBalance: Boolean = true,
)
