/*
 * Holds final references to seven views of a search screen: a toolbar, a text input with a search
 * icon, a LinearLayout, a list, a text shown beside the list, and an ad banner container. A
 * subclass finds them and passes them to the protected constructor in parameter order. The root
 * layout is not among them; FindFriendBinding keeps it in its own private field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mocoplex.adlib.AdlibAdViewContainer;

public abstract class FindFriendBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AdlibAdViewContainer banner;

    @androidx.annotation.NonNull
    public final EditText findFriend;

    @androidx.annotation.NonNull
    public final LinearLayout findNewFriend;

    @androidx.annotation.NonNull
    public final RecyclerView list;

    @androidx.annotation.NonNull
    public final TextView noResult;

    @androidx.annotation.NonNull
    public final ImageView search;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * Stores each view as passed. FindFriendBinding supplies them from slots 7, 4, 2, 6, 5, 3 and
     * 1, in that order.
     */
    protected FindFriendBaseBinding(Object bindingComponent, View root, int localFieldCount, AdlibAdViewContainer banner, EditText findFriend, LinearLayout findNewFriend, RecyclerView list, TextView noResult, ImageView search, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.findFriend = findFriend;
        this.findNewFriend = findNewFriend;
        this.list = list;
        this.noResult = noResult;
        this.search = search;
        this.toolbar = toolbar;
    }

}
