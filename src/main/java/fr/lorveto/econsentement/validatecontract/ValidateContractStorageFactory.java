/*
 * Exposes the contract status view holder's OTP view for injection; a null view fails with a
 * NullPointerException.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.validatecontract.infrastructure.OtpView;

public final class ValidateContractStorageFactory {
    public static OtpView create(ContractStatusViewHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
