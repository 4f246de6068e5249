/*
 * Wires the portfolio feature's objects for the screens that ask for them. The Builder needs only
 * the main component; build creates the root with default modules. The root holds three
 * DoubleCheck providers, which give the same object on each get, so the portfolio activity, its
 * tabs and the order and cancel screens share state only through them. Each create method
 * null-checks the modules the screen passes and returns a child. The child's inject-style method
 * builds new interactors, presenters and repositories on each call and writes them into the screen
 * through static injector helpers, base fields first. The order mask child adds four providers of
 * its own for the order being typed.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationModule;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.BudgetInsightHttpFactory;
import fr.lorveto.aggregationrepository.ComptesRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.name.AccountNamePresenter;
import fr.lorveto.android.common.account.name.AccountNameView;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewControllerFactory;
import fr.lorveto.android.common.home.AccountsInteractorFactory;
import fr.lorveto.android.common.home.HomeModule;
import fr.lorveto.android.common.hubsavings.HubSavingsRepositoryFactory;
import fr.lorveto.android.common.hubsavings.HubSavingsRepositoryModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bourse.transactionnel.AccountNumberMasker;
import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm;
import fr.lorveto.bourse.transactionnel.order.cancel.init.CancelOrderInitModule;
import fr.lorveto.bourse.transactionnel.order.cancel.init.OrderCancelInitDateTimeTransformerFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.init.OrderCancelInitDateTransformerFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.init.OrderCancelInitInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.init.OrderCancelInitRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.CancelOrderInitMapper;
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderFundsViewModelBuilder;
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderPresenter;
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.OrderCancelInitController;
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.OrderCancelInitFormatter;
import fr.lorveto.bourse.transactionnel.order.cancel.init.interactor.InitCancelOrderInteractor;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.OrderCancelValidateDateTimeTransformerFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.OrderCancelValidateInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.OrderCancelValidateRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationModule;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationController;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationPresenter;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.interactor.ValidateOrderCancellationInteractor;
import fr.lorveto.bourse.transactionnel.order.confirm.OrderConfirmInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.order.confirm.OrderConfirmModule;
import fr.lorveto.bourse.transactionnel.order.confirm.OrderConfirmRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmInteractorBridge;
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmPresenter;
import fr.lorveto.bourse.transactionnel.order.confirm.interactor.OrderConfirmInteractor;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.BuySecuritiesConfirmBuilder;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.FundsConfirmBuilder;
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.SellSecuritiesConfirmBuilder;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHandlerFactory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHolder;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageSourceFactory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.AnyMovementErrorPresenter;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.EmptyOrderListPresenter;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.EmptyPortfolioPresenter;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorPresenter;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.MessageView;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.AnyMovementErrorInteractor;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyOrderListInteractor;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyPortfolioInteractor;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.AccountStatementPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.AccountStatementViewModelBuilder;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.NegotiationPlacePresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.OrderMaskPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.ChooseAccountPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.directionofnegotiation.DirectionOfNegotiationPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.TimeZoneNameProvider;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationIsinPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders.LoaderPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer.MessageDisclaimerPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderController;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookController;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield.OrderDatePresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield.LimitFieldController;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield.OrderTypePresenter;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.DirectionOfNegotiationInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.LegalDocumentsInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.LoadersInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.MessageDisclaimerInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.MyOrderInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.NegotiationPlaceInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OffersBookInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskDateInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHandlerInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskHeaderInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskInteractor2;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderMaskRequestInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderTypeInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.SelectAccountInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.interactor.SelectedValueInteractor;
import fr.lorveto.bourse.transactionnel.order.mask.module.ChooseAccountModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.DirectionOfNegotiationModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.HeaderInformationModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.LegalDocumentsModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.MessageDisclaimerModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.MyOrderModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.OffersBookModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskFieldsModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskHeaderRepositoryModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskRepositoryModule;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideAppropriatenessRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideCacheRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideChooseAccountFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideDirectionOfNegotiationFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideHeaderInformationFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideLegalDocumentsFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideLoaderFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideLocalRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideMaskRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideMessageDisclaimerFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideMyOrderFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideNetworkRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideOffersBookFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideSecondViewFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideViewEventsFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideViewFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideViewHolderFactory;
import fr.lorveto.bourse.transactionnel.order.mask.module.ProvideViewRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData;
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderRepository;
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput;
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.AppropriatenessViewHolder;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.ProvideAppropriatenessStoreFactory;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessController;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessPresenter;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.interactor.AppropriatenessInteractor;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.AppropriatenessRepository;
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.PdfDocumentsRepository;
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.FeesDetailsPresenter;
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.ProvideFeesDetailsStoreFactory;
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsLoader;
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsViewModelMapper;
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.interactor.FeesDetailsInteractor;
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.repository.FeesDetailsRepository;
import fr.lorveto.bourse.transactionnel.order.validate.summary.OrderSummaryProvider;
import fr.lorveto.bourse.transactionnel.order.validate.summary.ProvideLocalDateTimeTransformerFactory;
import fr.lorveto.bourse.transactionnel.order.validate.summary.ProvideLocalDateTransformerFactory;
import fr.lorveto.bourse.transactionnel.order.validate.summary.ProvideSummaryRepositoryFactory;
import fr.lorveto.bourse.transactionnel.order.validate.summary.ProvideSummaryStoreFactory;
import fr.lorveto.bourse.transactionnel.order.validate.summary.SummaryViewHolder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryController;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryPresenter;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.DisclaimersBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.FundOrderSummaryBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.OrderSummaryBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.OrderSummaryFeesViewModelBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder.StockOrderSummaryBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.transformer.OrderNatureTransformer;
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.OrderSummaryInteractor;
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.OrderSummaryBondsRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.OrderSummaryFundsRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder.OrderSummarySecurityRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.BondsRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.FundsRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.LocalDateWrapper;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.SecuritiesRequestBuilder;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.FundOrderSummaryTransformer;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.LimitOrderSummaryTransformer;
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.OrderSummaryTransformer;
import fr.lorveto.bourse.transactionnel.portefeuille.PortfolioSortLabels;
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioCancelFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioFilterInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioServiceFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioViewHolder;
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioAccountController;
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.common.interactor.PortfolioSelectionInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.details.interactor.ValueDetailsInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.DistributionFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.DistributionServiceFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.PortfolioDistributionProvider;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionChartPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionRefresher;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.interactor.PortfolioDistributionInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioFilterFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioSynthesisFilterHolder;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterController;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.interactor.PortfolioSynthesisFilterInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.MovementDetailDateTransformerFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.MovementDetailHistoryRepositoryFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.MovementDetailInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.MovementDetailRepositoryFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.PortfolioMovementDetailModule;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.MovementDetailRefresher;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.interactor.MovementDetailInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.MovementHistoryInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.MovementHistoryRepositoryFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.PortfolioMovementHistoryRepositoryProvider;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryController;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.interactor.MovementHistoryInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.OrdersFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.OrdersRepositoryFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.PortfolioOrdersModule;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.OrderDetailDateTimeTransformerFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.OrderDetailDateTransformerFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.OrderDetailInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.OrderDetailRepositoryFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.PortfolioOrderDetailModule;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailActions;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.FeesAmountBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.FeesSectionBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderAmountFormatter2;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderDetailBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderDetailItemsBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderDetailViewModelBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderHeaderBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderReferenceTypeBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderSideLabelBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusLabelFormatter;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusLabels;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.StatusCurrencyFormatter;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.interactors.OrderDetailInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderActionsDelegate;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderListPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.interactor.PortfolioOrdersInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisInfrastructureFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisRepositoryFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisController;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor.PortfolioSynthesisInteractor;
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.transformer.PortfolioSynthesisViewModelTransformer;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepositoryFactory2;
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepositoryFactory;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.repository.AccountUpdateRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.android.util.ResourceLoader;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;
import fr.lorveto.shared.repository.AccountRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.account.AccountInteractorFactory2;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.CancelOrderInitializationListener;
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init.CancelOrderInitializationActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init.CancelOrderInitializationMembersInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationComponent;
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationMembersInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmScreen;
import net.norvemex.mescomptes.bourse.transactionnel.order.detail.PortfolioOrderDetailActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.detail.PortfolioOrderDetailActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.detail.PortfolioOrderDetailInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount.ChooseAccountActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount.ChooseAccountActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount.ChooseAccountView;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook.BetterOffersBookActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook.BetterOffersBookActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook.OffersBookInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness.OrderAppropriatenessActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness.OrderAppropriatenessActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness.OrderAppropriatenessInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails.OrderSummaryFeesDetailsActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails.OrderSummaryFeesDetailsActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails.OrderSummaryFeesDetailsInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary.OrderSummaryActivity;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary.OrderSummaryActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary.OrderSummaryComponent;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.DistributionListener;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.PortfolioDistributionFragment;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.PortfolioDistributionFragmentInjector;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter.FilterActivityHook;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter.PortfolioSynthesisFilterActivity;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter.PortfolioSynthesisFilterActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.DetailActivityCallback;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.FragmentCallback;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.PortfolioMovementFragment;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.PortfolioMovementFragmentInjector;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail.PortfolioMovementDetailActivity;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail.PortfolioMovementDetailActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.order.OrderActionListener;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.order.PortfolioOrderFragmentInjector;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.order.PortfolioOrdersFragment;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.ActionValueListener;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.PortfolioSynthesisFragment;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.SynthesisAccountNameFactory;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.SynthesisAccountNameServiceFactory;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.SynthesisActivityInjector;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.SynthesisExecutorDecoratorFactory;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.SynthesisInteractorFactory;
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.SynthesisModule;
import net.norvemex.mescomptes.main.MainComponent;

import javax.inject.Provider;

/**
 * Hand-written component behind PortfolioComponent2: one root per portfolio scope (got by
 * PortfolioActivity and released when it is destroyed), built from the MainComponent. The root
 * holds the portfolio's in-memory state shared by its tabs and screens (selected portfolio, synthesis
 * filter, order being cancelled) and creates one child component per screen from the modules the
 * screen passes in. createOrderMaskComponent gives the order mask flow's own component, which holds
 * the order being typed.
 */
