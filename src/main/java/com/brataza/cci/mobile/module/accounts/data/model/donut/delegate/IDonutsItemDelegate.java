/*
 * Callback contract for a donut item view: value changes and detail clicks pass the item, while
 * animation start and end and categorise clicks pass nothing.
 */
package com.brataza.cci.mobile.module.accounts.data.model.donut.delegate;

import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;

public interface IDonutsItemDelegate {
    public void valueDonutsChanged(DonutsItemVO item);

    public void onAnimationFinished();

    public void onAnimationStarted();

    public void clickOnDonutsCategorise();

    public void clickOnDonutsDetail(DonutsItemVO item);
}
