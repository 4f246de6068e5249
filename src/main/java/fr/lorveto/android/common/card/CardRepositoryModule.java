/*
 * Builds the card repositories and data sources, with each method choosing how to obtain its
 * DataSource from dataSourceFactory.getEnabled(). When it is true, the source comes from
 * createVersioned with an endpoint and a response class, and several methods first read the
 * session profile identifier so that certain test account identifiers receive a mock repository
 * instead. When it is false, a concrete okhttp data source is bound to an endpoint through
 * initForEndpoint, and a feature flag sometimes chooses that endpoint. The source is then wrapped,
 * together with the cache manager and error reporter, in the matching repository. No state is kept
 * between calls.
 */
package fr.lorveto.android.common.card;

import android.content.res.Resources;

import fr.lorveto.android.common.card.opposition.OppositionReasonTranslator;
import fr.lorveto.card.datasource.okhttp.CardCeilingsUpdateValidationDataSource;
import fr.lorveto.card.datasource.okhttp.CardOppositionDataSource;
import fr.lorveto.card.datasource.okhttp.ListDetailCardsDataSource;
import fr.lorveto.card.model.CardOppositionResponse;
import fr.lorveto.card.model.JsonCardCeilingsUpdateValidationResponse;
import fr.lorveto.card.model.ListDetailCardsResponse;
import fr.lorveto.card.repository.CardListRepository;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.CardTypeResolver;
import fr.lorveto.card.repository.CeilingsUpdateRepository;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionRepository;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration;
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository;
import fr.lorveto.bellaren.mock.MockAffordableCeilingErrorRepository;
import fr.lorveto.bellaren.mock.MockAffordableCeilingListRepository;
import fr.lorveto.bellaren.mock.MockCardCeilingErrorRepository;
import fr.lorveto.bellaren.mock.MockCardOppositionRepository;
import fr.lorveto.bellaren.mock.MockOppositionReasonRepository;
import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.CardCeilingsResponse;
import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.CardCeilingsUpdateValidationResponse;
import fr.lorveto.bellaren.network.model.bnp.listcards.opposition.CardOppositionReasonsResponse;
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility.CardUpgradeEligibilityResponse;
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price.CardUpgradePriceResponse;
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeResponse;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardCeilingsDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardCeilingsUpdateDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardCeilingsUpdateDataSource2;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardOppositionReasonsDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardUpgradeEligibilityDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardUpgradePriceDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardUpgradeSubscribeDataSource;
import fr.lorveto.bellaren.network.repository.bnp.BnpCacheKeys;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsRepository;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsRepository2;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateValidationRepository;
import fr.lorveto.bellaren.network.repository.bnp.CardOppositionReasonsRepository;
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeEligibilityRepositoryImpl;
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradePdfRepository;
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradePriceRepository;
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeRepository;
import fr.lorveto.bellaren.network.repository.bnp.CeilingMapper;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingMapper;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateResponse;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateV2Response;
import fr.lorveto.bellaren.network.repository.bnp.CardDocumentUrls;
import fr.lorveto.bellaren.network.transformer.CardLabelMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public class CardRepositoryModule  {

    /**
     * Returns either a mock or a BnpCacheKeys wrapping the chosen source. In the enabled branch,
     * an identifier of exactly 10 characters that starts with seven 8s gets a
     * MockCardCeilingErrorRepository built from its last three characters; for example, 8888888123
     * gives 123. Any other identifier, or a SessionException, falls through to createVersioned.
     */
    public CardCeilingConfigurer provideCeilingRepository(DataSourceFactory dataSourceFactory, SessionStore sessionStore, CacheManager cacheManager, ErrorReporter errorReporter, final FeatureFlipper featureFlipper) {
        DataSource source;
        // getEnabled() is read on every call, so the branch is chosen per call, not once for the
        // module.
        if (dataSourceFactory.getEnabled()) {
            try {
                // Dedicated test accounts get a specific mock repository
                String ownerId = sessionStore.getProfile().getIdentifier();
                // The prefix plus the length check fix the suffix at three characters; 8888888888
                // also matches here and gives 888, while provideOppositionRepository maps that
                // exact identifier to its own mock.
                if (ownerId.startsWith("8888888") && ownerId.length() == 10) {
                    return new MockCardCeilingErrorRepository(ownerId.substring(7));
                }
            } catch (SessionStore.SessionException ignore) {
                // No session available: use the default mock data source
            }
            // Reached both when the identifier does not match and when the catch swallowed a
            // missing profile, so source is always assigned before the return.
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_CEILINGS, CardCeilingsResponse.class);
        } else {
            // The CHANGE_CARD_CEILING flag only matters in the disabled branch: when on, the
            // source targets URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1; when off, it targets
            // CARD_CEILINGS, the same endpoint the enabled branch uses.
            final ServiceEndpoint endpoint = featureFlipper.isEnabled(FeatureFlag.CHANGE_CARD_CEILING) ? ServiceEndpoint.URL_CUSTINCONTROL_RECUPERERPLAFONDCARTEV1 : ServiceEndpoint.CARD_CEILINGS;
            source = dataSourceFactory.initForEndpoint(new CardCeilingsDataSource(), endpoint);
        }
        // Both branches reach here with a source, because the try block returns early only on a
        // matching identifier.
        return new BnpCacheKeys(source, cacheManager, errorReporter);
    }

    /**
     * Unlike the other methods, the DataSource comes from the caller and is used as is; the
     * enabled flag only decides whether a test account may return a mock instead.
     */
    public CardCeilingDetailsRepository provideCeilingsRepository(CeilingMapper ceilingMapper, DataSourceFactory dataSourceFactory, SessionStore sessionStore, DataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        if (dataSourceFactory.getEnabled()) {
            try {
                String ownerId = sessionStore.getProfile().getIdentifier();
                // Six 8s and a length of 10 leave a four-character suffix; for example, 8888880042
                // gives 0042. An identifier with seven 8s also passes, so 8888888123 yields 8123
                // here but 123 in provideCeilingRepository.
                if (ownerId.startsWith("888888") && ownerId.length() == 10) {
                    return new MockAffordableCeilingErrorRepository(ownerId.substring(6));
                }
            } catch (SessionStore.SessionException ignore) {
                // No session available: use the regular repository
            }
        }
        // Reached when the flag is off, the session is missing, or the identifier does not match.
        return new CardCeilingsRepository(ceilingMapper, dataSource, cacheManager, errorReporter);
    }

    /**
     * There is no mock account check here. Both branches target CARD_CEILINGS_UPDATE_V2 and differ
     * only in whether the source is the versioned one with CardCeilingsUpdateV2Response or a
     * CardCeilingsUpdateDataSource2; either way the result wraps it in CardCeilingsRepository2.
     */
    public CardCeilingProvider provideCeilingUpdateRepository(CardCeilingMapper ceilingMapper, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        final DataSource source;
        if (dataSourceFactory.getEnabled()) {
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_CEILINGS_UPDATE_V2, CardCeilingsUpdateV2Response.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardCeilingsUpdateDataSource2(), ServiceEndpoint.CARD_CEILINGS_UPDATE_V2);
        }
        return new CardCeilingsRepository2(ceilingMapper, source, cacheManager, errorReporter);
    }

    public CardCeilingUpdateRepository provideCeilingValidationRepository(DataSourceFactory dataSourceFactory, SessionStore sessionStore, CacheManager cacheManager, ErrorReporter errorReporter) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            try {
                String ownerId = sessionStore.getProfile().getIdentifier();
                // Identifiers of length 10 that start with six 9s get
                // MockAffordableCeilingListRepository with the last four characters; for example,
                // 9999990007 gives 0007, and 9999999999 also matches, giving 9999.
                if (ownerId.startsWith("999999") && ownerId.length() == 10) {
                    return new MockAffordableCeilingListRepository(ownerId.substring(6));
                }
            } catch (SessionStore.SessionException ignore) {
                // No session available: use the default mock data source
            }
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_CEILINGS_VALIDATION, CardCeilingsUpdateValidationResponse.class);
        } else {
            // The fully qualified name is required because the imported class with the same simple
            // name, from the card datasource package, is the one
            // provideCeilingValidationV2Repository uses.
            source = dataSourceFactory.initForEndpoint(new fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CardCeilingsUpdateValidationDataSource(), ServiceEndpoint.CARD_CEILINGS_VALIDATION);
        }
        return new CardCeilingsUpdateValidationRepository(source, cacheManager, errorReporter);
    }

    /**
     * Same shape as the update V2 method: no session check, CARD_CEILINGS_VALIDATION_V2 in both
     * branches, and the result wrapped in CeilingsUpdateRepository.
     */
    public CardCeilingUpdateSync provideCeilingValidationV2Repository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_CEILINGS_VALIDATION_V2, JsonCardCeilingsUpdateValidationResponse.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardCeilingsUpdateValidationDataSource(), ServiceEndpoint.CARD_CEILINGS_VALIDATION_V2);
        }
        return new CeilingsUpdateRepository(source, cacheManager, errorReporter);
    }

    /**
     * The SOS_CARTES_LOT_2 flag picks CARD_DETAIL_LISTV1 over CARD_DETAIL_LIST only in the
     * disabled branch. url stays unassigned in the enabled branch, which compiles because it is
     * read only inside the else block. The feature flipper and type resolver are also passed on to
     * CardListRepository.
     */
    public CardListSource provideCardDetailRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, final FeatureFlipper featureFlipper, CardTypeResolver cardTypeResolver) {
        final ServiceEndpoint url;
        final DataSource source;
        if (dataSourceFactory.getEnabled()) {
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_DETAIL_LIST, ListDetailCardsResponse.class);
        } else {
            url = featureFlipper.isEnabled(FeatureFlag.SOS_CARTES_LOT_2) ? ServiceEndpoint.CARD_DETAIL_LISTV1 : ServiceEndpoint.CARD_DETAIL_LIST;
            source = dataSourceFactory.initForEndpoint(new ListDetailCardsDataSource(), url);
        }
        return new CardListRepository(source, cacheManager, errorReporter, featureFlipper, cardTypeResolver);
    }

    public OppositionListSource provideOppositionReasonRepository(DataSourceFactory dataSourceFactory, Resources resources, SessionStore sessionStore, CacheManager cacheManager, ErrorReporter errorReporter) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            try {
                String ownerId = sessionStore.getProfile().getIdentifier();
                // Only the exact identifier 9999999999 gets MockOppositionReasonRepository; this
                // is an equality test, not a prefix test.
                if (ownerId.equals("9999999999")) {
                    return new MockOppositionReasonRepository();
                }
            } catch (SessionStore.SessionException ignore) {
                // No session available: use the default mock data source
            }
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_OPPOSITION_REASON, CardOppositionReasonsResponse.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardOppositionReasonsDataSource(), ServiceEndpoint.CARD_OPPOSITION_REASON);
        }
        // The translator is created on each call from the given Resources; the error reporter
        // comes last in this constructor, after the translator.
        return new CardOppositionReasonsRepository(source, cacheManager, new OppositionReasonTranslator(resources), errorReporter);
    }

    public OppositionService provideOppositionRepository(DataSourceFactory dataSourceFactory, SessionStore sessionStore, org.threeten.bp.Clock clock, CacheManager cacheManager, ErrorReporter errorReporter) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            try {
                String ownerId = sessionStore.getProfile().getIdentifier();
                // Only the exact identifier 8888888888 gets MockCardOppositionRepository; the same
                // identifier also counts as a ceiling mock account in provideCeilingRepository.
                if (ownerId.equals("8888888888")) {
                    return new MockCardOppositionRepository();
                }
            } catch (SessionStore.SessionException ignore) {
                // No session available: use the default mock data source
            }
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_OPPOSITION, CardOppositionResponse.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardOppositionDataSource(), ServiceEndpoint.CARD_OPPOSITION);
        }
        // Argument order differs from the other repositories: cache manager, then clock, then
        // error reporter.
        return new OppositionRepository(source, cacheManager, clock, errorReporter);
    }

    /**
     * No session check; the CardLabelMapper reaches the repository in both branches.
     */
    public CardUpgradeOptionsRepository provideUpgradeEligibilityRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, CardLabelMapper cardLabelMapper) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_UPGRADE_ELIGIBILITY, CardUpgradeEligibilityResponse.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardUpgradeEligibilityDataSource(), ServiceEndpoint.CARD_UPGRADE_ELIGIBILITY);
        }
        return new CardUpgradeEligibilityRepositoryImpl(source, cacheManager, errorReporter, cardLabelMapper);
    }

    /**
     * Uses no endpoint or cache: when enabled it yields CardDocumentUrls with no arguments, and
     * when disabled it hands the whole factory to CardUpgradePdfRepository.
     */
    public CardUpgradeTextRepository provideUpgradeRepository(DataSourceFactory dataSourceFactory) {
        if (dataSourceFactory.getEnabled()) {
            return new CardDocumentUrls();
        } else {
            return new CardUpgradePdfRepository(dataSourceFactory);
        }
    }

    /**
     * Here only the okhttp data source in the disabled branch uses the CardLabelMapper; the
     * enabled branch and the repository never see it.
     */
    public CardUpgradeRequester provideUpgradePriceRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, CardLabelMapper cardLabelMapper) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_UPGRADE_PRICE, CardUpgradePriceResponse.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardUpgradePriceDataSource(cardLabelMapper), ServiceEndpoint.CARD_UPGRADE_PRICE);
        }
        return new CardUpgradePriceRepository(source, cacheManager, errorReporter);
    }

    /**
     * A plain two-branch choice on CARD_UPGRADE_SUBSCRIBE with no session check.
     */
    public CardUpgradeConfirmer provideUpgradeSubscribeRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        DataSource source;
        if (dataSourceFactory.getEnabled()) {
            source = dataSourceFactory.createVersioned(ServiceEndpoint.CARD_UPGRADE_SUBSCRIBE, CardUpgradeSubscribeResponse.class);
        } else {
            source = dataSourceFactory.initForEndpoint(new CardUpgradeSubscribeDataSource(), ServiceEndpoint.CARD_UPGRADE_SUBSCRIBE);
        }
        return new CardUpgradeRepository(source, cacheManager, errorReporter);
    }

    /**
     * Returns a raw source rather than a repository; its type matches the DataSource parameter of
     * provideCeilingsRepository, which is how a CARD_CEILINGS_UPDATE source can reach that
     * repository.
     */
    public DataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse> provideCeilingUpdateDataSource(DataSourceFactory dataSourceFactory) {
        if (dataSourceFactory.getEnabled()) {
            return dataSourceFactory.createVersioned(ServiceEndpoint.CARD_CEILINGS_UPDATE, CardCeilingsUpdateResponse.class);
        } else {
            return dataSourceFactory.initForEndpoint(new CardCeilingsUpdateDataSource(), ServiceEndpoint.CARD_CEILINGS_UPDATE);
        }
    }
}
