package net.norvemex.mescomptes.checkbooks.order;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The checkbook order screen as its presenters drive it: the loading page and leaving the flow
 * (CheckbooksOrderActivity's overrides).
 */
public interface CheckbooksOrderView {

    void showLoading();

    void hideLoading();

    void openBundle(@Nullable Bundle bundleToOpen);
}
