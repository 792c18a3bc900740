/*
 * A marker type with no members, required as the view type bound.
 */
package app.presenter.base

interface MvpView
