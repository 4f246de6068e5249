/*
 * Builds the life insurance repositories and the contract data source. Most methods follow one
 * pattern. When DataSourceFactory.getEnabled() is true, the factory creates a generic source from
 * a ServiceEndpoint and a response class. Otherwise a hand-written source is constructed and
 * passed through initForEndpoint. The chosen source is then wrapped, together with the
 * CacheManager and ErrorReporter, in a concrete repository. createSynthesisRepository is the
 * exception: it receives a ready source of the type that createContractInfoDataSource returns.
 */
package fr.lorveto.android.common.lifeinsurance;

import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository;
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationRepository;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.AvanceResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices.FinancialServicesResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.LifeInsuranceMovementResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support.LifeInsuranceMovementDetailSupportResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation.LifeInsuranceMovementDetailTaxationResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.PartialRedemptionResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.RegularPaymentsResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceAdvanceRepository;
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceSynthesisRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RegularPaymentsDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.LifeInsuranceAdvanceDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.LifeInsuranceContractDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.FinancialServicesDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.LifeInsuranceMovementDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.LifeInsuranceMovementDetailSupportDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.LifeInsuranceMovementDetailTaxationSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PartialRedemptionSource;
import fr.lorveto.bellaren.network.repository.bnp.FinancialServicesRepository;
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceMovementDetailSupportRepository;
import fr.lorveto.bellaren.network.repository.bnp.MovementTaxationRepositoryImpl;
import fr.lorveto.bellaren.network.repository.bnp.CachedPaymentsRepository;
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceMovementRepository;
import fr.lorveto.bellaren.network.repository.bnp.PartialRedemptionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class LifeInsuranceRepositoryModule {

    /**
     * Returns a LifeInsuranceAdvanceRepository over the chosen source, the cache and the reporter;
     * no step here keeps or reuses an earlier repository.
     */
    public LifeInsuranceAccountRepository createAdvanceRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        // getEnabled() is evaluated on every call, so the branch is decided each time a repository
        // is created. With true, the factory receives LIFE_INSURANCE_ADVANCES and
        // AvanceResponse.class. With false, a new LifeInsuranceAdvanceDataSource is set up for the
        // same endpoint.
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_ADVANCES, AvanceResponse.class) :
                dataSourceFactory.initForEndpoint(new LifeInsuranceAdvanceDataSource(), ServiceEndpoint.LIFE_INSURANCE_ADVANCES);
        return new LifeInsuranceAdvanceRepository(dataSource, cache, reporter);
    }

    /**
     * Unlike the other builders, this returns the source itself rather than a repository, so it
     * can be passed to createSynthesisRepository. Both branches target
     * LIFE_INSURANCE_INFO_CONTRACT_AV; the flag-off branch builds a new
     * LifeInsuranceContractDataSource.
     */
    public DataSource<String, LifeInsuranceContractResponse> createContractInfoDataSource(DataSourceFactory dataSourceFactory) {
        DataSource<String, LifeInsuranceContractResponse> dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_INFO_CONTRACT_AV, LifeInsuranceContractResponse.class) :
                dataSourceFactory.initForEndpoint(new LifeInsuranceContractDataSource(), ServiceEndpoint.LIFE_INSURANCE_INFO_CONTRACT_AV);
        return dataSource;
    }

    /**
     * Follows the same pattern for LIFE_INSURANCE_FINANCIAL_SERVICES:
     * FinancialServicesResponse.class when the flag is on, or a new FinancialServicesDataSource
     * when it is off. The source is then wrapped in a FinancialServicesRepository.
     */
    public LifeInsuranceDetailRepository createFinancialServicesRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_FINANCIAL_SERVICES, FinancialServicesResponse.class) :
                dataSourceFactory.initForEndpoint(new FinancialServicesDataSource(), ServiceEndpoint.LIFE_INSURANCE_FINANCIAL_SERVICES);
        return new FinancialServicesRepository(dataSource, cache, reporter);
    }

    /**
     * With the flag on, the factory gets the detail support endpoint and
     * LifeInsuranceMovementDetailSupportResponse.class. Otherwise a new
     * LifeInsuranceMovementDetailSupportDataSource is initialised. Either source ends up in a
     * LifeInsuranceMovementDetailSupportRepository.
     */
    public MovementDetailRepository createMovementSupportRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_INFO_MOVEMENT_DETAIL_SUPPORT_AV, LifeInsuranceMovementDetailSupportResponse.class) :
                dataSourceFactory.initForEndpoint(new LifeInsuranceMovementDetailSupportDataSource(), ServiceEndpoint.LIFE_INSURANCE_INFO_MOVEMENT_DETAIL_AV);
        return new LifeInsuranceMovementDetailSupportRepository(dataSource, cache, reporter);
    }

    /**
     * With the flag on, the factory gets the detail taxation endpoint and
     * LifeInsuranceMovementDetailTaxationResponse.class. Otherwise a new
     * LifeInsuranceMovementDetailTaxationSource is initialised. The result is exposed as a
     * TaxationRepository.
     */
    public TaxationRepository createMovementTaxationRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_INFO_MOVEMENT_DETAIL_TAXATION_AV, LifeInsuranceMovementDetailTaxationResponse.class) :
                dataSourceFactory.initForEndpoint(new LifeInsuranceMovementDetailTaxationSource(), ServiceEndpoint.LIFE_INSURANCE_INFO_MOVEMENT_DETAIL_AV);
        return new MovementTaxationRepositoryImpl(dataSource, cache, reporter);
    }

    /**
     * Both branches use LIFE_INSURANCE_INFO_MOVEMENT_AV: LifeInsuranceMovementResponse.class when
     * the flag is on, or a new LifeInsuranceMovementDataSource when it is off. The source is
     * wrapped in a LifeInsuranceMovementRepository.
     */
    public MovementRepository createMovementRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_INFO_MOVEMENT_AV, LifeInsuranceMovementResponse.class) :
                dataSourceFactory.initForEndpoint(new LifeInsuranceMovementDataSource(), ServiceEndpoint.LIFE_INSURANCE_INFO_MOVEMENT_AV);
        return new LifeInsuranceMovementRepository(dataSource, cache, reporter);
    }

    /**
     * The partial redemption repository is returned as a LifeInsurancePaymentRepository. It uses
     * PartialRedemptionResponse.class when the flag is on, or a new PartialRedemptionSource when
     * it is off, both for LIFE_INSURANCE_PARTIAL_REDEMPTION.
     */
    public LifeInsurancePaymentRepository createPartialRedemptionRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.LIFE_INSURANCE_PARTIAL_REDEMPTION, PartialRedemptionResponse.class) :
                dataSourceFactory.initForEndpoint(new PartialRedemptionSource(), ServiceEndpoint.LIFE_INSURANCE_PARTIAL_REDEMPTION);
        return new PartialRedemptionRepository(dataSource, cache, reporter);
    }

    /**
     * Both branches use REGULAR_PAYMENTS: RegularPaymentsResponse.class when the flag is on, or a
     * new RegularPaymentsDataSource when it is off. The source is wrapped in a
     * CachedPaymentsRepository typed as LifeInsuranceRegularPaymentRepository.
     */
    public LifeInsuranceRegularPaymentRepository createRegularPaymentsRepository(DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter reporter) {
        DataSource dataSource = dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.REGULAR_PAYMENTS, RegularPaymentsResponse.class) :
                dataSourceFactory.initForEndpoint(new RegularPaymentsDataSource(), ServiceEndpoint.REGULAR_PAYMENTS);
        return new CachedPaymentsRepository(dataSource, cache, reporter);
    }

    /**
     * No flag check happens here. The given source is used as it is, so the branch that built it
     * was settled wherever that source was created.
     */
    public SynthesisRepository createSynthesisRepository(DataSource<String, LifeInsuranceContractResponse> dataSource, CacheManager cache, ErrorReporter reporter) {
        return new LifeInsuranceSynthesisRepository(dataSource, cache, reporter);
    }

}
