/*
 * Builds a new UserProfileListView on every call, handing the three dependencies straight to the
 * constructor without checks.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import dagger.internal.Factory;

import fr.lorveto.android.common.authentication.prehome.userList.UserListPresenter;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class UserProfileListView_Factory {
  public static UserProfileListView create(DeviceInfoManager appManager,
      UserListPresenter userList, AnalyticsTracker2 analytics) {
    return new UserProfileListView(appManager, userList, analytics);
  }
}
