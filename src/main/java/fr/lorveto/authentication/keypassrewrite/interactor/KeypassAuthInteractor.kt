/*
 * Gives callers one entry point for the grid login steps, whichever backend is active. The flag is
 * read again on every call, so a flag change between startLogin and verifyPasswordGrid resets one
 * collaborator and then queries the other. Results from both paths are converted into this
 * package's PasswordGridResult, so callers handle one type.
 */
package fr.lorveto.authentication.keypassrewrite.interactor

import fr.lorveto.authentication.interactor.AuthenticationStepResult
import fr.lorveto.authentication.interactor.PasswordGridInteractor
import fr.lorveto.authentication.rpim.keypass.interactor.GridLoginInteractor
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.ArrayDeque

// Routes each call to the RPIM keypass interactor or the legacy grid interactor depending on the LOGIN_KEYPASS flag
class KeypassAuthInteractor(
    private val gridVerifyPasswordInteractor: PasswordGridInteractor,
    private val initRpimInteractor: GridLoginInteractor,
    private val featureFlipper: FeatureFlipper
    ) {

    /**
     * Only the selected collaborator is reset; the other keeps whatever grid state it already had.
     */
    fun startLogin() {
        if (featureFlipper.isEnabled(FeatureFlag.LOGIN_KEYPASS)) {
            initRpimInteractor.resetGrid()
        } else {
            gridVerifyPasswordInteractor.reset()
        }
    }

    fun cancelLogin() {
        if (featureFlipper.isEnabled(FeatureFlag.LOGIN_KEYPASS)) {
            initRpimInteractor.clearPositions()
        } else {
            gridVerifyPasswordInteractor.clearGridHistory()
        }
    }

    /**
     * On the legacy path the execution value is the collaborator's gridKey property.
     */
    fun getLoginExecution(): String {
        val execution = if (featureFlipper.isEnabled(FeatureFlag.LOGIN_KEYPASS)) {
            initRpimInteractor.getGridValue()
        } else {
            gridVerifyPasswordInteractor.gridKey
        }

        return execution
    }

    /**
     * With the flag on, a success keeps the grid, the template and the execution. With it off, the
     * legacy result yields SuccessOld holding only the grid. A failure keeps its throwable on both
     * paths.
     */
    fun verifyPasswordGrid(passwordGridConfiguration: PasswordGridConfiguration): PasswordGridResult {
        val result = if (featureFlipper.isEnabled(FeatureFlag.LOGIN_KEYPASS)) {
            when (val result = initRpimInteractor.login(passwordGridConfiguration)) {
                is AuthenticationStepResult.Failure -> PasswordGridResult.Failure(result.throwable)
                is AuthenticationStepResult.Success -> PasswordGridResult.Success(
                    result.passwordGrid,
                    result.templateLCLF,
                    result.execution
                )
            }
        } else {
            // The legacy result type is fully qualified because this package's PasswordGridResult
            // shadows its simple name.
            when(val result =  gridVerifyPasswordInteractor.fetchPasswordGrid(passwordGridConfiguration)) {
                is fr.lorveto.authentication.interactor.PasswordGridResult.Failure -> PasswordGridResult.Failure(result.throwable)
                is fr.lorveto.authentication.interactor.PasswordGridResult.Success -> PasswordGridResult.SuccessOld(result.passwordGrid)
            }
        }

        return result
    }

    /**
     * Returns the deque the selected collaborator exposes, so positions reflect whichever backend
     * the flag picks at call time.
     */
    fun getGridPositions(): ArrayDeque<Int> {
        val positions = if (featureFlipper.isEnabled(FeatureFlag.LOGIN_KEYPASS)) {
            initRpimInteractor.positions
        } else {
            gridVerifyPasswordInteractor.gridHistory
        }

        return positions
    }
}
