/*
 * Declares the factories for the account screen's sub-components: twelve methods, each returning
 * an injector or component for one feature such as operations, search, categories, cards or the
 * donut chart. Six take no argument, five take exactly one, and createOperationsComponent takes
 * five, so callers must build those dependencies before asking for the component.
 */
package net.norvemex.mescomptes.account

import fr.lorveto.android.common.account.operation.check.CheckingModule
import fr.lorveto.kyc.KycRepositoryFactory
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder
import fr.lorveto.profile.pfmcategorisation.PfmCategorisationListScreen
import net.norvemex.mescomptes.account.card.AccountCardsFragmentInjector
import net.norvemex.mescomptes.account.future.FutureOperationsFragmentInjector
import net.norvemex.mescomptes.account.future.FutureOperationsModule
import net.norvemex.mescomptes.account.operations.CelebrusRopViewHolder
import net.norvemex.mescomptes.account.operations.OperationsFragmentInjector
import net.norvemex.mescomptes.account.operations.OperationsPresenter
import net.norvemex.mescomptes.account.operations.categories.CategoryPickerCallback
import net.norvemex.mescomptes.account.operations.categories.CategoryViewWrapper
import net.norvemex.mescomptes.account.operations.categories.subcategories.ActivityInjector
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryViewHolder
import net.norvemex.mescomptes.account.operations.check.CheckComponent
import net.norvemex.mescomptes.account.operations.detail.OperationDetailComponent
import net.norvemex.mescomptes.account.operations.donut.DonutFragmentMembersInjector
import net.norvemex.mescomptes.account.operations.donut.hub.DonutHubCallback
import net.norvemex.mescomptes.account.operations.donut.pfm.PfmComponent
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategorizationComponent
import net.norvemex.mescomptes.account.operations.search.SearchComponent
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory

interface AccountComponent2 {

    /**
     * Each of the five arguments has a distinct type, and the parameter names do not match those
     * types, so pass them by position as declared.
     */
    fun createOperationsComponent(
        operationsModule: OperationsPresenter,
        celebrusOperationsModule: CelebrusRopViewHolder,
        globalSolicitationViewModule: GlobalSolicitationViewHolder,
        greenGlobalSolicitationsModule: InteractorFactory,
        getCollectIdRepositoryModule: KycRepositoryFactory
    ): OperationsFragmentInjector

    fun createMultipleCategorizationComponent(): MultipleCategorizationComponent

    fun createPfmComponent(): PfmComponent

    /**
     * Unlike createPfmComponent, this one needs the categorisation list screen to build its
     * result.
     */
    fun createPfmHubComponent(module: PfmCategorisationListScreen): DonutHubCallback

    fun createDetailComponent(): OperationDetailComponent

    fun createSearchComponent(): SearchComponent

    /**
     * Takes the subcategory view holder and returns an ActivityInjector.
     */
    fun createSubcategoriesComponent(
        module: SubCategoryViewHolder
    ): ActivityInjector

    fun createFutureComponent(
        module: FutureOperationsModule
    ): FutureOperationsFragmentInjector

    fun createCheckComponent(module: CheckingModule): CheckComponent

    fun createCategoriesComponent(module: CategoryViewWrapper): CategoryPickerCallback

    fun createCardComponent(): AccountCardsFragmentInjector

    fun createDonutComponent(): DonutFragmentMembersInjector
}
