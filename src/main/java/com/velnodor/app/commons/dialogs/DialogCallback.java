/*
 * Contract for hearing when a dialog is shown, acted on, or dismissed.
 */
package com.velnodor.app.commons.dialogs;

public interface DialogCallback
{
    public void onShow();

    public void onAction();

    public void onDismiss();
}
