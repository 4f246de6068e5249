/*
 * Single refresh entry point; DashboardModule provides it as an ExecutorRefreshDecorator around
 * DashboardPresenter.
 */
package net.norvemex.mescomptes.dashboard

interface DashboardRefresher
{
    fun refresh()
}
