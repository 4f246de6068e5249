/*
 * Creates the AuthorizeDataSource through PreparationModule from an OkHttpClient, a Base64Decoder
 * and a Jackson ObjectMapper, the type that AuthorizeRepositoryFactory then passes into the
 * AuthorizeRepository. Dagger's check throws if the module returns null.
 */
package fr.lorveto.app2app.aisp.preparation;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeDataSource;
import fr.lorveto.shared.android.util.Base64Decoder;

public final class PreparationDatasourcesFactory {
    public static AuthorizeDataSource providePreparationDatasources(PreparationModule preparationModule, OkHttpClient okHttpClient, Base64Decoder base64Decoder, ObjectMapper objectMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(preparationModule.provideAuthorizeDataSource(okHttpClient, base64Decoder, objectMapper));
    }
}
