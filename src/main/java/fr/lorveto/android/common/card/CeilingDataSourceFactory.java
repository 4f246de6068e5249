/*
 * Static helper that obtains a DataSource typed on CardCeilingsConfiguration and
 * CardCeilingsUpdateResponse from CardRepositoryModule.provideCeilingUpdateDataSource; a null
 * result throws NullPointerException.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public abstract class CeilingDataSourceFactory {
  public static DataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse> create(CardRepositoryModule module, DataSourceFactory dataSourceFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideCeilingUpdateDataSource(dataSourceFactoryProvider));
  }
}
