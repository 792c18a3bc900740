/*
 * Holds the two views of the voice playback dialog as public final fields that callers read
 * directly. A subclass maps the layout first. It then passes the icon and time views up through
 * the protected constructor, together with the binding component, the root and its local field
 * count.
 */
package com.tallaza.randomchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Voice playback dialog body: the play/stop icon and the mm:ss time. Each field is assigned once by
 * the subclass, in parameter order.
 */
public abstract class PlayVoiceDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView timeText;

    protected PlayVoiceDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView playButton,
            TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.timeText = timeText;
    }
}
