/*
 * Loads a life-insurance contract by a string key and turns the response into a
 * LifeInsuranceContract. It exposes the result whole through getSynthesis and as its beneficiary
 * clause through getClause. transformResponse first runs checkResponse, then reads the cartouche,
 * repartition and caracteristiques sections of the contract info. From these it maps funds with
 * percentages rescaled to fractions and builds an ordered list of keyed specification entries. An
 * optional updated situation becomes a second contract nested inside the first.
 */
package fr.lorveto.bellaren.network.repository.bnp;

import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSpecification;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSpecificationKey;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport;
import fr.lorveto.core.entity.lifeinsurance.synthesis.SupportType;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceCancellationValue;
import fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClauseRepository;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisException;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.Caracteristiques;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.Cartouche;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.InfosContrat;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.ListeSupport;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.Repartition;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.SituationActualisee;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.repository.ResponseRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.SimpleNetworkException;
import fr.lorveto.shared.network.helpers.DateHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LifeInsuranceSynthesisRepository
        extends ResponseRepository<String, LifeInsuranceContractResponse, LifeInsuranceContract>
        implements SynthesisRepository, BeneficiaryClauseRepository {

    /**
     * Contract labels matched exactly, case included; a contract whose label is in this list gets
     * false for the flag computed in transformResponse and mapUpdatedSituation.
     */
    public static final List<String> MULTIPLACEMENT_LABELS =
            new ArrayList<>(Arrays.asList("Multiplacements Diversifié", "Multiplacements Privilège Plus"));

    public LifeInsuranceSynthesisRepository(
            final DataSource<String, LifeInsuranceContractResponse> dataSource,
            final CacheManager cacheManager,
            final ErrorReporter errorReporter) {

        super(dataSource, cacheManager, errorReporter);
    }


    /**
     * Any BnpNetworkException from loading is rethrown as SynthesisException.
     */
    @NotNull
    @Override
    public LifeInsuranceContract getSynthesis(@NotNull final String key) throws SynthesisException {
        try {
            return load(key);
        } catch (BnpNetworkException exception) {
            throw new SynthesisException(exception);
        }
    }

    /**
     * Unlike getSynthesis, this lets BnpNetworkException pass through unwrapped. A contract
     * without a clause fails here instead of returning null.
     */
    @NotNull
    @Override
    public String getClause(@NotNull final String key) throws BnpNetworkException {
        final LifeInsuranceContract contract = load(key);
        final String clause = contract.getBeneficiaryClause();
        if (clause == null) {
            throw new SimpleNetworkException("beneficiary clause should not be null");
        } else {
            return clause;
        }
    }

    @Override
    public LifeInsuranceContract transformResponse(final LifeInsuranceContractResponse response) throws BnpNetworkException {
        // Must run first, because the following lines dereference getData() and the cartouche
        // without their own checks.
        checkResponse(response);

        final InfosContrat infosContrat = response.getData().getInfosContrat();
        final Cartouche cartouche = infosContrat.getCartouche();
        // Reaches caracteristiques through the same path again; only the first clause in this list
        // is kept, by firstClause.
        final List<String> libClauseBenef = response.getData().getInfosContrat().getCaracteristiques().getLibClauseBenef();

        // Arguments are, in order: label, valuation date, saved amount, funds from the
        // repartition, specification list, BPF flag, multiplacement flag, contract number, updated
        // situation or null, effective date and first clause.
        return new LifeInsuranceContract(
                cartouche.getLibelleContrat(),
                DateHelper.convertDate(cartouche.getDateValorisation()),
                BigDecimal.valueOf(cartouche.getEpargneConstituee()),
                mapFunds(infosContrat.getRepartition().getListeSupport()),
                buildContractInfos(infosContrat), infosContrat.getIsBPF(),
                !MULTIPLACEMENT_LABELS.contains(cartouche.getLibelleContrat()),
                infosContrat.getCartouche().getNumContrat(),
                mapUpdatedSituation(response),
                DateHelper.convertDate(cartouche.getDateEffet()),
                firstClause(libClauseBenef));
    }

    public final void checkResponse(final LifeInsuranceContractResponse response) throws BnpNetworkException {
        // The || short-circuits, so when data is null getInfosContrat is never called.
        if ((response.getData() == null) || (response.getData().getInfosContrat().getCartouche() == null)) {
            throw new SynthesisException("missing data or info or cartouche");
        }
    }

    /**
     * Returns null when there is no updated situation or it has no date. Otherwise it builds a
     * second contract with the same label, flags, number and specification list, but with the
     * updated date, amount and fund list. It uses the shorter constructor, passing null as its
     * last argument and no effective date or clause.
     */
    public final LifeInsuranceContract mapUpdatedSituation(final LifeInsuranceContractResponse response) throws BnpNetworkException {

        final InfosContrat infosContrat = response.getData().getInfosContrat();
        final Cartouche cartouche = infosContrat.getCartouche();
        final SituationActualisee situationActualisee = infosContrat.getSituationActualisee();
        if (situationActualisee == null) {
            return null;
        }

        if (situationActualisee.getDate() == null) {
            return null;
        }

        return new LifeInsuranceContract(
                cartouche.getLibelleContrat(),
                DateHelper.convertDate(situationActualisee.getDate()),
                BigDecimal.valueOf(situationActualisee.getMontantActualise()),
                mapFunds(situationActualisee.getListeSupportActualise()),
                buildContractInfos(infosContrat),
                infosContrat.getIsBPF(),
                !MULTIPLACEMENT_LABELS.contains(cartouche.getLibelleContrat()),
                infosContrat.getCartouche().getNumContrat(), null);
    }

    /**
     * Entries come out in a fixed order. Fifteen are always present: label through
     * co-subscription, plus the contingency contract. Guaranteed capital and monthly equivalent
     * are added only when set, and the management contract only for BPF contracts. So a list holds
     * 15 to 18 entries, and any value may still be null.
     */
    public final List<LifeInsuranceSpecification> buildContractInfos(final InfosContrat contract) {
        final List<LifeInsuranceSpecification> list = new ArrayList<>();

        final Cartouche cartouche = contract.getCartouche();
        addEntry(list, LifeInsuranceSpecificationKey.LABEL, cartouche.getLibelleContrat());
        addEntry(list, LifeInsuranceSpecificationKey.TYPE, cartouche.getLibelleTypeContrat());
        addEntry(list, LifeInsuranceSpecificationKey.NUMBER, cartouche.getNumContrat());
        addEntry(list, LifeInsuranceSpecificationKey.OWNER, cartouche.getTitulaireContrat());

        final Repartition repartition = contract.getRepartition();
        addEntry(list, LifeInsuranceSpecificationKey.TOTAL_SINCE_ORIGIN, BigDecimal.valueOf(repartition.getTotalVerseDepuisOrigine()));
        addEntry(list, LifeInsuranceSpecificationKey.TOTAL_NO_BUY, BigDecimal.valueOf(repartition.getTotalVerseNonRachete()));
        addEntry(list, LifeInsuranceSpecificationKey.TOTAL_OF_YEAR, BigDecimal.valueOf(repartition.getTotalVerseDepuisDebutAnnee()));
        addEntry(list, LifeInsuranceSpecificationKey.TOTAL_BUY, BigDecimal.valueOf(repartition.getTotalRachete()));

        final Caracteristiques caracteristiques = contract.getCaracteristiques();
        addEntry(list, LifeInsuranceSpecificationKey.START_DATE, toLocalDate(caracteristiques.getDateEffet()));
        addEntry(list, LifeInsuranceSpecificationKey.END_DATE, toLocalDate(caracteristiques.getDateTerme()));
        addEntry(list, LifeInsuranceSpecificationKey.PLEDGE, caracteristiques.getNantissement());
        addEntry(list, LifeInsuranceSpecificationKey.MANAGEMENT_PROFILE, caracteristiques.getProfilGestion());
        // Either opposition flag is enough to record the opposition label and date. Otherwise a
        // blank value with an empty label and null date is stored, so the CANCELLATION key is
        // always present.
        if (caracteristiques.getIndicOpposition() || caracteristiques.getIndicOppositionWeb()) {
            addEntry(list, LifeInsuranceSpecificationKey.CANCELLATION,
                    new LifeInsuranceCancellationValue(caracteristiques.getLibelleOpposition(), toLocalDate(caracteristiques.getDateOpposition())));
        } else {
            addEntry(list, LifeInsuranceSpecificationKey.CANCELLATION,
                    new LifeInsuranceCancellationValue("", null));
        }
        addEntry(list, LifeInsuranceSpecificationKey.CO_SUBSCRIPTION, caracteristiques.getIndicCoSouscription());
        if (caracteristiques.getCapitalGarantiTerme() != null) {
            addEntry(list, LifeInsuranceSpecificationKey.GUARANTEED_CAPITAL, new BigDecimal(caracteristiques.getCapitalGarantiTerme()));
        }
        if (caracteristiques.getEquivalentRevenuMensuel() != null) {
            addEntry(list, LifeInsuranceSpecificationKey.MONTHLY_EQUIVALENT, new BigDecimal(caracteristiques.getEquivalentRevenuMensuel()));
        }
        addEntry(list, LifeInsuranceSpecificationKey.CONTINGENCY_CONTRACT, caracteristiques.getLibelleContratPrevoyanceAssocie());
        if (contract.getIsBPF()) {
            addEntry(list, LifeInsuranceSpecificationKey.MANAGEMENT_CONTRACT, caracteristiques.getIndicMandatGestion());
        }

        return list;
    }

    /**
     * Stores the value as given, nulls included; callers decide which keys to skip.
     */
    public final void addEntry(
            final List<LifeInsuranceSpecification> list,
            final LifeInsuranceSpecificationKey key,
            final Object value) {
        list.add(new LifeInsuranceSpecification(key, value));
    }

    /**
     * Null-safe wrapper around DateHelper.convertDate, used for the optional caracteristiques
     * dates. Cartouche dates elsewhere are converted directly.
     */
    public final org.threeten.bp.LocalDate toLocalDate(final Date date) {
        org.threeten.bp.LocalDate localDate = null;
        if (date != null) {
            localDate = DateHelper.convertDate(date);
        }
        return localDate;
    }

    /**
     * A null fund list gives a new empty list rather than null. Percentages are divided by 100, so
     * 25 becomes 0.25.
     */
    public final List<LifeInsuranceSupport> mapFunds(final List<ListeSupport> listeSupport) {
        final List<LifeInsuranceSupport> list = new ArrayList<>();

        if (listeSupport == null) {
            return list;
        }

        for (final ListeSupport support : listeSupport) {
            list.add(new LifeInsuranceSupport(
                    support.getLibelle(),
                    parseRiskNote(support.getNoteRisque()),
                    BigDecimal.valueOf(support.getMontant()),
                    support.getPourcentage() / 100.0,
                    performanceRatio(support),
                    SupportType.FUND));
        }

        return list;
    }

    /**
     * A null note stays null; "4" gives 4, and non-numeric text throws NumberFormatException out
     * of the mapping.
     */
    public final Integer parseRiskNote(final String noteRisque) {
        if (noteRisque == null) {
            return null;
        } else {
            return Integer.parseInt(noteRisque);
        }
    }

    /**
     * Scaled like the percentage, so a performance of 3.5 becomes 0.035. A missing performance
     * stays null rather than 0.
     */
    public final Double performanceRatio(final ListeSupport support) {
        Double value = null;
        if (support.getPerformance() != null) {
            value = support.getPerformance() / 100.0;
        }
        return value;
    }

    /**
     * Null and empty lists both give null; otherwise only the first clause is returned and later
     * entries are dropped.
     */
    public final String firstClause(final List<String> libClauseBenef) {
        if (libClauseBenef == null) {
            return null;
        } else if (libClauseBenef.isEmpty()) {
            return null;
        }
        return libClauseBenef.get(0);
    }

    @Nullable
    @Override
    public String buildCacheKey(String s) {
        // The key is prefixed by plain concatenation: "123" gives "AVinfosContrat_123", and a null
        // key gives "AVinfosContrat_null".
        return "AVinfosContrat_" + s;
    }
}
