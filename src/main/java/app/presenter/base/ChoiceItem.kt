/*
 * Holds a value, the id matched against preselected ids, and a row label.
 */
package app.presenter.base

open class ChoiceItem<out T>(val value: T, val id: String, val label: String?)
