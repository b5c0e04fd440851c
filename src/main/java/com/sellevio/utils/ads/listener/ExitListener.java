/*
 * Callbacks of the exit dialog: onExit after its yes button, onCancel after no.
 */
package com.sellevio.utils.ads.listener;

public interface ExitListener {
    void onExit();

    void onCancel();
}