public final class DaggerPortfolioComponent {
    /**
     * Returns a new builder each time; mainComponent must be set on it before build, or build
     * fails.
     */
    public static Builder builder() {
      return new Builder();
    }

    /**
     * The root object. Its create methods each return a new child, and the root's three providers
     * are what those children share.
     */
    public static final class PortfolioComponentImpl implements PortfolioComponent2 {
      /**
       * The same object as this, passed to each child so children reach the root's providers and
       * helper methods.
       */
      public final PortfolioComponentImpl self = this;

      /**
       * Source of the app-wide dependencies. Each getter is wrapped in checkNotNullFromComponent,
       * which throws NullPointerException when the main component returns null.
       */
      public final MainComponent mainComponent;

      /**
       * Argument to the factories that build the root's three shared objects; the Builder creates
       * it with its no-argument constructor.
       */
      public final PortfolioFactory portfolioModule;

      public final AccountModule accountModule;

      /**
       * Used only by createAccountsInteractor, both for the interactor and for its aggregation
       * repository.
       */
      public final HomeModule homeModule;

      /**
       * Used by createTermsRepository for the terms repository and its account mapper.
       */
      public final DataSourceRepositoryFactory aggregationRepositoryModule;

      /**
       * The portfolio chosen in PortfolioActivity, read by every tab and detail screen.
       */
      public final Provider<PortfolioInMemoryRepository> portfolioInMemoryProvider;

      /**
       * The synthesis sort chosen in the filter screen, read by the synthesis tab.
       */
      public final Provider<PortfolioSynthesisFilterState> filterStateProvider;

      /**
       * The order picked for cancellation in the order list or detail, read by the cancel screens.
       */
      public final Provider<CancelOrderForm> cancelOrderFormProvider;

      public PortfolioComponentImpl(PortfolioFactory portfolioModule, AccountModule accountModule, HomeModule homeModule,
              DataSourceRepositoryFactory aggregationRepositoryModule, MainComponent mainComponent) {
        this.mainComponent = mainComponent;
        this.portfolioModule = portfolioModule;
        this.accountModule = accountModule;
        this.homeModule = homeModule;
        this.aggregationRepositoryModule = aggregationRepositoryModule;
        // DoubleCheck memoizes each factory: the first get creates the object, and later gets on
        // this root return it. A tab's child and the activity's child therefore see the same
        // selected portfolio, filter and cancel form. Each call to build starts a new set.
        this.portfolioInMemoryProvider = DoubleCheck.provider(PortfolioInfrastructureFactory.create(portfolioModule));
        this.filterStateProvider = DoubleCheck.provider(PortfolioFilterInfrastructureFactory.create(portfolioModule));
        this.cancelOrderFormProvider = DoubleCheck.provider(PortfolioCancelFactory.create(portfolioModule));
      }

      /**
       * Each call gives a new activity child with its own name view decorator; a null module
       * throws before the child is built.
       */
      @Override
      public PortfolioActivityInjector2 createActivityComponent(PortfolioViewHolder module) {
        Preconditions.checkNotNull(module);
        return new ActivityComponentImpl(self, module);
      }

      /**
       * No module to check. Each call creates a new mask child whose data, input, values and PDF
       * providers start empty, while the selected portfolio still comes from this root.
       */
      @Override
      public OrderMaskModuleFactory createOrderMaskComponent() {
        return new OrderMaskComponentImpl(self);
      }

