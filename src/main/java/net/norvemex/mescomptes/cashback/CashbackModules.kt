/*
 * Declares provider functions for the cashback screens: each of the eleven functions takes one
 * object from the cashback library packages, such as a presenter, controller, view holder, screen
 * or statistics repository factory, and returns the matching app-side listener, view, injector or
 * fragment. The interface holds no state and requires no call order, so an implementer decides how
 * each mapping is built.
 */
package net.norvemex.mescomptes.cashback

import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory
import fr.lorveto.cashback.enlisted.details.CashbackDetailsProvider
import fr.lorveto.cashback.enlisted.partners.PartnersViewHolder
import fr.lorveto.cashback.enlisted.rubric.bestrewards.BestRewardsScreen
import fr.lorveto.cashback.enlisted.rubric.footer.FooterPresenter
import fr.lorveto.cashback.enlisted.rubric.header.HeaderPresenter
import fr.lorveto.cashback.enlisted.rubric.onetrust.OneTrustController
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersController
import fr.lorveto.cashback.enlisted.rubric.universes.UniversesViewHolder
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.AllUniversesViewHolder
import fr.lorveto.cashback.subscription.checkpfm.CheckPfmViewHolder
import net.norvemex.mescomptes.cashback.enlisted.details.DetailsListener
import net.norvemex.mescomptes.cashback.enlisted.partners.search.SearchPartnersFragment
import net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards.BestRewardsView
import net.norvemex.mescomptes.cashback.enlisted.rubric.footer.FooterListener
import net.norvemex.mescomptes.cashback.enlisted.rubric.header.HeaderListener
import net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust.OneTrustSectionListener
import net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersListener
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.UniversesView
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses.CashbackAllUniversesInjector
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMInjector
import net.norvemex.mescomptes.cashback.subscription.onboarding.CashbackOnBoardingInjector

/**
 * The parameter names end in Module, but their declared types are presenters, controllers, screens
 * and view holders, and those types decide what a caller must pass.
 */
interface CashbackModules {
    /**
     * Onboarding cashback
     */
    fun provideStatistics(cashbackStatisticsModule: StatisticsRepositoryFactory): CashbackOnBoardingInjector

    /**
     * Check PFM
     */
    fun provideCheckPfm(cashbackCheckPFMBeforeSubscriptionModule: CheckPfmViewHolder): CashbackCheckPFMInjector

    /**
     * Details
     */
    fun provideDetails(cashbackDetailsModule: CashbackDetailsProvider): DetailsListener

    /**
     * Header
     */
    fun provideRubricHeader(cashbackRubricHeaderModule: HeaderPresenter): HeaderListener

    /**
     * One Trust
     */
    fun provideOneTrust(cashbackRubricOneTrustModule: OneTrustController): OneTrustSectionListener

    /**
     * Best Rewards
     */
    fun provideBestRewards(cashbackBestRewardsModule: BestRewardsScreen): BestRewardsView

    /**
     * Recommended Offers
     */
    fun provideRecommendedOffers(cashbackRubricRecommendedOffersModule: RecommendedOffersController): RecommendedOffersListener

    /**
     * Universes
     */
    fun provideRubricUniverses(cashbackRubricUniversesModule: UniversesViewHolder): UniversesView
    /**
     * Pairs with provideRubricUniverses but takes the all-universes view holder and returns an
     * injector rather than a view.
     */
    fun provideAllUniverses(cashbackAllUniversesModule: AllUniversesViewHolder): CashbackAllUniversesInjector

    /**
     * Footer
     */
    fun provideRubricFooter(cashbackRubricFooterModule: FooterPresenter): FooterListener

    /**
     * Search Partners
     */
    fun provideSearchPartners(cashbackSearchPartnersListModule: PartnersViewHolder): SearchPartnersFragment

}
