/*
 * Callback contract for a donut view that reports a changed item and the start and end of its
 * animation.
 */
package com.brataza.cci.mobile.module.accounts.data.model.donut.delegate;

import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;

public interface IRopDonutsDelegate {
    public void valueChanged(DonutsItemVO item);
    public void animationFinished();
    public void animationStarted();
}
