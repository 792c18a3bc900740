/*
 * Holds the nine views of a chat message row as final public fields, set once by the constructor
 * from views a subclass has already located and cast; localFieldCount passes straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChatMessageBindingBase extends ViewDataBinding {

    /**
     * The root of the row; ChatMessageBinding fills it from slot 0.
     */
    @NonNull
    public final RelativeLayout messageRoot;
    @NonNull
    public final ImageView iconSentFail;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout textWrapper;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout videoWrapper;
    @NonNull
    public final LinearLayout voiceWrapper;

    /**
     * Subclasses must pass views in this order; several parameters share a type (three ImageViews,
     * two TextViews, two LinearLayouts, two RelativeLayouts), so swapped arguments still compile
     * and bind the wrong view.
     */
    protected ChatMessageBindingBase(Object bindingComponent, View root_, int localFieldCount
        , RelativeLayout messageRoot
        , ImageView iconSentFail
        , ImageView imageView
        , TextView textView
        , LinearLayout textWrapper
        , ImageView thumbnailView
        , TextView timeText
        , RelativeLayout videoWrapper
        , LinearLayout voiceWrapper
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.messageRoot = messageRoot;
        this.iconSentFail = iconSentFail;
        this.imageView = imageView;
        this.textView = textView;
        this.textWrapper = textWrapper;
        this.thumbnailView = thumbnailView;
        this.timeText = timeText;
        this.videoWrapper = videoWrapper;
        this.voiceWrapper = voiceWrapper;
    }

}
