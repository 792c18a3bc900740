/*
 * Holds the fourteen views of a profile screen as final public fields, set once by the constructor
 * from views a subclass located and cast. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding before assigning any field. Nine parameters are
 * LinearLayouts and four are TextViews, so argument order alone decides which view most fields
 * get. Only the CircleImageView parameter has a type of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout addButton;
    @NonNull
    public final LinearLayout blockButton;
    @NonNull
    public final LinearLayout deleteButton;
    @NonNull
    public final LinearLayout editNameButton;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final LinearLayout leaveButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nameIcon;
    /**
     * A CircleImageView; ProfileBinding fills it from slot 2 (profile_image).
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final LinearLayout reportButton;
    @NonNull
    public final LinearLayout test1Wrapper;
    @NonNull
    public final LinearLayout test2Wrapper;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final LinearLayout unblockButton;

    protected ProfileBindingBase(Object bindingComponent, View root_, int localFieldCount
        , LinearLayout addButton
        , LinearLayout blockButton
        , LinearLayout deleteButton
        , LinearLayout editNameButton
        , TextView genderText
        , LinearLayout leaveButton
        , TextView nameText
        , TextView nameIcon
        , CircleImageView profileImage
        , LinearLayout reportButton
        , LinearLayout test1Wrapper
        , LinearLayout test2Wrapper
        , TextView typeLabel
        , LinearLayout unblockButton
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.addButton = addButton;
        this.blockButton = blockButton;
        this.deleteButton = deleteButton;
        this.editNameButton = editNameButton;
        this.genderText = genderText;
        this.leaveButton = leaveButton;
        this.nameText = nameText;
        this.nameIcon = nameIcon;
        this.profileImage = profileImage;
        this.reportButton = reportButton;
        this.test1Wrapper = test1Wrapper;
        this.test2Wrapper = test2Wrapper;
        this.typeLabel = typeLabel;
        this.unblockButton = unblockButton;
    }

}
