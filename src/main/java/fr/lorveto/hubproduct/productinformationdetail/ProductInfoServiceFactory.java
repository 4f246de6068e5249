package fr.lorveto.hubproduct.productinformationdetail;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailView;

/**
 * Exposes the view held by ProductInformationDetailModule.
 */
public final class ProductInfoServiceFactory implements b<ProductInformationDetailView> {
    public static ProductInformationDetailView provideProductInfoService(ProductInformationDetailModule module) {
        return c.e(module.getView());
    }
}
