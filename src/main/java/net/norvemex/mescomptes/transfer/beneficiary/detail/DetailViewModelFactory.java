package net.norvemex.mescomptes.transfer.beneficiary.detail;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailMapper;

/**
 * Detail formatter factory.
 * <p>
 * will provide with a formatter implementation.
 */
public final class DetailViewModelFactory implements Factory<BeneficiaryDetailMapper> {
    /**
     * The module turns the formatter, resources and extracter into the mapper.
     */
    public final BeneficiaryDetailModule module;
    public final javax.inject.Provider<IbanFormatter> formatterProvider;
    public final javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Provides the BeneficiaryStringTransformer that BeneficiaryServiceFactory builds, despite its field
     * name.
     */
    public final javax.inject.Provider<BeneficiaryStringTransformer> beneficiaryProvider;

    /**
     * ctor.
     * @param module module
     * @param formatterProvider formatter provider
     * @param resourcesProvider resources provider
     * @param beneficiaryProvider initials extracter service
     */
    public DetailViewModelFactory(BeneficiaryDetailModule module,
                                   javax.inject.Provider<IbanFormatter> formatterProvider,
                                   javax.inject.Provider<Resources> resourcesProvider,
                                   javax.inject.Provider<BeneficiaryStringTransformer> beneficiaryProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
        this.resourcesProvider = resourcesProvider;
        this.beneficiaryProvider = beneficiaryProvider;
    }

    /**
     * Public ctor.
     *
     * @param module module
     * @param formatterProvider formatter provider
     * @param resourcesProvider resources provider
     * @param beneficiaryProvider initials extracter service
     * @return detail factory
     */
    public static DetailViewModelFactory create(BeneficiaryDetailModule module,
                                                javax.inject.Provider<IbanFormatter> formatterProvider,
                                                javax.inject.Provider<Resources> resourcesProvider,
                                                javax.inject.Provider<BeneficiaryStringTransformer> beneficiaryProvider) {
        return new DetailViewModelFactory(module, formatterProvider, resourcesProvider, beneficiaryProvider);
    }

    /**
     * Provides a new instance of the detail viewmodel object mapper.
     *
     * @param module            module
     * @param formatter         formatter provider
     * @param resources         resources provider
     * @param initialsExtracter initials extracter service
     * @return beneficiary detail formatter
     */
    public static BeneficiaryDetailMapper provide(BeneficiaryDetailModule module,
                                                  IbanFormatter formatter,
                                                  Resources resources,
                                                  BeneficiaryStringTransformer initialsExtracter) {
        // Passed on in the module's order: formatter, then resources, then extracter.
        return Preconditions.checkNotNullFromProvides(module.provideBeneficiaryDetailFormatter(formatter, resources, initialsExtracter));
    }

    @Override
    public BeneficiaryDetailMapper get() {
        // The three providers are read on each call, so a new mapper can come back every time.
        return provide(module, formatterProvider.get(), resourcesProvider.get(), beneficiaryProvider.get());
    }
}
