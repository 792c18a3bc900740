/*
 * Exposes two style ids under the same names as their R.style fields.
 */
package app.base;

/**
 * Style resource ids, each the value of the R.style field with the same name.
 */
public final class AppStyles {
    public static final int AppTheme_Dialog_Alert = R.style.AppTheme_Dialog_Alert;
    public static final int ProgressDialog = R.style.ProgressDialog;
}
