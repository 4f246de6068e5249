/*
 * Facade for news-related service calls. Both results arrive through a RequestCallback; only the
 * security lookup, which takes a list of URIs, also returns a Task to the caller.
 */
package com.melretix.service.facade;

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.request.news.VideoNewsRequestBm;
import com.melretix.service.model.business.response.NewsBM;

import java.util.List;

public interface NewsDataProvider {


    void getVideoNews(VideoNewsRequestBm news, RequestCallback<List<NewsBM>> responseCallback);

    Task getSecurityInfo(List<String> uris, RequestCallback<List<SecurityInformation>> responseCallback);

}
