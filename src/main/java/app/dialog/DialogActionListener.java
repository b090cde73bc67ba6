/*
 * Receives the agreement dialog's result, one method per button.
 */
package app.dialog;

public interface DialogActionListener {
  void onAgree();

  void onDecline();
}
