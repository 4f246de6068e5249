package fr.lorveto.android.common.demat;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class DematSearchFactory {
  public static DocumentViewModelMapper proxyProvideDematSearch(DematSearchModule instance,
      DateFormatter dateFormatter, Resources resources, DeviceInfoManager deviceInfoManager,
      MaskedNumberFormatter maskedNumberFormatter, SearchDocTypeMapper searchDocTypeMapper) {
    // Preconditions.checkNotNullFromProvides wraps the module's result the way Dagger's generated factories check
    // provider returns. The module itself is called directly with the supplied arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideDematSearch(dateFormatter, resources, deviceInfoManager, maskedNumberFormatter, searchDocTypeMapper));
  }
}
