/*
 * Holds final references to the views of a screen built inside a DrawerLayout: a toolbar with a
 * title and a menu icon, a list, an ad banner container, a text input with send controls, a menu
 * of floating buttons, several notice texts, and two rows of paired text views. It also holds the
 * binding object of a layout included in the NavigationView. A subclass finds all of these and
 * passes them, in parameter order, to the protected constructor. That constructor registers the
 * included binding as contained by this one, and ChatMainBinding relies on this when it forwards
 * invalidation and execution to the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.navigation.NavigationView;
import com.mocoplex.adlib.AdlibAdViewContainer;

public abstract class ChatMainBaseBinding extends ViewDataBinding {

    /**
     * addFriendNo, addFriendWrapper and addFriendYes form one row: a LinearLayout and its two text
     * views. ChatMainBinding fills them from slots 27, 26 and 28.
     */
    @androidx.annotation.NonNull
    public final TextView addFriendNo;

    @androidx.annotation.NonNull
    public final LinearLayout addFriendWrapper;

    @androidx.annotation.NonNull
    public final TextView addFriendYes;

    @androidx.annotation.NonNull
    public final AdlibAdViewContainer banner;

    @androidx.annotation.NonNull
    public final EditText chat;

    @androidx.annotation.NonNull
    public final TextView debugText;

    @androidx.annotation.NonNull
    public final FrameLayout dimmedView;

    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;

    /**
     * findFriendConfirm, findFriendNo and findFriendWarnWrapper form a second row of the same
     * shape. findFriendNoti is a separate notice text alongside noti, openChatNoti and
     * reconnectNoti.
     */
    @androidx.annotation.NonNull
    public final TextView findFriendConfirm;

    @androidx.annotation.NonNull
    public final TextView findFriendNo;

    @androidx.annotation.NonNull
    public final TextView findFriendNoti;

    @androidx.annotation.NonNull
    public final LinearLayout findFriendWarnWrapper;

    @androidx.annotation.NonNull
    public final LinearLayout footer;

    @androidx.annotation.NonNull
    public final RecyclerView list;

    @androidx.annotation.NonNull
    public final ImageView menu;

    /**
     * Unlike the other fields, this is not a view. It is the binding object of the included
     * layout, which ChatMainBinding reads from slot 2 of its mapped array.
     */
    @androidx.annotation.NonNull
    public final ProfileBindingBase chatNavBody;

    @androidx.annotation.NonNull
    public final NavigationView navigationView;

    @androidx.annotation.NonNull
    public final TextView noti;

    @androidx.annotation.NonNull
    public final TextView openChatNoti;

    @androidx.annotation.NonNull
    public final TextView reconnectNoti;

    @androidx.annotation.NonNull
    public final TextView send;

    /**
     * These floating buttons and showOption come from com.getbase.floatingactionbutton, not from
     * the Material FloatingActionButton that AddChatBaseBinding uses.
     */
    @androidx.annotation.NonNull
    public final FloatingActionButton sendFromCamera;

    @androidx.annotation.NonNull
    public final FloatingActionButton sendImage;

    @androidx.annotation.NonNull
    public final LinearLayout sendLayout;

    @androidx.annotation.NonNull
    public final FloatingActionButton sendMovie;

    @androidx.annotation.NonNull
    public final FloatingActionButton sendVoice;

    @androidx.annotation.NonNull
    public final FloatingActionsMenu showOption;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * Takes 29 parameters after localFieldCount and stores them as passed. Several parameters
     * share a type, such as the many TextViews, so the compiler does not check their order and a
     * subclass must pass each view in its matching position.
     */
    protected ChatMainBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView addFriendNo, LinearLayout addFriendWrapper, TextView addFriendYes, AdlibAdViewContainer banner, EditText chat, TextView debugText, FrameLayout dimmedView, DrawerLayout drawerLayout, TextView findFriendConfirm, TextView findFriendNo, TextView findFriendNoti, LinearLayout findFriendWarnWrapper, LinearLayout footer, RecyclerView list, ImageView menu, ProfileBindingBase chatNavBody, NavigationView navigationView, TextView noti, TextView openChatNoti, TextView reconnectNoti, TextView send, FloatingActionButton sendFromCamera, FloatingActionButton sendImage, LinearLayout sendLayout, FloatingActionButton sendMovie, FloatingActionButton sendVoice, FloatingActionsMenu showOption, TextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.addFriendNo = addFriendNo;
        this.addFriendWrapper = addFriendWrapper;
        this.addFriendYes = addFriendYes;
        this.banner = banner;
        this.chat = chat;
        this.debugText = debugText;
        this.dimmedView = dimmedView;
        this.drawerLayout = drawerLayout;
        this.findFriendConfirm = findFriendConfirm;
        this.findFriendNo = findFriendNo;
        this.findFriendNoti = findFriendNoti;
        this.findFriendWarnWrapper = findFriendWarnWrapper;
        this.footer = footer;
        this.list = list;
        this.menu = menu;
        this.chatNavBody = chatNavBody;
        // setContainedBinding makes this binding the container of chatNavBody, so a rebind that
        // the child requests is scheduled through this binding. It is passed the field, so it has
        // to come after the assignment above it.
        setContainedBinding(this.chatNavBody);
        this.navigationView = navigationView;
        this.noti = noti;
        this.openChatNoti = openChatNoti;
        this.reconnectNoti = reconnectNoti;
        this.send = send;
        this.sendFromCamera = sendFromCamera;
        this.sendImage = sendImage;
        this.sendLayout = sendLayout;
        this.sendMovie = sendMovie;
        this.sendVoice = sendVoice;
        this.showOption = showOption;
        this.title = title;
        this.toolbar = toolbar;
    }

}
