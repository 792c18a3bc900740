/*
 * Keeps the toolbar, list and footer as final public fields shared by list screens that have a
 * toolbar, so callers can work through this type. The constructor passes the root and the
 * observed-field count to ViewDataBinding and stores the three views exactly as the subclass gives
 * them, with no null check.
 */
package com.tallaza.randomchat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Toolbar screen with a list and a footer shown in place of the list when it is empty. Each field
 * is assigned once by the subclass, in parameter order.
 */
public abstract class ListToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final Toolbar toolbar;

    protected ListToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout footerLayout,
            RecyclerView recyclerList,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }
}