      /**
       * The four modules are the synthesis tab's views, error areas, empty list area and details
       * sheet; all four are null-checked before the child is made.
       */
      @Override
      public ActionValueListener createSynthesisComponent(SynthesisPresenter portfolioSynthesisModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule,
              PortfolioDetailsViewHolder valueDetailsModule) {
        Preconditions.checkNotNull(portfolioSynthesisModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        Preconditions.checkNotNull(emptyListMessageModule);
        Preconditions.checkNotNull(valueDetailsModule);
        return new SynthesisComponentImpl(self, portfolioSynthesisModule, globalErrorMessageViewModule, emptyListMessageModule,
            valueDetailsModule);
      }

      /**
       * The filter child writes the chosen sort into the root's filter state, and the synthesis
       * child reads that same state.
       */
      @Override
      public FilterActivityHook createFilterComponent(PortfolioSynthesisFilterHolder module) {
        Preconditions.checkNotNull(module);
        return new FilterComponentImpl(self, module);
      }

      /**
       * The orders child gets the root's cancel form, which is how an order picked in the list
       * reaches the cancellation screens.
       */
      @Override
      public OrderActionListener createPortfolioOrderComponent(PortfolioOrdersModule portfolioOrdersModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule) {
        Preconditions.checkNotNull(portfolioOrdersModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        Preconditions.checkNotNull(emptyListMessageModule);
        return new OrdersComponentImpl(self, portfolioOrdersModule, globalErrorMessageViewModule, emptyListMessageModule);
      }

      /**
       * The order detail child also gets the root's cancel form, so cancelling from the detail
       * screen fills the same form as cancelling from the list.
       */
      @Override
      public PortfolioOrderDetailInjector createOrderDetailComponent(PortfolioOrderDetailModule portfolioOrderDetailsModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        Preconditions.checkNotNull(portfolioOrderDetailsModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        return new OrderDetailComponentImpl(self, portfolioOrderDetailsModule, globalErrorMessageViewModule);
      }

      /**
       * The movement detail child reads the selected portfolio and loads both the movement and its
       * history.
       */
      @Override
      public DetailActivityCallback createMovementDetailComponent(PortfolioMovementDetailModule portfolioMovementDetailModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        Preconditions.checkNotNull(portfolioMovementDetailModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        return new MovementDetailComponentImpl(self, portfolioMovementDetailModule, globalErrorMessageViewModule);
      }

      /**
       * Like the other tab children, it takes the screen's error views and the empty list holder,
       * each null-checked.
       */
      @Override
      public FragmentCallback createMovementComponent(PortfolioMovementHistoryRepositoryProvider portfolioMovementModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule) {
        Preconditions.checkNotNull(portfolioMovementModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        Preconditions.checkNotNull(emptyListMessageModule);
        return new MovementComponentImpl(self, portfolioMovementModule, globalErrorMessageViewModule, emptyListMessageModule);
      }

      /**
       * The distribution child gets the chart's provider module plus the two message areas.
       */
      @Override
      public DistributionListener createDistributionComponent(PortfolioDistributionProvider portfolioDistributionModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule) {
        Preconditions.checkNotNull(portfolioDistributionModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        Preconditions.checkNotNull(emptyListMessageModule);
        return new DistributionComponentImpl(self, portfolioDistributionModule, globalErrorMessageViewModule, emptyListMessageModule);
      }

      /**
       * Called by ValidateOrderCancellationActivity before super.onCreate. Its child reads the
       * cancel form filled by the init step's child, which works only when both come from this
       * same root.
       */
      @Override
      public ValidateOrderCancellationComponent createCancelValidateComponent(ValidateOrderCancellationModule validateOrderCancellationModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        Preconditions.checkNotNull(validateOrderCancellationModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        return new CancelValidateComponentImpl(self, validateOrderCancellationModule, globalErrorMessageViewModule);
      }

      /**
       * The init step of a cancellation; its child loads the order held in the root's cancel form.
       */
      @Override
      public CancelOrderInitializationListener createCancelOrderComponent(CancelOrderInitModule initCancelOrderModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        Preconditions.checkNotNull(initCancelOrderModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        return new CancelOrderComponentImpl(self, initCancelOrderModule, globalErrorMessageViewModule);
      }

      /**
       * The accounts interactor of the home screen, which the portfolio screens use to find the
       * security accounts.
       */
      public final AccountsInteractor createAccountsInteractor() {
        // Built again on each call, with new shared, terms and aggregation repositories, so each
        // tab or screen gets its own interactor over the app-wide session, cache and user data.
        // The home package's AggregationRepositoryFactory is written out in full because another
        // class with that simple name is imported.
        return AccountsInteractorFactory.provideAccountsInteractor(homeModule, createSharedRepository(),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            Preconditions.checkNotNullFromComponent(mainComponent.getWeatherComputer()), createTermsRepository(),
            Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
            fr.lorveto.android.common.home.AggregationRepositoryFactory.provideAggregationRepository(homeModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
      }

      /**
       * A new account repository on each call; both accounts interactors in this file call it.
       */
      public final AccountRepository createSharedRepository() {
        return AccountRepositoryFactory.provideRepository(accountModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * A new terms repository on each call. Its account mapper is built here from the main
       * component's local date converter.
       */
      public final TermsRepository createTermsRepository() {
        return AggregationRepositoryFactory.provideTermsRepository(aggregationRepositoryModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            BellaRenTransformerFactory.provideBudgetInsightAccountMapper(aggregationRepositoryModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter())),
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * The functional (blocking) error area of a screen.
       */
      public final ErrorInteractor createFunctionalMessageInteractor(GlobalErrorMessageViews views) {
        // A new interactor on each call. Callers pass the same views here and to
        // createTechnicalMessageInteractor, so a screen's functional and technical messages show
        // in one set of views.
        return new ErrorInteractor(new ErrorPresenter(GlobalErrorMessageSourceFactory.provideGlobalErrorMessageSource(views),
            Preconditions.checkNotNullFromComponent(mainComponent.getResources())));
      }

      /**
       * The technical (dismissable) error area of a screen.
       */
      public final DismissInteractor createTechnicalMessageInteractor(GlobalErrorMessageViews views) {
        // The technical path needs no resources: only the handler over the screen's views is given
        // to the presenter.
        return new DismissInteractor(new DismissPresenter(GlobalErrorMessageHandlerFactory.provideGlobalErrorMessageHandler(views)));
      }

      /**
       * Turns the screen's empty list holder into the store that the empty state presenters write
       * to.
       */
      public final MessageView createEmptyListView(GlobalErrorMessageHolder holder) {
        return GlobalErrorMessageInfrastructureFactory.provideGlobalErrorMessageStore(holder);
      }

      public final Provider<MainThreadExecutor> sharedMainThreadExecutorProvider() {
        // A new provider object on each call. Its get reads the main component at each call, so
        // the executor is fetched when the decorator is first created, not when this provider is
        // made.
        return new MainThreadExecutorProvider(mainComponent);
      }

      public final BatchManager createBatchManager() {
        // Only the environment is null-checked; the app code, cache size and the two retry values
        // are passed as the main component returns them. Each call builds a separate BatchManager.
        return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
            mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
            mainComponent.getMaxRetries());
      }

      public final RatingPresenter createNotationHelper() {
        // A new rating presenter on each call, over a notation interactor built from the tag and
        // save repositories, two executors and the feature flipper.
        return new RatingPresenter(new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository())),
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      }

      public final EndPointResolver createBellaRenHelper() {
        // A new resolver on each call, from the data source factory and the main component's
        // endpoint resolver.
        return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
      }

      /**
       * Fields of the green activity chain, base injectors first. BatchManager is built twice, so
       * the batch and batch client fields hold separate instances, as in the other components.
       */
      public final void injectGreenActivity(GreenActivity instance) {
        // Each call builds new batch managers, a new notation helper and a new endpoint resolver,
        // so activities injected by this root share none of them. The session, cache, analytics
        // and the other getters come from the main component.
        BaseActivityInjector.injectBatch(instance, createBatchManager());
        BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
        BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
        BaseActivityInjector.injectNotation(instance, createNotationHelper());
        BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
        // The authenticated base fields come after the base activity fields and before the green
        // activity fields, following the order of the activity chain.
        BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
        AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
        AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
        GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
        GreenActivityInjector.injectBatchClient(instance, createBatchManager());
        GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
        GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      }

      /**
       * Fields of the portfolio tabs' fragment base (analytics, password check, Celebrus, batch).
       */
      public final void injectPasswordVerifyingFragment(PasswordVerifyingActivity instance) {
        // Used by the four tab fragments (synthesis, orders, movements, distribution) before their
        // own fields are set.
        AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
        AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
        MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
        MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
        // A new BatchManager for each fragment injected.
        MainActivityInjector.injectBatchClient(instance, createBatchManager());
      }

      /**
       * A static class that keeps only the main component; it does no caching itself. Caching
       * comes from the DoubleCheck wrapper in ActivityComponentImpl.
       */
      public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
        public final MainComponent mainComponent;

        public MainThreadExecutorProvider(MainComponent mainComponentParam) {
          mainComponent = mainComponentParam;
        }

        @Override
        public MainThreadExecutor get() {
          // Null-checked on each get, so a null executor throws NullPointerException when the
          // decorator is first built.
          return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
        }
      }
    }

    /**
     * PortfolioActivity: the portfolio picker and the security account's name edition.
     */
    public static final class ActivityComponentImpl implements PortfolioActivityInjector2 {
      /**
       * The root whose helpers, main component and portfolio selection this child uses.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioViewHolder portfolioModule;

      public final SynthesisModule accountNameModule;

      public final AggregationModule aggregationModule;

      public final ModifyAccountNameRepositoryFactory modifyAccountNameModule;

      /**
       * The name view decorator shared by the name presenter and the name controller.
       */
      public final Provider<com.elnovex.executordecorator.ValueHolder<AccountNameView>> accountNameDecoratorProvider;

      public ActivityComponentImpl(PortfolioComponentImpl parent, PortfolioViewHolder portfolioModule) {
        this.parent = parent;
        this.portfolioModule = portfolioModule;
        // The three modules are created per child with their no-argument constructors; the
        // activity passes only the portfolio view holder.
        this.accountNameModule = new SynthesisModule();
        this.aggregationModule = new AggregationModule();
        this.modifyAccountNameModule = new ModifyAccountNameRepositoryFactory();
        // One decorator for this child. Both createModifyAccountNameController and
        // createAccountNamePresenter call get, and DoubleCheck makes them receive the same holder;
        // without it, each would get its own holder.
        this.accountNameDecoratorProvider = DoubleCheck.provider(SynthesisExecutorDecoratorFactory.create(accountNameModule,
            parent.sharedMainThreadExecutorProvider()));
      }

      @Override
      public void inject(PortfolioActivity activity) {
        MainComponent mainComponent = parent.mainComponent;
        // Base activity fields go in first, then the name controller, the portfolio controller and
        // the helper.
        parent.injectGreenActivity(activity);
        PortfolioActivityInjector.injectAccountNameController(activity, createModifyAccountNameController());
        // The selection interactor writes into the root's in-memory repository, so the portfolio
        // picked in the activity is the one every tab child reads.
        PortfolioActivityInjector.injectPortfolioInfrastructure(activity, new PortfolioAccountController(new PortfolioSelectionInteractor(
            parent.portfolioInMemoryProvider.get(), new PortfolioPresenter(PortfolioServiceFactory.provideService(portfolioModule)))));
        PortfolioActivityInjector.injectHelper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getHelper()));
      }

      public final ModifyAccountNameViewController createModifyAccountNameController() {
        MainComponent mainComponent = parent.mainComponent;
        // The controller receives analytics both as a factory argument and, on the next line, as
        // an injected field, each from its own getAnalytics call.
        ModifyAccountNameViewController controller = ModifyAccountNameViewControllerFactory.create(createAccountNamePresenter(),
            accountNameDecoratorProvider.get(), Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        fr.lorveto.android.common.account.name.AnalyticsInjector.injectAnalytics(controller, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        return controller;
      }

      public final AccountNamePresenter createAccountNamePresenter() {
        MainComponent mainComponent = parent.mainComponent;
        // The name service combines the executor, an interactor over the update repository and a
        // second accounts interactor, the error provider, the unique string list and the name view
        // reached through this child's decorator.
        return SynthesisAccountNameServiceFactory.provideAccountNameService(accountNameModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
            SynthesisInteractorFactory.provideInteractor(accountNameModule, createAccountUpdateRepository(), createAccountsInteractor2()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
            Preconditions.checkNotNullFromComponent(mainComponent.getUniqueStringList()),
            SynthesisAccountNameFactory.provideAccountName(accountNameModule, accountNameDecoratorProvider.get()));
      }

      public final AccountUpdateRepository createAccountUpdateRepository() {
        MainComponent mainComponent = parent.mainComponent;
        // The main component's feature flag and two repositories, one over the aggregation account
        // service and one for renaming, are passed to the factory; the factory picks between them.
        return ComptesRepositoryFactory.provideAccountUpdateRepository(aggregationModule, mainComponent.isFeatureEnabled(),
            BudgetInsightHttpFactory.provideAccountRepository(aggregationModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())),
            ModifyAccountNameRepositoryFactory2.provide(modifyAccountNameModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())));
      }

      public final AccountsInteractor2 createAccountsInteractor2() {
        MainComponent mainComponent = parent.mainComponent;
        // A new interactor on each call, from the root's shared and terms repositories, the
        // session store and an interactor built with a new AccountInteractorModule.
        // InteractorFactory is written out in full because its simple name is not imported.
        return AccountInteractorFactory2.provideInteractor(parent.createSharedRepository(), parent.createTermsRepository(),
            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
            net.norvemex.mescomptes.account.InteractorFactory.provideInteractor(new AccountInteractorModule(),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())));
      }
    }

    /**
     * Synthesis tab: the securities of the portfolio and the value details sheet.
     */
    public static final class SynthesisComponentImpl implements ActionValueListener {
      /**
       * A child made for each synthesis fragment; the fragment's four modules are kept for use in
       * onActionValueSelected.
       */
      public final PortfolioComponentImpl parent;

      public final SynthesisPresenter portfolioSynthesisModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public final GlobalErrorMessageHolder emptyListMessageModule;

      public final PortfolioDetailsViewHolder valueDetailsModule;

      public final SynthesisRepositoryFactory synthesisRepositoryModule;

      public final HubSavingsRepositoryModule hubSavingsModule;

      public SynthesisComponentImpl(PortfolioComponentImpl parent, SynthesisPresenter portfolioSynthesisModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule,
              PortfolioDetailsViewHolder valueDetailsModule) {
        this.parent = parent;
        this.portfolioSynthesisModule = portfolioSynthesisModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
        this.emptyListMessageModule = emptyListMessageModule;
        this.valueDetailsModule = valueDetailsModule;
        // Created per child with no arguments; the fragment provides neither.
        this.synthesisRepositoryModule = new SynthesisRepositoryFactory();
        this.hubSavingsModule = new HubSavingsRepositoryModule();
      }

      @Override
      public void onActionValueSelected(PortfolioSynthesisFragment fragment) {
        MainComponent mainComponent = parent.mainComponent;
        // Fragment base fields first, then the feature flipper, the synthesis controller and the
        // value details controller.
        parent.injectPasswordVerifyingFragment(fragment);
        SynthesisActivityInjector.injectFeatureFlipper(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        SynthesisActivityInjector.injectSynthesisInfrastructure(fragment, new PortfolioSynthesisController(createSynthesisInteractor()));
        // The details controller is independent of the synthesis interactor: it uses only the
        // details sheet, the resources and the endpoint resolver.
        SynthesisActivityInjector.injectDetailsInfrastructure(fragment, new ValueDetailsController(new ValueDetailsInteractor(
            new ValueDetailsPresenter(PortfolioDetailsFactory.provideDetails(valueDetailsModule),
                Preconditions.checkNotNullFromComponent(mainComponent.getResources())),
            Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()))));
      }

      public final PortfolioSynthesisInteractor createSynthesisInteractor() {
        MainComponent mainComponent = parent.mainComponent;
        // Resources are read once and shared by the view model transformer, the sort labels and
        // the empty portfolio presenter.
        Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        // The root's filter state goes to both the synthesis repository and the interactor, and
        // both receive the same object. A sort saved by the filter screen is therefore seen by
        // both the request and the display. The selected portfolio also comes from the root.
        return new PortfolioSynthesisInteractor(parent.createAccountsInteractor(),
            new PortfolioSynthesisPresenter(SynthesisFactory.provideSynthesis(portfolioSynthesisModule),
                new PortfolioSynthesisViewModelTransformer(resources, new ResourceLoader(), new CurrencyFormatter(), new PercentFormatter(),
                    new PortfolioSortLabels(resources), new AccountNumberMasker())),
            HubSavingsRepositoryFactory.provideRepository(hubSavingsModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSource()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())),
            SynthesisInfrastructureFactory.provideSynthesisInfrastructure(synthesisRepositoryModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                parent.filterStateProvider.get(), new ErrorMessageRepository()),
            parent.filterStateProvider.get(), parent.portfolioInMemoryProvider.get(),
            parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
            parent.createTechnicalMessageInteractor(globalErrorMessageViewModule),
            new EmptyPortfolioInteractor(new EmptyPortfolioPresenter(parent.createEmptyListView(emptyListMessageModule), resources)));
      }
    }

    /**
     * Synthesis filter screen: the sort of the synthesis list, kept in the root's filter state.
     */
    public static final class FilterComponentImpl implements FilterActivityHook {
      /**
       * A child for the filter screen, holding the screen's filter holder.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioSynthesisFilterHolder module;

      public FilterComponentImpl(PortfolioComponentImpl parent, PortfolioSynthesisFilterHolder module) {
        this.parent = parent;
        this.module = module;
      }

      @Override
      public void bindTo(PortfolioSynthesisFilterActivity activity) {
        // The filter screen is an activity, so it gets the green activity base fields, not the
        // fragment ones.
        parent.injectGreenActivity(activity);
        // The filter interactor writes into the root's filter state, the object the synthesis
        // child reads.
        PortfolioSynthesisFilterActivityInjector.injectFilterInfrastructure(activity, new PortfolioSynthesisFilterController(
            new PortfolioSynthesisFilterInteractor(parent.filterStateProvider.get(),
                new PortfolioSynthesisFilterPresenter(PortfolioFilterFactory.provideFilter(module),
                    new PortfolioSortLabels(Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()))))));
      }
    }

    /**
     * Orders tab: the portfolio's pending and past orders.
     */
    public static final class OrdersComponentImpl implements OrderActionListener {
      /**
       * A child for the orders tab, keeping the fragment's orders module and the two error areas.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioOrdersModule portfolioOrdersModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public final GlobalErrorMessageHolder emptyListMessageModule;

      public OrdersComponentImpl(PortfolioComponentImpl parent, PortfolioOrdersModule portfolioOrdersModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule) {
        this.parent = parent;
        this.portfolioOrdersModule = portfolioOrdersModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
        this.emptyListMessageModule = emptyListMessageModule;
      }

      @Override
      public void onOrderSelected(PortfolioOrdersFragment fragment) {
        MainComponent mainComponent = parent.mainComponent;
        // Resources are read once for the list presenter and the empty list presenter.
        Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        parent.injectPasswordVerifyingFragment(fragment);
        // The technical message interactor comes before the functional one here, the reverse of
        // the other tabs, because PortfolioOrdersInteractor's constructor order requires it. The
        // root's cancel form is the last argument.
        PortfolioOrderFragmentInjector.injectOrdersInfrastructure(fragment, new OrderActionsDelegate(new PortfolioOrdersInteractor(
            parent.createAccountsInteractor(),
            OrdersFactory.provideOrders(portfolioOrdersModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new OrderStatusBuilder(),
                new ErrorMessageRepository()),
            new OrderListPresenter(OrdersRepositoryFactory.provideOrdersRepository(portfolioOrdersModule), resources, new DateFormatter()),
            parent.portfolioInMemoryProvider.get(), parent.createTechnicalMessageInteractor(globalErrorMessageViewModule),
            parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
            new EmptyOrderListInteractor(new EmptyOrderListPresenter(parent.createEmptyListView(emptyListMessageModule), resources)),
            parent.cancelOrderFormProvider.get())));
      }
    }

    /**
     * Order detail screen, from which an order can be cancelled.
     */
    public static final class OrderDetailComponentImpl implements PortfolioOrderDetailInjector {
      /**
       * A child for the order detail screen, holding the screen's module and error views.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioOrderDetailModule portfolioOrderDetailsModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public OrderDetailComponentImpl(PortfolioComponentImpl parent, PortfolioOrderDetailModule portfolioOrderDetailsModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        this.parent = parent;
        this.portfolioOrderDetailsModule = portfolioOrderDetailsModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
      }

      @Override
      public void inject(PortfolioOrderDetailActivity activity) {
        MainComponent mainComponent = parent.mainComponent;
        parent.injectGreenActivity(activity);
        // The interactor gets the repository, the root's cancel form and selected portfolio, the
        // reference and status builders, the presenter, then the functional and technical message
        // interactors.
        PortfolioOrderDetailActivityInjector.injectInfrastructure(activity, new OrderDetailActions(new OrderDetailInteractor(
            OrderDetailRepositoryFactory.provideOrderDetailRepository(portfolioOrderDetailsModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new ErrorMessageRepository()),
            parent.cancelOrderFormProvider.get(), parent.portfolioInMemoryProvider.get(), new OrderReferenceTypeBuilder(),
            new OrderStatusBuilder(), createPresenter(), parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
            parent.createTechnicalMessageInteractor(globalErrorMessageViewModule))));
      }

      public final OrderDetailPresenter createPresenter() {
        Resources resources = Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources());
        // Each transformer is built once per presenter and shared by the builders that take it.
        // The detail builder gets only the date-time transformer, and the view model builder gets
        // both.
        LocalDateFromEpochTransformer dateTransformer = OrderDetailDateTransformerFactory.provideDateTransformer(portfolioOrderDetailsModule);
        LocalDateTimeFromEpochTransformer dateTimeTransformer = OrderDetailDateTimeTransformerFactory.provideDateTimeTransformer(portfolioOrderDetailsModule);
        return new OrderDetailPresenter(OrderDetailInfrastructureFactory.provideOrderDetailInfrastructure(portfolioOrderDetailsModule),
            new OrderHeaderBuilder(resources, new OrderStatusLabelFormatter(resources), new AccountNumberMasker()),
            new OrderDetailBuilder(resources, dateTimeTransformer, new DateFormatter(),
                new OrderDetailItemsBuilder(resources, dateTransformer, new OrderAmountFormatter2(), new StatusCurrencyFormatter(),
                    new OrderStatusLabels(resources), new DateFormatter())),
            new OrderDetailViewModelBuilder(resources, dateTransformer, dateTimeTransformer, new DateFormatter()),
            new OrderSideLabelBuilder(resources), new FeesSectionBuilder(new FeesAmountBuilder(resources)));
      }
    }

    /**
     * Movement detail screen.
     */
    public static final class MovementDetailComponentImpl implements DetailActivityCallback {
      /**
       * A child for the movement detail screen, holding the screen's module and error views.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioMovementDetailModule portfolioMovementDetailModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public MovementDetailComponentImpl(PortfolioComponentImpl parent, PortfolioMovementDetailModule portfolioMovementDetailModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        this.parent = parent;
        this.portfolioMovementDetailModule = portfolioMovementDetailModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
      }

      @Override
      public void showDetail(PortfolioMovementDetailActivity activity) {
        MainComponent mainComponent = parent.mainComponent;
        parent.injectGreenActivity(activity);
        // One date transformer is shared by the movement repository and the history repository
        // built below.
        LocalDateFromEpochTransformer dateTransformer = MovementDetailDateTransformerFactory.provideDateTransformer(portfolioMovementDetailModule);
        // The movement detail interactor gets its presenter, the root's selected portfolio, a new
        // accounts interactor, both repositories and the two message interactors.
        PortfolioMovementDetailActivityInjector.injectMovementDetailInfrastructure(activity, new MovementDetailRefresher(new MovementDetailInteractor(
            new PortfolioMovementDetailPresenter(MovementDetailInfrastructureFactory.provideMovementDetailInfrastructure(portfolioMovementDetailModule),
                new DateFormatter(), new CurrencyFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                new AccountNumberMasker()),
            parent.portfolioInMemoryProvider.get(), parent.createAccountsInteractor(),
            MovementDetailRepositoryFactory.provideMovementDetailRepository(portfolioMovementDetailModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), dateTransformer, new ErrorMessageRepository()),
            MovementDetailHistoryRepositoryFactory.provideMovementHistoryRepository(portfolioMovementDetailModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), dateTransformer, new ErrorMessageRepository()),
            parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
            parent.createTechnicalMessageInteractor(globalErrorMessageViewModule))));
      }
    }

    /**
     * Movements tab: the portfolio's movement history.
     */
    public static final class MovementComponentImpl implements FragmentCallback {
      /**
       * A child for the movements tab, holding the fragment's module, error views and empty list
       * holder.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioMovementHistoryRepositoryProvider portfolioMovementModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public final GlobalErrorMessageHolder emptyListMessageModule;

      public MovementComponentImpl(PortfolioComponentImpl parent, PortfolioMovementHistoryRepositoryProvider portfolioMovementModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule) {
        this.parent = parent;
        this.portfolioMovementModule = portfolioMovementModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
        this.emptyListMessageModule = emptyListMessageModule;
      }

      @Override
      public void onFragmentReady(PortfolioMovementFragment fragment) {
        MainComponent mainComponent = parent.mainComponent;
        Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        // Fragment base fields go in before the history controller.
        parent.injectPasswordVerifyingFragment(fragment);
        // The history interactor gets the repository, an accounts interactor, the root's selected
        // portfolio, the presenter and three message paths. The third path is the empty list area,
        // shown through AnyMovementErrorPresenter.
        PortfolioMovementFragmentInjector.injectMovementHistoryInfrastructure(fragment, new MovementHistoryController(new MovementHistoryInteractor(
            MovementHistoryRepositoryFactory.provideMovementHistoryRepository(portfolioMovementModule,
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new ErrorMessageRepository()),
            parent.createAccountsInteractor(), parent.portfolioInMemoryProvider.get(),
            new MovementHistoryPresenter(MovementHistoryInfrastructureFactory.provideMovementHistoryInfrastructure(portfolioMovementModule),
                new DateFormatter(), resources),
            parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
            parent.createTechnicalMessageInteractor(globalErrorMessageViewModule),
            new AnyMovementErrorInteractor(new AnyMovementErrorPresenter(parent.createEmptyListView(emptyListMessageModule), resources)))));
      }
    }

    /**
     * Distribution tab: the portfolio's breakdown chart.
     */
    public static final class DistributionComponentImpl implements DistributionListener {
      /**
       * A child for the distribution tab, holding the fragment's module, error views and empty
       * list holder.
       */
      public final PortfolioComponentImpl parent;

      public final PortfolioDistributionProvider portfolioDistributionModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public final GlobalErrorMessageHolder emptyListMessageModule;

      public DistributionComponentImpl(PortfolioComponentImpl parent, PortfolioDistributionProvider portfolioDistributionModule,
              GlobalErrorMessageViews globalErrorMessageViewModule, GlobalErrorMessageHolder emptyListMessageModule) {
        this.parent = parent;
        this.portfolioDistributionModule = portfolioDistributionModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
        this.emptyListMessageModule = emptyListMessageModule;
      }

      @Override
      public void inject(PortfolioDistributionFragment fragment) {
        MainComponent mainComponent = parent.mainComponent;
        Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        parent.injectPasswordVerifyingFragment(fragment);
        // The distribution uses the same empty portfolio interactor type as the synthesis tab,
        // built on this fragment's empty list holder.
        PortfolioDistributionFragmentInjector.injectDistributionInfrastructure(fragment, new PortfolioDistributionRefresher(
            new PortfolioDistributionInteractor(
                DistributionFactory.provideDistribution(portfolioDistributionModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new ErrorMessageRepository()),
                new DistributionChartPresenter(DistributionServiceFactory.provideDistributionService(portfolioDistributionModule), resources),
                parent.createAccountsInteractor(), parent.portfolioInMemoryProvider.get(),
                parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
                parent.createTechnicalMessageInteractor(globalErrorMessageViewModule),
                new EmptyPortfolioInteractor(new EmptyPortfolioPresenter(parent.createEmptyListView(emptyListMessageModule), resources)))));
      }
    }

    /**
     * Second cancellation step: sends the cancellation of the order held in the root's form.
     */
    public static final class CancelValidateComponentImpl implements ValidateOrderCancellationComponent {
      /**
       * A child for the second cancellation step, holding the screen's module and error views.
       */
      public final PortfolioComponentImpl parent;

      public final ValidateOrderCancellationModule validateOrderCancellationModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public CancelValidateComponentImpl(PortfolioComponentImpl parent, ValidateOrderCancellationModule validateOrderCancellationModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        this.parent = parent;
        this.validateOrderCancellationModule = validateOrderCancellationModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
      }

      @Override
      public void inject(ValidateOrderCancellationActivity activity) {
        MainComponent mainComponent = parent.mainComponent;
        parent.injectGreenActivity(activity);
        // The interactor sends the order found in the root's cancel form. If the init step ran
        // under another root, this form is a different object.
        ValidateOrderCancellationMembersInjector.injectValidationService(activity, new ValidateOrderCancellationController(
            new ValidateOrderCancellationInteractor(
                OrderCancelValidateRepositoryFactory.provideOrderCancelValidateRepository(validateOrderCancellationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    OrderCancelValidateDateTimeTransformerFactory.provideValidateDateTimeTransformer(validateOrderCancellationModule),
                    new ErrorMessageRepository()),
                parent.cancelOrderFormProvider.get(),
                new ValidateOrderCancellationPresenter(
                    OrderCancelValidateInfrastructureFactory.provideOrderCancelValidateInfrastructure(validateOrderCancellationModule),
                    new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources())),
                parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
                parent.createTechnicalMessageInteractor(globalErrorMessageViewModule))));
      }
    }

    /**
     * First cancellation step: loads the order held in the root's form.
     */
    public static final class CancelOrderComponentImpl implements CancelOrderInitializationListener {
      /**
       * A child for the first cancellation step, holding the screen's module and error views.
       */
      public final PortfolioComponentImpl parent;

      public final CancelOrderInitModule initCancelOrderModule;

      public final GlobalErrorMessageViews globalErrorMessageViewModule;

      public CancelOrderComponentImpl(PortfolioComponentImpl parent, CancelOrderInitModule initCancelOrderModule,
              GlobalErrorMessageViews globalErrorMessageViewModule) {
        this.parent = parent;
        this.initCancelOrderModule = initCancelOrderModule;
        this.globalErrorMessageViewModule = globalErrorMessageViewModule;
      }

      @Override
      public void onCancelOrderInitialized(CancelOrderInitializationActivity cancelOrderInitializationActivity) {
        MainComponent mainComponent = parent.mainComponent;
        // Resources are read once and given to the three view builders of the init presenter.
        Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
        parent.injectGreenActivity(cancelOrderInitializationActivity);
        // The init repository gets both a date and a date-time transformer from the module. The
        // interactor fills or reads the root's cancel form, which the validate step later uses.
        CancelOrderInitializationMembersInjector.injectCancelService(cancelOrderInitializationActivity, new OrderCancelInitController(
            new InitCancelOrderInteractor(
                OrderCancelInitRepositoryFactory.provideOrderCancelInitRepository(initCancelOrderModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    OrderCancelInitDateTransformerFactory.provideDateTransformer(initCancelOrderModule),
                    OrderCancelInitDateTimeTransformerFactory.provideDateTimeTransformer(initCancelOrderModule),
                    new ErrorMessageRepository()),
                parent.cancelOrderFormProvider.get(),
                new InitCancelOrderPresenter(OrderCancelInitInfrastructureFactory.provideOrderCancelInitInfrastructure(initCancelOrderModule),
                    new CancelOrderInitMapper(new DateFormatter(), resources, new AccountNumberMasker()),
                    new InitCancelOrderFundsViewModelBuilder(new DateFormatter(), resources, new AccountNumberMasker()),
                    new OrderCancelInitFormatter(new DateFormatter(), resources, new AccountNumberMasker())),
                parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
                parent.createTechnicalMessageInteractor(globalErrorMessageViewModule))));
      }
    }

    /**
     * The order mask flow (mask, offers book, account choice, summary, fees, appropriateness,
     * confirmation). BetterOrderMaskActivity puts a new one in the scope manager for each order, so
     * the order being typed (mask data, input and selected values) is held here and shared by all
     * the flow's screens; the portfolio chosen comes from the root.
     */
    public static final class OrderMaskComponentImpl implements OrderMaskModuleFactory {
      /**
       * The mask child. Its four providers are created with it, so they hold one order; a new
       * child starts over.
       */
      public final PortfolioComponentImpl parent;

      public final OrderMaskRepositoryModule orderMaskRepositoryModule;

      public final OrderMaskHeaderRepositoryModule orderMaskHeaderRepositoryModule;

      public final OrderSummaryProvider orderSummaryModule;

      public final Provider<OrderMaskData> orderMaskDataProvider;

      public final Provider<OrderMaskInput> orderMaskInputProvider;

      public final Provider<OrderMaskValues> orderMaskValuesProvider;

      public final Provider<PdfDocumentsRepository> pdfDocumentsProvider;

      public OrderMaskComponentImpl(PortfolioComponentImpl parent) {
        this.parent = parent;
        // The three modules are created per mask child; the screens provide only their view
        // modules.
        this.orderMaskRepositoryModule = new OrderMaskRepositoryModule();
        this.orderMaskHeaderRepositoryModule = new OrderMaskHeaderRepositoryModule();
        this.orderSummaryModule = new OrderSummaryProvider();
        // DoubleCheck keeps one mask data, input, values and PDF repository for this child. The
        // mask, account choice, summary, fees, appropriateness and confirmation screens of one
        // order therefore read and write the same objects.
        this.orderMaskDataProvider = DoubleCheck.provider(ProvideMaskRepositoryFactory.create(orderMaskRepositoryModule));
        this.orderMaskInputProvider = DoubleCheck.provider(ProvideLocalRepositoryFactory.create(orderMaskRepositoryModule));
        this.orderMaskValuesProvider = DoubleCheck.provider(ProvideCacheRepositoryFactory.create(orderMaskRepositoryModule));
        this.pdfDocumentsProvider = DoubleCheck.provider(ProvideAppropriatenessRepositoryFactory.create(orderMaskRepositoryModule));
      }

      @Override
      public OrderConfirmScreen createOrderConfirmScreen(final OrderConfirmModule orderConfirmModule,
              final GlobalErrorMessageViews globalErrorMessageModule) {
        Preconditions.checkNotNull(orderConfirmModule);
        Preconditions.checkNotNull(globalErrorMessageModule);
        // An anonymous injector that captures the two final arguments. Each inject builds a new
        // interactor over the mask child's data and a new summary repository.
        return new OrderConfirmScreen() {
          @Override
          public void inject(OrderConfirmActivity activity) {
            MainComponent mainComponent = parent.mainComponent;
            // The green activity base fields go in first, as on the other screens.
            parent.injectGreenActivity(activity);
            // The confirm repository takes three confirm builders (buy, funds, sell) and the
            // summary repository. The interactor also gets the order's mask data and a new
            // accounts interactor.
            OrderConfirmActivityInjector.injectInfrastructure(activity, new OrderConfirmInteractorBridge(new OrderConfirmInteractor(
                OrderConfirmRepositoryFactory.provideOrderConfirmRepository(orderConfirmModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), createOrderSummaryRepository(),
                    new BuySecuritiesConfirmBuilder(), new FundsConfirmBuilder(), new SellSecuritiesConfirmBuilder(),
                    ProvideLocalDateTimeTransformerFactory.provideLocalDateTimeTransformer(orderSummaryModule), new ErrorMessageRepository()),
                new OrderConfirmPresenter(OrderConfirmInfrastructureFactory.provideOrderConfirmInfrastructure(orderConfirmModule),
                    new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources())),
                orderMaskDataProvider.get(), parent.createAccountsInteractor(),
                parent.createFunctionalMessageInteractor(globalErrorMessageModule),
                parent.createTechnicalMessageInteractor(globalErrorMessageModule))));
          }
        };
      }

      @Override
      public OrderSummaryFeesDetailsInjector createFeesDetailsScreen(final FeesDetailsPresenter orderFeesDetailsModule,
              final GlobalErrorMessageViews globalErrorMessageModule) {
        // Only the technical message path is wired for this screen; no functional interactor is
        // built.
        Preconditions.checkNotNull(orderFeesDetailsModule);
        Preconditions.checkNotNull(globalErrorMessageModule);
        return new OrderSummaryFeesDetailsInjector() {
          @Override
          public void inject(OrderSummaryFeesDetailsActivity activity) {
            parent.injectGreenActivity(activity);
            // The fees repository reads the order's mask data and the summary repository.
            OrderSummaryFeesDetailsActivityInjector.injectFeesDetailsInfrastructure(activity, new FeesDetailsLoader(new FeesDetailsInteractor(
                new FeesDetailsRepository(orderMaskDataProvider.get(), createOrderSummaryRepository()),
                new FeesDetailsViewModelMapper(ProvideFeesDetailsStoreFactory.provideFeesDetailsStore(orderFeesDetailsModule),
                    Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources())),
                parent.createTechnicalMessageInteractor(globalErrorMessageModule))));
          }
        };
      }

      @Override
      public OrderAppropriatenessInjector createAppropriatenessScreen(final AppropriatenessViewHolder appropriatenessModule,
              final GlobalErrorMessageViews globalErrorMessageModule) {
        Preconditions.checkNotNull(appropriatenessModule);
        Preconditions.checkNotNull(globalErrorMessageModule);
        // The appropriateness screen is the only one in this file that reads pdfDocumentsProvider,
        // so the documents it loads stay in this mask child.
        return new OrderAppropriatenessInjector() {
          @Override
          public void inject(OrderAppropriatenessActivity activity) {
            MainComponent mainComponent = parent.mainComponent;
            parent.injectGreenActivity(activity);
            // The repository combines the order's mask data, a new summary repository, the session
            // store and the data source factory.
            OrderAppropriatenessActivityInjector.injectInfrastructure(activity, new AppropriatenessController(new AppropriatenessInteractor(
                new AppropriatenessRepository(orderMaskDataProvider.get(), createOrderSummaryRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory())),
                pdfDocumentsProvider.get(),
                new AppropriatenessPresenter(ProvideAppropriatenessStoreFactory.provideAppropriatenessStore(appropriatenessModule),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources())),
                parent.createTechnicalMessageInteractor(globalErrorMessageModule))));
          }
        };
      }

      @Override
      public OffersBookInjector createOffersBookScreen(final OffersBookModule betterOffersBookModule) {
        Preconditions.checkNotNull(betterOffersBookModule);
        // Takes no error views: the offers book controller gets only its presenter, a new header
        // repository and the order's mask data.
        return new OffersBookInjector() {
          @Override
          public void inject(BetterOffersBookActivity activity) {
            parent.injectGreenActivity(activity);
            BetterOffersBookActivityInjector.injectOffersBookInfrastructure(activity, new BetterOffersBookController(new OffersBookInteractor(
                new BetterOffersBookPresenter(ProvideOffersBookFactory.provideOffersBook(betterOffersBookModule)),
                createOrderMaskHeaderRepository(), orderMaskDataProvider.get())));
          }
        };
      }

      @Override
      public OrderSummaryComponent createOrderSummaryScreen(final SummaryViewHolder orderSummaryModule,
              final GlobalErrorMessageViews globalErrorMessageModule) {
        Preconditions.checkNotNull(orderSummaryModule);
        Preconditions.checkNotNull(globalErrorMessageModule);
        // Inside inject, orderSummaryModule means the SummaryViewHolder parameter, not the field
        // of the same name. createOrderSummaryRepository still uses the field.
        return new OrderSummaryComponent() {
          @Override
          public void inject(OrderSummaryActivity activity) {
            parent.injectGreenActivity(activity);
            // The security, funds and bonds request builders each receive the same data, input and
            // values objects. Whichever one the interactor uses reads the order as typed in the
            // mask.
            OrderSummaryActivityInjector.injectInfrastructure(activity, new OrderSummaryController(new OrderSummaryInteractor(
                createOrderSummaryRepository(), orderMaskDataProvider.get(), createOrderSummaryPresenter(orderSummaryModule),
                new OrderSummarySecurityRequestBuilder(orderMaskDataProvider.get(), orderMaskInputProvider.get(), orderMaskValuesProvider.get()),
                new OrderSummaryFundsRequestBuilder(orderMaskDataProvider.get(), orderMaskInputProvider.get(), orderMaskValuesProvider.get()),
                new OrderSummaryBondsRequestBuilder(orderMaskDataProvider.get(), orderMaskInputProvider.get(), orderMaskValuesProvider.get()),
                parent.createFunctionalMessageInteractor(globalErrorMessageModule),
                parent.createTechnicalMessageInteractor(globalErrorMessageModule))));
          }
        };
      }

      @Override
      public ChooseAccountView createChooseAccountScreen(final ChooseAccountModule chooseAccountModule) {
        Preconditions.checkNotNull(chooseAccountModule);
        // The account choice interactor writes into the child's input, so the account picked here
        // is the one the mask and summary use.
        return new ChooseAccountView() {
          @Override
          public void bindView(ChooseAccountActivity activity) {
            parent.injectGreenActivity(activity);
            // The chooseaccount AccountStatementPresenter is written out in full because a
            // different AccountStatementPresenter from the mask package is imported.
            ChooseAccountActivityInjector.injectAccountInfrastructure(activity, new ChooseAccountPresenter(new SelectAccountInteractor(
                orderMaskDataProvider.get(), orderMaskInputProvider.get(),
                new fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountStatementPresenter(
                    ProvideChooseAccountFactory.provideChooseAccount(chooseAccountModule),
                    Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources()), new AccountNumberMasker()))));
          }
        };
      }

      @Override
      public OrderMaskInjector createOrderMaskScreen(final OrderMaskModule orderMaskModule,
              final HeaderInformationModule headerInformationModule,
              final DirectionOfNegotiationModule directionOfNegotiationModule, final MyOrderModule myOrderModule,
              final OrderMaskFieldsModule orderMaskViewModule, final MessageDisclaimerModule disclaimerModule,
              final LegalDocumentsModule legalDocumentsModule, final GlobalErrorMessageViews globalErrorMessageViewModule) {
        // Eight modules are checked one by one; any null throws NullPointerException before the
        // injector is returned.
        Preconditions.checkNotNull(orderMaskModule);
        Preconditions.checkNotNull(headerInformationModule);
        Preconditions.checkNotNull(directionOfNegotiationModule);
        Preconditions.checkNotNull(myOrderModule);
        Preconditions.checkNotNull(orderMaskViewModule);
        Preconditions.checkNotNull(disclaimerModule);
        Preconditions.checkNotNull(legalDocumentsModule);
        Preconditions.checkNotNull(globalErrorMessageViewModule);
        return new OrderMaskInjector() {
          @Override
          public void inject(BetterOrderMaskActivity activity) {
            MainComponent mainComponent = parent.mainComponent;
            Resources resources = Preconditions.checkNotNullFromComponent(mainComponent.getResources());
            // The child's mask data is read once and given to every interactor built below.
            OrderMaskData orderMaskData = orderMaskDataProvider.get();
            // One technical message interactor is shared by the order type, request, mask, date
            // and aggregate interactors, so all their technical errors go through the same
            // dismissable area.
            DismissInteractor technicalMessageInteractor = parent.createTechnicalMessageInteractor(globalErrorMessageViewModule);
            // The header interactor serves both the mask presenter and the header presenter, and
            // one negotiation place, order and order type interactor serve the mask presenter,
            // the aggregate interactor and the screen's controllers, as one screen's state.
            OrderMaskHeaderInteractor headerInteractor = new OrderMaskHeaderInteractor(
                new HeaderInformationPresenter(ProvideHeaderInformationFactory.provideHeaderInformation(headerInformationModule), resources,
                    new DateFormatter(), new TimeZoneNameProvider()),
                createOrderMaskHeaderRepository(), orderMaskData, new DateFormatter());
            NegotiationPlaceInteractor negotiationPlaceInteractor = new NegotiationPlaceInteractor(
                new NegotiationPlacePresenter(ProvideViewEventsFactory.provideViewEvents(orderMaskModule)), orderMaskData);
            MyOrderInteractor myOrderInteractor = new MyOrderInteractor(orderMaskValuesProvider.get(), orderMaskData,
                new MyOrderPresenter(ProvideMyOrderFactory.provideMyOrder(myOrderModule), resources));
            OrderTypeInteractor orderTypeInteractor = new OrderTypeInteractor(orderMaskData, orderMaskValuesProvider.get(),
                new OrderTypePresenter(ProvideViewFactory.provideView(orderMaskViewModule)), technicalMessageInteractor);
            // The aggregate interactor takes the child's input, the root's selected portfolio and
            // each part interactor. The functional message interactor is built only once, inside
            // the request interactor.
            OrderMaskInteractor2 orderMaskInteractor = new OrderMaskInteractor2(orderMaskInputProvider.get(), parent.portfolioInMemoryProvider.get(),
                new OrderMaskRequestInteractor(
                    ProvideViewRepositoryFactory.provideViewRepository(orderMaskModule,
                        Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                        Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                        Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new ErrorMessageRepository()),
                    orderMaskInputProvider.get(), parent.createFunctionalMessageInteractor(globalErrorMessageViewModule),
                    technicalMessageInteractor),
                new LoadersInteractor(new LoaderPresenter(ProvideLoaderFactory.provideLoader(orderMaskViewModule))),
                new SelectedValueInteractor(orderMaskInputProvider.get()), myOrderInteractor, negotiationPlaceInteractor,
                new OrderMaskInteractor(orderMaskData,
                    new AccountStatementPresenter(ProvideViewHolderFactory.provideViewHolder(orderMaskModule),
                        new AccountStatementViewModelBuilder(new AccountNumberMasker(), resources)),
                    technicalMessageInteractor),
                new DirectionOfNegotiationInteractor(
                    new DirectionOfNegotiationPresenter(ProvideDirectionOfNegotiationFactory.provideDirectionOfNegotiation(directionOfNegotiationModule)),
                    orderMaskInputProvider.get()),
                parent.createAccountsInteractor(), orderTypeInteractor,
                new OrderMaskDateInteractor(orderMaskValuesProvider.get(), orderMaskData,
                    new OrderDatePresenter(ProvideSecondViewFactory.provideSecondView(orderMaskViewModule), new DateFormatter()),
                    new DateFormatter(), technicalMessageInteractor),
                new MessageDisclaimerInteractor(new MessageDisclaimerPresenter(ProvideMessageDisclaimerFactory.provideMessageDisclaimer(disclaimerModule)),
                    orderMaskData),
                new OrderMaskHandlerInteractor(orderMaskData),
                new LegalDocumentsInteractor(new LegalDocumentsPresenter(ProvideLegalDocumentsFactory.provideLegalDocuments(legalDocumentsModule))),
                technicalMessageInteractor);
            // The graph above is built from the modules and this child's providers only. Base
            // fields go in next, then the four mask fields.
            parent.injectGreenActivity(activity);
            BetterOrderMaskActivityInjector.injectOrderMaskInfrastructure(activity,
                new OrderMaskPresenter(orderMaskInteractor, headerInteractor, negotiationPlaceInteractor, new DateFormatter()));
            BetterOrderMaskActivityInjector.injectHeaderInformation(activity, new HeaderInformationIsinPresenter(headerInteractor));
            BetterOrderMaskActivityInjector.injectMyOrder(activity, new MyOrderController(myOrderInteractor));
            BetterOrderMaskActivityInjector.injectOrderTypeField(activity, new LimitFieldController(orderTypeInteractor));
          }
        };
      }

      public final OrderMaskHeaderRepository createOrderMaskHeaderRepository() {
        MainComponent mainComponent = parent.mainComponent;
        // A new header repository on each call; the mask screen and the offers book each build
        // their own.
        return ProvideNetworkRepositoryFactory.provideNetworkRepository(orderMaskHeaderRepositoryModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
      }

      /**
       * The summary repository keeps the validated summary in the cache manager, where the fees,
       * appropriateness and confirmation screens read it back.
       */
      public final OrderSummaryRepository createOrderSummaryRepository() {
        MainComponent mainComponent = parent.mainComponent;
        // One date transformer is shared by the limit, fund and plain summary transformers; the
        // fund transformer also gets a date-time transformer. These come from the
        // OrderSummaryProvider field, not from a screen module.
        LocalDateFromEpochTransformer dateTransformer = ProvideLocalDateTransformerFactory.provideLocalDateTransformer(orderSummaryModule);
        return ProvideSummaryRepositoryFactory.provideSummaryRepository(orderSummaryModule,
            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
            new SecuritiesRequestBuilder(new LocalDateWrapper()), new FundsRequestBuilder(new LocalDateWrapper()),
            new BondsRequestBuilder(new LocalDateWrapper()), new LimitOrderSummaryTransformer(dateTransformer),
            new FundOrderSummaryTransformer(dateTransformer, ProvideLocalDateTimeTransformerFactory.provideLocalDateTimeTransformer(orderSummaryModule)),
            new OrderSummaryTransformer(dateTransformer), new ErrorMessageRepository());
      }

      public final OrderSummaryPresenter createOrderSummaryPresenter(SummaryViewHolder orderSummaryModule) {
        Resources resources = Preconditions.checkNotNullFromComponent(parent.mainComponent.getResources());
        // The stock, fund and plain summary builders each get their own date formatter, nature
        // transformer and masker over the same resources.
        return new OrderSummaryPresenter(ProvideSummaryStoreFactory.provideSummaryStore(orderSummaryModule),
            new StockOrderSummaryBuilder(new DateFormatter(), resources, new OrderNatureTransformer(resources), new AccountNumberMasker()),
            new FundOrderSummaryBuilder(new DateFormatter(), resources, new OrderNatureTransformer(resources), new AccountNumberMasker()),
            new OrderSummaryBuilder(new DateFormatter(), resources, new OrderNatureTransformer(resources), new AccountNumberMasker()),
            new OrderSummaryFeesViewModelBuilder(resources), new DisclaimersBuilder());
      }
    }

    /**
     * Only the main component must be set; the modules have no-argument defaults.
     */
    public static final class Builder {
      /**
       * Public and filled only through mainComponent(); build checks that it is set.
       */
      public MainComponent mainComponent;

      public Builder() {
      }

      public PortfolioComponent2 build() {
        // Throws when mainComponent was never set, so no root is made without one.
        Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
        // The four modules are new on each build, so two roots share none of their state.
        return new PortfolioComponentImpl(new PortfolioFactory(), new AccountModule(), new HomeModule(),
            new DataSourceRepositoryFactory(), mainComponent);
      }

      public Builder mainComponent(MainComponent mainComponentParam) {
        // A null argument throws here, at the call, not later at build.
        this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
        return this;
      }
    }
}
