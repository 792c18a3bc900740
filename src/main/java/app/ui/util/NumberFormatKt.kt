/*
 * Formats an int with digit grouping, e.g. 1234567 becomes 1,234,567, with separators from the
 * default locale.
 */
package app.ui.util

import java.text.DecimalFormat

internal fun formatThousands(value: Int): String {
    return DecimalFormat("#,##0").format(value.toLong())
}
