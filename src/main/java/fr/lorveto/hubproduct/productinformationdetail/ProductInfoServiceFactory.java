/*
 * Exposes the ProductInformationDetailView held by the ProductInformationDetailModule for
 * injection; checkNotNullFromProvides throws a NullPointerException when getView returns null.
 */
package fr.lorveto.hubproduct.productinformationdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailView;

public final class ProductInfoServiceFactory {
    public static ProductInformationDetailView provideProductInfoService(ProductInformationDetailModule module) {
        return Preconditions.checkNotNullFromProvides(module.getView());
    }
}
