/*
 * Holds final references to a toolbar, two text views, a list and an ad banner container, stored
 * once through the protected constructor. ProfileListBinding fills them from the ids banner,
 * make_open_chat, profile_list, toolbar and topics, so the field names differ from the ids they
 * came from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mocoplex.adlib.AdlibAdViewContainer;

public abstract class ListToolbarBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AdlibAdViewContainer bannerView;

    @androidx.annotation.NonNull
    public final TextView makeOpenChatText;

    @androidx.annotation.NonNull
    public final RecyclerView profileList;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    public final TextView topicsText;

    /**
     * The parameter order does not match slot order. ProfileListBinding passes slots 5, 4, 3, 1
     * and 2.
     */
    protected ListToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, AdlibAdViewContainer bannerView, TextView makeOpenChatText, RecyclerView profileList, Toolbar toolbar, TextView topicsText) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.makeOpenChatText = makeOpenChatText;
        this.profileList = profileList;
        this.toolbar = toolbar;
        this.topicsText = topicsText;
    }

}
