/*
 * Builds the repository that checks whether the user can subscribe to a virtual card. The isMocked
 * flag picks the data source. When it is set, the source is a fixed eligible response with two
 * accounts and one card. Otherwise it is a network source bound to the eligibility endpoint, built
 * from the base URL when the factory accepts one. Either source is then wrapped, together with the
 * cache manager and error reporter, in a VirtualCardSubscriptionEligibilityRepository.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository

import android.content.Context
import android.provider.Settings
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

public class EligibilityRepositoryFactory {

    public fun createRepository(
        isMocked: Boolean,
        context: Context,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String,
    ): VirtualCardSubscriptionEligibilityRepository {
        // Identifies the device by its Settings.Secure.ANDROID_ID string, which the platform call
        // can return as null when no value is set.
        val dataSource = VirtualCardSubscriptionEligibilityDataSource(
            udid = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            apimMediaHeaderGenerator = apimMediaHeaderGenerator
        )
        val ws_endpoint = ServiceEndpoint.WS_VIRTUALCARD_SUBSCRIPTION_ELIGIBILITY

        val realDataSource: DataSource<Unit, JsonVirtualCardSubscriptionEligibilityResponse>
        if (isMocked) {
            // The fixed payload reports 3 accounts, of which 2 are eligible, and lists exactly
            // those 2, so the counts and the list agree.
            val mockedResponse = JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible(
                journeyId = "2b3d6a6f-f814-4a8c-b87a-5379bfbacc17",
                numberOfAccounts = 3,
                numberOfEligibleAccounts = 2,
                eligibleAccounts = listOf(JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible.Account(
                    "**** 7846",
                    "25180000000090644",
                    "Compte bancaire",
                    "1"
                ), JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible.Account(
                    "**** 4249",
                    "25480000000051734",
                    "Compte bancaire",
                    "2"
                )),
                JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible.Card(
                    "PRO-0000000000653",
                    "Carte Virtuelle",
                    1000,
                    JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible.EligibilityDebitType(
                        debit = true,
                        credit = true
                    )
                )
            )
            realDataSource = MockDataSource2(ws_endpoint, mockedResponse)
        } else {
            // initWithBaseUrl may return null; the elvis operator then falls back to
            // initForEndpoint, which is given only the data source and the endpoint.
            realDataSource = factory.initWithBaseUrl(dataSource, baseUrl, ws_endpoint)
                ?: factory.initForEndpoint(dataSource, ws_endpoint)
        }
        // The repository receives only the chosen source; its caching and error reporting come
        // from the manager and reporter passed in.
        return VirtualCardSubscriptionEligibilityRepository(
            realDataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
