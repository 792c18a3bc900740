/*
 * Base fragment that inflates the layout from getLayoutId and binds it with data binding once the
 * view exists. Subclasses chain bind() onto their Rx subscriptions, and onDestroyView clears those
 * subscriptions and the progress dialog before calling onCleanup. Lifecycle events are logged to
 * Crashlytics from onCreate on.
 */
package com.tallaza.randomchat.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util.ToastHelper
import com.crashlytics.android.Crashlytics
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseBindingFragment<B : ViewDataBinding> : RxFragment() {

  /**
   * Simple class name of the concrete subclass, put before each logged lifecycle event.
   */
  private val tag: String = javaClass.simpleName

  private val disposables = CompositeDisposable()

  private var progressDialog: Dialog? = null
  /**
   * Null until onViewCreated binds the inflated view; subclasses can read it but cannot assign it.
   */
  var binding: B? = null
    private set

  /**
   * 退出の処理
   */
  open fun onCleanup() {}

  /**
   * レイアウトIDの取得
   */
  @LayoutRes
  abstract fun getLayoutId(): Int

  fun dismissProgress() {
    progressDialog?.apply {
      if (isShowing) {
        dismiss()
      }
    }
  }

  fun showProgress() {
    val act = activity ?: return
    // A dialog that is still showing is kept, so repeated calls do not create a second one.
    if (progressDialog?.isShowing == true) { return }
    progressDialog = ToastHelper.createProgressDialog(act)
  }

  fun Disposable.bind(): Disposable {
    disposables.add(this)
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Because onDestroyView clears disposables, this logging subscription ends when the view is
    // first destroyed.
    lifecycle()
      .subscribe({ Crashlytics.log(Log.DEBUG, "Lifecycle", "$tag $it") }, BackPressureLogger)
      .bind()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(getLayoutId(), container, false)
  }

  override fun onDestroyView() {
    // clear rather than dispose keeps the container usable for subscriptions made after the view
    // is recreated.
    disposables.clear()
    dismissProgress()
    super.onDestroyView()
    // Runs after super.onDestroyView, so subclass cleanup comes last.
    onCleanup()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = DataBindingUtil.bind(view)
  }
}
