/*
 * Builds the data sources that the wrapper layer uses. One method gets the TrustSdk from an
 * application Context. Four others each take that TrustSdk and a DataSourceFactory, and return
 * either a mock or a wrapper around the SDK. Callers call createTaWrapper first and pass its
 * result to the other create methods. The enabled flag is read on each call, so sources created at
 * different times can differ if the flag changes in between.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper

import android.content.Context
import com.alremex.bfi.activation.high.TrustSdk
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.MockSdkDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSourceWrapper
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.MockEnrolmentDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.WrapperEnrolmentDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.MockProfileDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.WrapperProfileDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.MockTransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.WrapperTransactionDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

/**
 * Each data source is a mock when factory.enabled is true and otherwise wraps the given
 * TrustSdk. The TrustSdk is passed in, not created here.
 */
class TaDataSourceFactory {

    fun createTransactionDataSource(
        factory: DataSourceFactory,
        taWrapper: TrustSdk
    ): TransactionDataSource = if (factory.enabled) {
        // The mock ignores taWrapper, but the caller must still pass a TrustSdk because the
        // parameter is non-null. The same holds for the other three mock branches.
        MockTransactionDataSource()
    } else {
        WrapperTransactionDataSource(taWrapper)
    }

    fun createEnrolmentDataSource(
        factory: DataSourceFactory,
        taWrapper: TrustSdk
    ): EnrolmentDataSource = if (factory.enabled) {
        MockEnrolmentDataSource()
    } else {
        WrapperEnrolmentDataSource(taWrapper)
    }

    /**
     * Delegates to TrustSdk.getInstance with the given Context. The returned TrustSdk is what the
     * other create methods expect as taWrapper.
     */
    fun createTaWrapper(applicationContext: Context): TrustSdk =
        TrustSdk.getInstance(applicationContext)

    fun createProfileDataSource(
        factory: DataSourceFactory,
        taWrapper: TrustSdk
    ): ProfileDataSource = if (factory.enabled) {
        MockProfileDataSource()
    } else {
        WrapperProfileDataSource(taWrapper)
    }

    fun createBaseDataSource(
        factory: DataSourceFactory,
        taWrapper: TrustSdk
    ): SdkDataSource = if (factory.enabled) {
        MockSdkDataSource()
    } else {
        SdkDataSourceWrapper(taWrapper)
    }
}
