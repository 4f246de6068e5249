/*
 * Empty class that the component builder's constructor accepts and ignores.
 */
package net.norvemex.mescomptes.webview.exceptionalcommunication;

public final class ExceptionalCommunicationModule {
}
