/*
 * Writes the four dependencies of EnrolledUserInfoFragment into its fields: the analytics tracker,
 * the login navigator (kept in loginFactory), the user info presenter and the holder for its
 * UserInfoView. Each static method is one unchecked assignment, so the latest call wins and a null
 * argument leaves the field null.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoAction;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class EnrolledUserInfoInjector {
  public static void injectAnalytics(EnrolledUserInfoFragment instance,
      AnalyticsTracker2 analytics) {
    instance.analytics = analytics;
  }

  public static void injectLoginFactory(EnrolledUserInfoFragment instance,
      LoginNavigator loginFactory) {
    instance.loginFactory = loginFactory;
  }

  public static void injectUserInfoPresenter(EnrolledUserInfoFragment instance,
      UserInfoAction userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }

  public static void injectViewDecorator(EnrolledUserInfoFragment instance,
      ValueHolder<UserInfoView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
