/*
 * Four untyped slots; whoever reads them casts each back to the view type it stored.
 */
package app.holder;

/**
 * The views of dialog_agreement that AgreementDialogFragment keeps: first the container, second
 * the agree button, third the disagree button, fourth the content text.
 */
public final class AppHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
