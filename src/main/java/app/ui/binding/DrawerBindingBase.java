/*
 * Holds the views of a drawer screen as final public fields, set once by the constructor,
 * including a nested navigation body binding. The nested binding is registered as contained, so
 * rebind requests it makes are routed through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout findNewTopFrame;
    /**
     * A nested binding rather than a view; MainDrawerBinding supplies it from the included
     * layout's slot.
     */
    @NonNull
    public final NavMenuBindingBase navBody;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final FrameLayout reportFrame;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView youTypingText;

    /**
     * The three FrameLayout parameters share a type, so swapping them compiles and binds the wrong
     * frame.
     */
    protected DrawerBindingBase(Object bindingComponent, View root_, int localFieldCount
        , FrameLayout contentFrame
        , DrawerLayout drawerLayout
        , FrameLayout findNewTopFrame
        , NavMenuBindingBase navBody
        , NavigationView navigationView
        , FrameLayout reportFrame
        , Toolbar toolbar
        , TextView youTypingText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.findNewTopFrame = findNewTopFrame;
        this.navBody = navBody;
        // Needs the field assigned just above; after this call, requestRebind on navBody goes to
        // this binding instead of scheduling its own pass.
        setContainedBinding(this.navBody);
        this.navigationView = navigationView;
        this.reportFrame = reportFrame;
        this.toolbar = toolbar;
        this.youTypingText = youTypingText;
    }

}
