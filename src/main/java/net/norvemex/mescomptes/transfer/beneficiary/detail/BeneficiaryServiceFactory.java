package net.norvemex.mescomptes.transfer.beneficiary.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;

/**
 * Initial extractor factory.
 */
public final class BeneficiaryServiceFactory implements Factory<BeneficiaryStringTransformer> {
    /**
     * The only input; the extracter needs no other dependency.
     */
    public final BeneficiaryDetailModule module;

    /**
     * ctor.
     * @param module module
     */
    public BeneficiaryServiceFactory(BeneficiaryDetailModule module) {
        this.module = module;
    }

    /**
     * Public ctor.
     *
     * @param module module
     * @return initials extracter factory
     */
    public static BeneficiaryServiceFactory create(BeneficiaryDetailModule module) {
        return new BeneficiaryServiceFactory(module);
    }

    /**
     * Accessor for initials extracter.
     *
     * @param module module.
     * @return initials extracter
     */
    public static BeneficiaryStringTransformer provide(BeneficiaryDetailModule module) {
        // The module builds the initials extracter with no arguments.
        return Preconditions.checkNotNullFromProvides(module.provideInitialsExtracterPresenter());
    }


    @Override
    public BeneficiaryStringTransformer get() {
        // May build a new extracter each time it is called.
        return provide(module);
    }
}
