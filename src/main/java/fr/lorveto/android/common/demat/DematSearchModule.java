/*
 * Creates the DocumentViewModelMapper for document search. It draws on date and masked-number
 * formatters, Android resources, device info and a search document-type mapper.
 */
package fr.lorveto.android.common.demat;

import android.content.res.Resources;

import fr.lorveto.android.common.demat.search.DocumentViewModelMapper;
import fr.lorveto.android.common.demat.search.SearchDocTypeMapper;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public class DematSearchModule {
    public DocumentViewModelMapper provideDematSearch(
            DateFormatter dateFormatter,
            Resources resources,
            DeviceInfoManager deviceInfoManager,
            MaskedNumberFormatter maskedNumberFormatter,
            SearchDocTypeMapper searchDocTypeMapper)
    {
        // Builds a new mapper on each call. The arguments reach the constructor in the order
        // received, and none is checked for null.
        return new DocumentViewModelMapper(dateFormatter, resources, deviceInfoManager, maskedNumberFormatter, searchDocTypeMapper);
    }
}
