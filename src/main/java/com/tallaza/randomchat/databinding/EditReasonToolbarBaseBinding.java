/*
 * Holds the four views of the reason screen as final public fields, so code can use them through
 * this type without knowing the concrete binding. Its constructor forwards the root and the
 * observed-field count to ViewDataBinding and stores each view exactly as given, with no null
 * check; EditReasonBinding passes 0 as the count.
 */
package com.tallaza.randomchat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar screen where a reason is picked, optionally typed, and then confirmed. Each field is
 * assigned once by the subclass, in parameter order.
 */
public abstract class EditReasonToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final EditText editReason;
    @NonNull
    public final TextView selectReasonText;
    @NonNull
    public final Toolbar toolbar;

    protected EditReasonToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView deleteButton,
            EditText editReason,
            TextView selectReasonText,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.editReason = editReason;
        this.selectReasonText = selectReasonText;
        this.toolbar = toolbar;
    }
}
