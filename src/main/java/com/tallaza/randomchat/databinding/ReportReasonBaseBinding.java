/*
 * Exposes the report dialog's free-text input and its reason radio group as public final fields.
 * ReportReasonBinding maps its layout and passes the two views up through the protected
 * constructor. The input comes first and the group second, which is the reverse of their slot
 * numbers.
 */
package com.tallaza.randomchat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Report dialog: a group of reason radio buttons and a free-text reason that is shown only for
 * "etc". Each field is assigned once by the subclass, in parameter order.
 */
public abstract class ReportReasonBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText reasonDirectInput;
    @NonNull
    public final RadioGroup reasonGroup;

    protected ReportReasonBaseBinding(Object bindingComponent, View root, int localFieldCount,
            EditText reasonDirectInput,
            RadioGroup reasonGroup) {
        super(bindingComponent, root, localFieldCount);
        this.reasonDirectInput = reasonDirectInput;
        this.reasonGroup = reasonGroup;
    }
}
