/*
 * Supplies a DataSource that takes Unit and yields an enrolment status response.
 * EnrolmentStatusSourceFactory.INSTANCE builds it from a fixed DataSourceFactory and the mock
 * flag. The flag is read from its provider at each get(), while the DataSourceFactory is held
 * directly and shared by every call.
 */
package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.JsonKeypassRewriteEnrolmentStatusResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class EnrolmentStatusRepositoryFactory implements Factory<DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse>> {
  public final DataSourceFactory instance;
  public final javax.inject.Provider<Boolean> mockEnabledProvider;

  public EnrolmentStatusRepositoryFactory(DataSourceFactory instance, javax.inject.Provider<Boolean> mockEnabledProvider) {
    this.instance = instance;
    this.mockEnabledProvider = mockEnabledProvider;
  }

  @Override
  public DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse> get() {
    return provideEnrolmentStatusDataSource(instance, mockEnabledProvider.get());
  }

  public static EnrolmentStatusRepositoryFactory create(DataSourceFactory instance, javax.inject.Provider<Boolean> mockEnabledProvider) {
    return new EnrolmentStatusRepositoryFactory(instance, mockEnabledProvider);
  }

  public static DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse> provideEnrolmentStatusDataSource(
      DataSourceFactory instance, boolean mockEnabled) {
    // The builder is a single shared object reached through INSTANCE rather than a field, so
    // create() cannot swap it; a null source throws from the precondition check.
    return Preconditions.checkNotNullFromProvides(EnrolmentStatusSourceFactory.INSTANCE.createEnrolmentStatusSource(instance, mockEnabled));
  }
}
