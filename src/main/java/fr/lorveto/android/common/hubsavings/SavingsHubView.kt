/*
 * Combines the error, view and listener contracts into one hub view type.
 */
package fr.lorveto.android.common.hubsavings

interface SavingsHubView : HubSavingsErrorListener, HubSavingsView2, SavingsHubListener
