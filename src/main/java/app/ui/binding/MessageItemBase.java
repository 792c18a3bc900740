/*
 * Abstract ViewDataBinding that keeps eight views of one layout as public final fields: two
 * RelativeLayouts, two LinearLayouts, two ImageViews and two TextViews. The constructor stores
 * each argument in the field of the same name, and the subclass decides which inflated view goes
 * where.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBase extends ViewDataBinding {

    /**
     * Each type appears twice among the arguments, so a pair can be swapped without a compile
     * error; keep the order in step with the subclass call.
     */
    protected MessageItemBase(Object bindingComponent, View root, int localFieldCount,
                              RelativeLayout voiceWrapper, ImageView thumbnail,
                              TextView messageText, LinearLayout textWrapper, ImageView imageView,
                              TextView timeText, RelativeLayout videoWrapper,
                              LinearLayout contentWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.voiceWrapper = voiceWrapper;
        this.thumbnail = thumbnail;
        this.messageText = messageText;
        this.textWrapper = textWrapper;
        this.imageView = imageView;
        this.timeText = timeText;
        this.videoWrapper = videoWrapper;
        this.contentWrapper = contentWrapper;
    }

    public final RelativeLayout voiceWrapper;
    public final ImageView thumbnail;
    public final TextView messageText;
    public final LinearLayout textWrapper;
    public final ImageView imageView;
    public final TextView timeText;
    public final RelativeLayout videoWrapper;
    public final LinearLayout contentWrapper;

}
