/*
 * Holds the ten views of the navigation menu body as final public fields, set once from views a
 * subclass located. DrawerBindingBase and MainDrawerBinding refer to the navigation body by this
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NavMenuBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView getPointText;
    @NonNull
    public final LinearLayout getPointContainer;
    @NonNull
    public final LinearLayout inviteFriendItem;
    @NonNull
    public final LinearLayout mailDeveloperItem;
    @NonNull
    public final LinearLayout noticeItem;
    @NonNull
    public final LinearLayout reviewItem;
    @NonNull
    public final LinearLayout versionItem;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView updateText;
    @NonNull
    public final TextView versionText;

    /**
     * Takes getPointText first, then getPointContainer, the five row items and three TextViews.
     * Six LinearLayouts and four TextViews share types, so a swapped argument compiles and binds
     * the wrong view.
     */
    protected NavMenuBindingBase(Object bindingComponent, View root_, int localFieldCount
        , TextView getPointText
        , LinearLayout getPointContainer
        , LinearLayout inviteFriendItem
        , LinearLayout mailDeveloperItem
        , LinearLayout noticeItem
        , LinearLayout reviewItem
        , LinearLayout versionItem
        , TextView pointText
        , TextView updateText
        , TextView versionText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.getPointText = getPointText;
        this.getPointContainer = getPointContainer;
        this.inviteFriendItem = inviteFriendItem;
        this.mailDeveloperItem = mailDeveloperItem;
        this.noticeItem = noticeItem;
        this.reviewItem = reviewItem;
        this.versionItem = versionItem;
        this.pointText = pointText;
        this.updateText = updateText;
        this.versionText = versionText;
    }

}
