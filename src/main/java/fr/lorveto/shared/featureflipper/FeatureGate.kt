package fr.lorveto.shared.featureflipper

import fr.lorveto.shared.error.ErrorPresenter

/**
 * This class wraps the [FeatureFlipper] and ensures that the enabled or disabled part of the
 * application is executed as requested.
 *
 * @param featureFlipper The feature flipping configuration to use.
 * @param baseErrorPresenter The mechanism used to display errors.
 * @param view The view displaying the information to the user.
 */
class FeatureGate(
    private val featureFlipper: FeatureFlipper,
    private val baseErrorPresenter: ErrorPresenter,
    private val view: FeatureGateView
) {

    /**
     * Execute the corresponding command described by [enabledCommand] or [disabledCommand]
     * according to whether [feature] is enabled.
     */
    fun executeIfEnabled(feature: FeatureFlag, enabledCommand: () -> Unit, disabledCommand: () -> Unit) {
        // Only ENABLED runs enabledCommand; DISABLED and HIDDEN both run disabledCommand.
        if (featureFlipper.isEnabled(feature)) {
            enabledCommand.invoke()
        } else {
            disabledCommand.invoke()
        }
    }

    /**
     * Execute the [command] if [feature] is enabled or hidden.
     * If the [feature] is disabled the error is displayed by the view.
     */
    fun executeIfAvailable(feature: FeatureFlag, command: () -> Unit) {
        // Only DISABLED blocks. HIDDEN and ENABLED both run the command, and the error comes from
        // a new FeatureDisabledException.
        if (featureFlipper.isDisabled(feature)) {
            view.showError(baseErrorPresenter.toDisplayModel(FeatureDisabledException()))
        } else {
            command.invoke()
        }
    }
}
