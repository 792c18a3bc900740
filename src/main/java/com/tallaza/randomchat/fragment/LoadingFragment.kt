/*
 * Waiting screen whose host activity must implement LoadingInterface, because all outcomes go back
 * through that interface. Tapping the image or the text sends result 0. If the view still exists
 * one minute after creation, the host gets onTimeout. newInstance writes the anyone flag into the
 * arguments, and onViewCreated reads it back.
 */
package com.tallaza.randomchat.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.util.onClick
import com.tallaza.randomchat.R
import com.tallaza.randomchat.databinding.LoadingFragmentBinding
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LoadingFragment : BaseBindingFragment<LoadingFragmentBinding>() {
    override fun getLayoutId() = R.layout.loading_fragment
    
    private var listener: LoadingInterface? = null
    private var isAnyone = true
    
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val activity = this.activity
        // The cast throws if the host activity does not implement LoadingInterface.
        listener = activity as LoadingInterface
        
        // With no arguments isAnyone keeps its default of true. With arguments but no key,
        // getBoolean returns false.
        if (arguments != null) {
            val arguments = arguments
            isAnyone = if (arguments != null) {
                arguments.getBoolean(keyIsAnyone)
            } else {
                true
            }
        }
        
        binding?.image?.onClick {
            listener?.onLoadingResult(0)
        }
        
        binding?.text?.onClick {
            listener?.onLoadingResult(0)
        }
        
        // Binding to DESTROY_VIEW drops the timer if the view goes away first, so onTimeout never
        // reaches a destroyed view. Errors go to CrashReportConsumer.
        Observable.timer(1, TimeUnit.MINUTES)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            listener?.onTimeout()
                        },
                        CrashReportConsumer
                )
    }
    
    interface LoadingInterface {
        
        fun onTimeout()
        fun onLoadingResult(result: Int)
    }
    
    companion object {
        
        private val keyIsAnyone = "key_is_anyone"
        
        fun newInstance(anyone: Boolean): Fragment {
            return with(LoadingFragment()) {
                with(Bundle()) {
                    putBoolean(keyIsAnyone, anyone)
                    arguments = this
                }
                this
            }
        }
    }
}
