/*
 * Holds one dialog button's label and optional click callback for AlertBuilder.
 */
package app.dialog

import android.content.DialogInterface

internal class DialogButton (internal val label : CharSequence, internal val listener: ((DialogInterface, Int) -> Unit)?)
