/*
 * Supplies the account feature's dependencies as static factory functions: interactors, the user
 * segment, category mappers and the ROP interactor. Parameter types match other functions' return
 * types, for example provideUserSegment's ProfileType and provideOperationsPresenterHelper's
 * mapper are both inputs of provideOperationRepository, and provideAccountListInteractor's result
 * is an input of provideRopInteractor. Each function only constructs or returns objects and keeps
 * no state.
 */
package net.norvemex.mescomptes.account

import android.content.res.Resources
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch
import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper

object AccountModule2 {

    /**
     * Note the argument order: the constructor receives familyFlatter before sessionRepository,
     * the reverse of this function's parameter list.
     */
    @JvmStatic fun provideAccountListInteractor(
        repository: AccountRepository,
        aggregatedAccountRepository: TermsRepository,
        sessionRepository: SessionStore,
        familyFlatter: QuickActionsConfig
    ): RepositorySwitchInteractor =
        RepositorySwitchInteractor(repository, aggregatedAccountRepository, familyFlatter, sessionRepository)

    @JvmStatic
    fun provideUserSegment(repository: SessionStore): ProfileType =
            try {
                repository.segment
            } catch (ignored: SessionStore.SessionException) {
                ProfileType.PART
            }

    /**
     * Wraps the resource-based OperationCategoryMapper, built for the given segment, and the new
     * PFM mapper together with the feature flipper in one CategoryPresenterSwitch.
     */
    @JvmStatic
    fun provideOperationRepository(
        featureFlipper: FeatureFlipper,
        resources: Resources,
        segment: ProfileType,
        greenNewPfmCategoryPresenterHelper: NewPfmOperationMapper
    ): OperationCategoryRepository = CategoryPresenterSwitch(
        featureFlipper,
        OperationCategoryMapper(resources, segment),
        greenNewPfmCategoryPresenterHelper
    )

    /**
     * The constructor takes resources before featureFlipper, unlike this parameter list.
     */
    @JvmStatic fun provideOperationsPresenterHelper(
        sessionRepository: SessionStore,
        featureFlipper: FeatureFlipper,
        resources: Resources
    ): NewPfmOperationMapper = NewPfmOperationMapper(sessionRepository, resources, featureFlipper)

    /**
     * Returns the same OperationDisplayMapper instance, only exposed as an OperationItemsMapper.
     */
    @JvmStatic fun provideRopPresenterHelper(
        ropPresenterHelper: OperationDisplayMapper
    ): OperationItemsMapper = ropPresenterHelper
    /**
     * All eight dependencies are passed to RopInteractor in the order they are declared here.
     */
    @JvmStatic fun provideRopInteractor(
        newRopRepository: InstantPositionRepository,
        accountListInteractor: RepositorySwitchInteractor,
        accountListDetailInteractor: AccountsInteractor,
        budgetInsightPastRopRepository: BudgetInsightPastRopRepository,
        infosClientRepository: AuthenticationRepository,
        papernestUrlRepository: RopOperationRepository,
        papernestPreferencesRepository: ConsentRepository,
        sessionRepository: SessionStore
    ): RopInteractor = RopInteractor(
        newRopRepository,
        accountListInteractor,
        accountListDetailInteractor,
        budgetInsightPastRopRepository,
        infosClientRepository,
        papernestUrlRepository,
        papernestPreferencesRepository,
        sessionRepository
    )
}
