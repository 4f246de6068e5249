/*
 * Response type for the save-category call. Its data type is DummyResponseData, and it names
 * "savecategorie" as its default service.
 */
package fr.lorveto.comptes.category.repository;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

public class SaveCategorieResponse extends BaseResponse<DummyResponseData> {
    @Override
    public String getServiceByDefault() {
        return "savecategorie";
    }
}
