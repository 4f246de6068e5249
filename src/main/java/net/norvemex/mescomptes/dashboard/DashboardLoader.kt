/*
 * Single-method loading contract; DashboardModule exposes DashboardPresenter through it as a
 * DashboardLoader.
 */
package net.norvemex.mescomptes.dashboard

interface DashboardLoader
{
    fun load()
}
