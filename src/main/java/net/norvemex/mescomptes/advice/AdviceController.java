/*
 * Presenter actions: loading the advice hub and handling three link clicks.
 */
package net.norvemex.mescomptes.advice;

public interface AdviceController {

  void load();

  void onVideoClicked();

  void onCommunicationClicked();

  void onNoteClicked();
}
