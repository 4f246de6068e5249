/*
 * Fetches an account's specification data by iban and reshapes the response into a map from
 * SpecificationKey to typed field values. loadSpecifications runs the inherited load and narrows
 * its failures to ServiceException. transformResponse reads each response field and hands it to a
 * put helper chosen by the field's kind: amount, date, percentage, month count, boolean or text.
 * Every helper skips null values, so a missing field leaves no key. Text goes through the injected
 * IbanMapper. The two combined helpers prefer a non-empty label over the number.
 */
package fr.lorveto.comptes.specification.repository;

import fr.lorveto.comptes.specification.entity.SpecificationKey;
import fr.lorveto.comptes.specification.repository.data.CaracteristiqueCommonResponseData;
import fr.lorveto.comptes.specification.repository.response.CaracteristiqueCommonResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.repository.ResponseRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.ServiceException;
import fr.lorveto.shared.network.helpers.DateHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SpecificationRepositoryImpl extends ResponseRepository<String, CaracteristiqueCommonResponse, Map<SpecificationKey, SpecificationField<?>>> implements SpecificationRepository {
    /**
     * Applied to every text value stored through putText. It is not applied to the owner's names.
     */
    public final IbanMapper ibanMapper;

    public SpecificationRepositoryImpl(DataSource<String, CaracteristiqueCommonResponse> dataSource, CacheManager cacheManager, IbanMapper ibanMapper, ErrorReporter errorReporter) {
        super(dataSource, cacheManager, errorReporter);
        this.ibanMapper = ibanMapper;
    }

    /**
     * Converts the Date with DateHelper.fromDate and stores a DateField. A null date leaves the
     * key absent.
     */
    public final void putDate(Map<SpecificationKey, SpecificationField<?>> map, Date date, SpecificationKey specificationKey) {
        if (date != null) {
            map.put(specificationKey, new DateField(DateHelper.fromDate(date)));
        }
    }

    // A non-empty label takes precedence over the numeric value
    public final void putRateOrLabel(Map<SpecificationKey, SpecificationField<?>> map, Double rate, String label, SpecificationKey specificationKey) {
        // For example, rate 2.5 with label "" stores an AmountField of 2.5. With a non-empty
        // label, a StringField of the mapped label is stored and the rate is ignored. Both null
        // stores nothing.
        if (label != null && !label.isEmpty()) {
            putText(map, label, specificationKey);
        } else {
            putAmount(map, rate, specificationKey);
        }
    }

    // A non-empty label takes precedence over the numeric value
    public final void putPercentOrLabel(Map<SpecificationKey, SpecificationField<?>> map, Double percent, String label, SpecificationKey specificationKey) {
        // Same choice as putRateOrLabel, except the number is kept as a PercentageField rather
        // than an AmountField.
        if (label != null && !label.isEmpty()) {
            putText(map, label, specificationKey);
        } else {
            putDouble(map, percent, specificationKey);
        }
    }

    /**
     * Null and empty strings are both skipped, so "" never produces a field.
     */
    public final void putText(Map<SpecificationKey, SpecificationField<?>> map, String text, SpecificationKey specificationKey) {
        if (text != null && !text.isEmpty()) {
            map.put(specificationKey, new StringField(this.ibanMapper.map(text)));
        }
    }

    /**
     * The value is wrapped as a MonthCountField as is, with no range check, so 0 or a negative
     * count is still stored.
     */
    public final void putInteger(Map<SpecificationKey, SpecificationField<?>> map, Integer monthCount, SpecificationKey specificationKey) {
        if (monthCount != null) {
            map.put(specificationKey, new MonthCountField(monthCount));
        }
    }

    /**
     * Wraps the raw Double, with no scaling, in a PercentageField.
     */
    public final void putDouble(Map<SpecificationKey, SpecificationField<?>> map, Double value, SpecificationKey specificationKey) {
        if (value != null) {
            map.put(specificationKey, new PercentageField(value));
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than the
     * long binary expansion new BigDecimal(0.1) would give.
     */
    public final void putAmount(Map<SpecificationKey, SpecificationField<?>> map, Double amount, SpecificationKey specificationKey) {
        if (amount != null) {
            map.put(specificationKey, new AmountField(BigDecimal.valueOf(amount.doubleValue())));
        }
    }

    /**
     * Only a null Boolean is skipped; false is stored as a field.
     */
    public final void putBoolean(Map<SpecificationKey, SpecificationField<?>> map, Boolean value, SpecificationKey specificationKey) {
        if (value != null) {
            map.put(specificationKey, new BooleanField(value));
        }
    }

    @Override
    @Nullable
    public String buildCacheKey(String iban) {
        // Returns the same null key for every iban.
        return null;
    }

    @Override
    @NotNull
    public Map<SpecificationKey, SpecificationField<?>> loadSpecifications(@NotNull String iban) throws ServiceException {
        try {
            // The raw Map cast hands back the transformed map under the declared interface type.
            return (Map) load(iban);
        } catch (BnpNetworkException e) {
            // SpecificationRepository declares ServiceException only: other network failures are wrapped in one
            throw e instanceof ServiceException ? (ServiceException) e : new ServiceException(e);
        }
    }

    @Override
    public Map<SpecificationKey, SpecificationField<?>> transformResponse(CaracteristiqueCommonResponse caracteristiqueCommonResponse) throws BnpNetworkException {
        // Each put below uses a different key, so no entry overwrites another and the order of
        // calls does not change the result. If every value is null, an empty map is returned.
        Map hashMap = new HashMap<>();
        CaracteristiqueCommonResponseData data = caracteristiqueCommonResponse.getData();
        TitulaireEpargne titulaire = data.getTitulaire();
        // Owner names are stored directly, without IbanMapper and without the empty-string check
        // that putText applies, so an empty name is kept.
        if (titulaire != null) {
            String nom = titulaire.getNom();
            String prenom = titulaire.getPrenom();
            if (nom != null) {
                hashMap.put(SpecificationKey.OWNER_LASTNAME, new StringField(nom));
            }
            if (prenom != null) {
                hashMap.put(SpecificationKey.OWNER_FIRSTNAME, new StringField(prenom));
            }
        }
        putAmount(hashMap, data.getAssuranceDue(), SpecificationKey.INSURANCE_OWED);
        putAmount(hashMap, data.getCapitalAmorti(), SpecificationKey.AMORTIZED_CAPITAL);
        putAmount(hashMap, data.getCapitalRestant(), SpecificationKey.REMAINING_CAPITAL);
        putAmount(hashMap, data.getCapitalRestantDuApresAmortissement(), SpecificationKey.REMAINING_CAPITAL_AFTER_AMORTIZING);
        putAmount(hashMap, data.getChargesDues(), SpecificationKey.COST_OWED);
        putAmount(hashMap, data.getChargesRemboursees(), SpecificationKey.COST_REIMBURSED);
        putAmount(hashMap, data.getChargesReportees(), SpecificationKey.COST_REPORTED);
        putBoolean(hashMap, data.isContratAssurance(), SpecificationKey.INSURANCE_CONTRACT);
        putDate(hashMap, data.getDateEcheance(), SpecificationKey.DEADLINE);
        putDate(hashMap, data.getDateEcheanceRemboursement(), SpecificationKey.REIMBURSEMENT_DEADLINE);
        putDate(hashMap, data.getDateProchainAmortissement(), SpecificationKey.NEXT_AMORTIZING);
        putDate(hashMap, data.getDateOuverture(), SpecificationKey.OPENING_DATE);
        putAmount(hashMap, data.getDepotInitial(), SpecificationKey.INITIAL_DEPOSIT);
        putInteger(hashMap, data.getDureeRemboursement(), SpecificationKey.REIMBURSEMENT_PERIOD);
        putAmount(hashMap, data.getImpayes(), SpecificationKey.UNPAID);
        // For each rate-and-label pair, a non-empty label replaces the number.
        putRateOrLabel(hashMap, data.getInteretsCumulesTauxFixe(), data.getInteretsCumulesTauxFixeLibelle(), SpecificationKey.FIXED_CUMULATIVE_RATES);
        putAmount(hashMap, data.getInteretsDus(), SpecificationKey.INTEREST_OWED);
        putRateOrLabel(hashMap, data.getInteretsTauxBNP(), data.getInteretsTauxBNPLibelle(), SpecificationKey.BNP_RATES);
        putRateOrLabel(hashMap, data.getInteretsTauxFixe(), data.getInteretsTauxFixeLibelle(), SpecificationKey.FIXED_RATES);
        putAmount(hashMap, data.getMontantAmortissement(), SpecificationKey.AMORTIZATION_AMOUNT);
        putAmount(hashMap, data.getMontantDisponible(), SpecificationKey.AVAILABLE_AMOUNT);
        putAmount(hashMap, data.getMontantPret(), SpecificationKey.LOAN_AMOUNT);
        putAmount(hashMap, data.getMontantReserve(), SpecificationKey.STOCK_AMOUNT);
        putInteger(hashMap, data.getNbRemboursementRestant(), SpecificationKey.REMAINING_REIMBURSEMENT_COUNT);
        putText(hashMap, data.getPeriodiciteArretes(), SpecificationKey.ADOPTED_PERIODICITY);
        putBoolean(hashMap, data.isPhaseEnCoursRemboursement(), SpecificationKey.CURRENT_PHASE_REIMBURSEMENT);
        putAmount(hashMap, data.getPrimeEtat(), SpecificationKey.STATE_BONUS);
        // The maximum balance follows the same label-first rule. Without a label, it is stored as
        // an amount.
        putRateOrLabel(hashMap, data.getSoldeMax(), data.getSoldeMaxLibelle(), SpecificationKey.MAX_AMOUNT);
        putText(hashMap, data.getStatutFiscal(), SpecificationKey.FISCAL_STATUS);
        putText(hashMap, data.getStatutFiscalHorsContribution(), SpecificationKey.FISCAL_STATUS_CONTRIBUTION_EXCLUDED);
        // Unlike the rate pairs above, these interest-rate pairs fall back to a PercentageField.
        putPercentOrLabel(hashMap, data.getTauxInterets(), data.getTauxInteretsLibelle(), SpecificationKey.INTEREST_RATE);
        putPercentOrLabel(hashMap, data.getTauxInteretsCumules(), data.getTauxInteretsCumulesLibelle(), SpecificationKey.CUMULATIVE_INTEREST_RATE);
        // This rate has no label companion, so it is always numeric when present.
        putDouble(hashMap, data.getTauxRemboursement(), SpecificationKey.REIMBURSEMENT_RATE);
        putAmount(hashMap, data.getTotalVersements(), SpecificationKey.PAYMENT_TOTAL);
        return hashMap;
    }
}
