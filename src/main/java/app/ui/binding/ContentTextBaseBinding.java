package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Five text views under a LinearLayout root, named by the ids they hold (delete, nick_name,
 * report, send_message, title). Parameters follow that order after the root, and each field is
 * assigned once.
 */
public abstract class ContentTextBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView deleteText;

    @androidx.annotation.NonNull
    public final TextView nickNameText;

    @androidx.annotation.NonNull
    public final TextView reportText;

    @androidx.annotation.NonNull
    public final TextView sendMessageText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    protected ContentTextBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView deleteText, TextView nickNameText, TextView reportText, TextView sendMessageText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.deleteText = deleteText;
        this.nickNameText = nickNameText;
        this.reportText = reportText;
        this.sendMessageText = sendMessageText;
        this.titleText = titleText;
    }

}
