/*
 * Holds final references to five views of one screen: a floating action button, a list inside a
 * SwipeRefreshLayout, and a text view inside a LinearLayoutCompat wrapper. A subclass finds the
 * views and passes them to the protected constructor, which stores each one once, so every field
 * stays fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AddChatBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FloatingActionButton addChat;

    @androidx.annotation.NonNull
    public final RecyclerView list;

    @androidx.annotation.NonNull
    public final TextView locale;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat localeWrapper;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * The views are stored exactly as passed. localFieldCount goes to ViewDataBinding unchanged,
     * and AddChatBinding passes 0 because it observes no fields.
     */
    protected AddChatBaseBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addChat, RecyclerView list, TextView locale, LinearLayoutCompat localeWrapper, SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addChat = addChat;
        this.list = list;
        this.locale = locale;
        this.localeWrapper = localeWrapper;
        this.swipeLayout = swipeLayout;
    }

}
