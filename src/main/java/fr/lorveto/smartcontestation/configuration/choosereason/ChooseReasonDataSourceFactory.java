/*
 * Creates the data source for the choose-reason step by passing the data source factory, service
 * alias, production flag and media header generator to a ChooseReasonComponentListener. The
 * listener's result is null-checked before it is returned.
 */
package fr.lorveto.smartcontestation.configuration.choosereason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest;
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse;

/**
 * Supplies the choose-reason data source, which sends a SmartContestationChooseReasonRequest and gets back a
 * JsonSmartContestationChooseReasonResponse.
 */
public final class ChooseReasonDataSourceFactory implements Factory<DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse>> {
  /**
   * Arguments are forwarded in the order received, with serviceAlias ahead of isProd. This is the
   * reverse of the attachment factories, so callers moving between them must keep each signature's
   * order.
   */
  public static DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse> create(
      ChooseReasonComponentListener chooseReasonComponentListener, DataSourceFactory dataSourceFactory, String serviceAlias, boolean isProd, MediaHeaderGenerator headerGenerator) {
    // A null from createChooseReasonDataSource becomes a NullPointerException here, so consumers
    // can rely on a non-null data source.
    return Preconditions.checkNotNullFromProvides(chooseReasonComponentListener.createChooseReasonDataSource(dataSourceFactory, serviceAlias, isProd, headerGenerator));
  }

  @Override
  public DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse> get() {
    return null;
  }
}
