/*
 * Builds a styled alert dialog from chained setters. Each setter stores one value on the builder
 * and returns the builder. create() inflates a fresh layout and then hides or fills each part
 * depending on which values were set. Button clicks go through PositiveButtonListener and
 * NegativeButtonListener. These read the builder's button fields and dismissOnClick when the click
 * happens, so changing the builder after create() changes what a click does but not the label
 * shown. show() is create() followed by Dialog.show().
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.NestedScrollView
import androidx.legacy.widget.Space

import app.base.AppStyles
import app.base.LayoutIds
import app.base.ResourceIds

class AlertBuilder(private val context : Context) {
    private var title : CharSequence? = null
    private var message: CharSequence? = null
    private var subMessage: CharSequence? = null
    /**
     * Internal so the click listeners can read the stored button and its callback at click time;
     * null here hides that button in create().
     */
    internal var positiveButton : DialogButton? = null
    internal var negativeButton : DialogButton? = null
    private var onDismissListener : DialogInterface.OnDismissListener? = null
    private var onCancelListener : DialogInterface.OnCancelListener? = null
    private var icon : Drawable? = null
    private var customView : View? = null
    private var cancelable : Boolean = true
    /**
     * The listeners read this on every click; when true, the dialog is dismissed before the
     * button's callback runs.
     */
    internal var dismissOnClick = true

    /**
     * Sets the message text; setTitle(CharSequence) sets the title.
     */
    fun setMessage(message: CharSequence?): AlertBuilder {
        this.message = message
        return this
    }

    /**
     * Goes through setMessage(CharSequence).
     */
    fun setMessage(messageResId: Int): AlertBuilder {
        setMessage(context.getText(messageResId))
        return this
    }

    /**
     * Goes through setTitle(CharSequence).
     */
    fun setTitle(titleResId: Int): AlertBuilder {
        setTitle(context.getText(titleResId))
        return this
    }

    fun setTitle(title: CharSequence?): AlertBuilder {
        this.title = title
        return this
    }

    fun setSubMessage(message: CharSequence?): AlertBuilder {
        subMessage = message
        return this
    }

    /**
     * Loads the drawable through Resources.getDrawable(int), which takes no theme; the suppression
     * covers that deprecated call.
     */
    @Suppress("DEPRECATION")
    fun setIcon(iconResId: Int): AlertBuilder {
        setIcon(context.resources.getDrawable(iconResId))
        return this
    }

    fun setIcon(icon: Drawable?): AlertBuilder {
        this.icon = icon
        return this
    }

    fun setCustomView(v: View): AlertBuilder {
        customView = v
        return this
    }

    /**
     * The text is resolved through Context.getText when this is called. A null listener still
     * shows the button, and a click then only dismisses the dialog when dismissOnClick is true.
     */
    fun setPositiveButton(textId : Int, listener: ((DialogInterface, Int) -> Unit)?) : AlertBuilder {
        setPositiveButton(context.getText(textId), listener)
        return this
    }

    fun setDismissOnClick(value: Boolean): AlertBuilder {
        dismissOnClick = value
        return this
    }

    fun setNegativeButton(textId : Int, listener: ((DialogInterface, Int) -> Unit)?) : AlertBuilder {
        setNegativeButton(context.getText(textId), listener)
        return this
    }

    /**
     * Calling this again replaces the earlier label and listener; there is only one positive slot.
     */
    fun setPositiveButton(text : CharSequence, listener: ((DialogInterface, Int) -> Unit)?) : AlertBuilder {
        positiveButton = DialogButton(text, listener)
        return this
    }

    fun setNegativeButton(text : CharSequence, listener: ((DialogInterface, Int) -> Unit)?) : AlertBuilder {
        negativeButton = DialogButton(text, listener)
        return this
    }

    fun show() : Dialog {
        val dialog = create()
        dialog.show()
        return dialog
    }

    fun setCancelable(cancelable: Boolean): AlertBuilder {
        this.cancelable = cancelable
        return this
    }

    /**
     * Each call makes a new AppCompatDialog and inflates a new base_dialog, so every id looked up
     * below is expected in that layout.
     */
    fun create(): Dialog {
        val dialog = AppCompatDialog(context, AppStyles.AppTheme_Dialog_Alert)
        // Inflated with no parent, so the root's own layout parameters from the XML are not
        // applied; setContentView then attaches it to the dialog window.
        val layout = LayoutInflater.from(context).inflate(LayoutIds.base_dialog, null)
        dialog.setContentView((layout))
        dialog.setCancelable(cancelable)
        dialog.setOnCancelListener(onCancelListener)
        dialog.setOnDismissListener(onDismissListener)

        val titleTitleTv: TextView = layout.findViewById(ResourceIds.title)
        val subMessageTv: TextView = layout.findViewById(ResourceIds.sub_message)
        val scrollview: NestedScrollView = layout.findViewById<NestedScrollView>(ResourceIds.scrollView)
        val textSpacerNoMessage: Space = layout.findViewById<Space>(ResourceIds.textSpacerNoMessage)
        val messageTv: TextView = layout.findViewById(ResourceIds.message)
        val contentPanel: FrameLayout = layout.findViewById<FrameLayout>(ResourceIds.contentPanel)
        val customFrame: FrameLayout = layout.findViewById<FrameLayout>(ResourceIds.custom)
        val customPanel: FrameLayout = layout.findViewById<FrameLayout>(ResourceIds.customPanel)
        val buttonPanel: LinearLayout = layout.findViewById<LinearLayout>(ResourceIds.buttonPanel)
        // These locals shadow the fields with the same names. Below, this.negativeButton and
        // this.positiveButton mean the stored DialogButton, and the bare names mean the TextView.
        val negativeButton: TextView = layout.findViewById<TextView>(ResourceIds.negative)
        val positiveButton: TextView = layout.findViewById<TextView>(ResourceIds.positive)
        val buttonGap: android.widget.Space = layout.findViewById<android.widget.Space>(ResourceIds.button_gap)
        val image: ImageView = layout.findViewById<ImageView>(ResourceIds.icon)
        val imageTitleGap: android.widget.Space = layout.findViewById<android.widget.Space>(ResourceIds.image_title_gap)
        val imageCustomGap: android.widget.Space = layout.findViewById<android.widget.Space>(ResourceIds.image_custom_gap)
        val scrollIndicatorUp: View = layout.findViewById<View>(ResourceIds.scrollIndicatorUp)
        val scrollIndicatorDown: View = layout.findViewById<View>(ResourceIds.scrollIndicatorDown)


        // TextUtils.isEmpty treats null and "" alike, so an empty title hides the view. showTitle
        // also decides whether the top scroll indicator may ever appear.
        val showTitle : Boolean = !TextUtils.isEmpty(title)
        if(!showTitle) titleTitleTv.visibility = View.GONE else titleTitleTv.text = title

        if(TextUtils.isEmpty(subMessage)) subMessageTv.visibility = View.GONE else subMessageTv.text = subMessage

        scrollview.isFocusable = false

        // Here message is checked with == null, not isEmpty. For example, a dialog with only a
        // title and buttons shows this spacer, but an empty-string message does not.
        if (message == null && customView == null) textSpacerNoMessage.visibility = View.VISIBLE

        // When there is no message, the text view is hidden and removed from the scroll view, and
        // the whole content panel is hidden.
        if(message != null) messageTv.text = message else {
            messageTv.visibility = View.GONE
            scrollview.removeView(messageTv)
            contentPanel.visibility = View.GONE
        }

        // addView needs a view that has no parent yet. A builder holding a custom view therefore
        // cannot create() a second dialog with it unless the view is detached first.
        customView?.let { customFrame.addView(it) } ?: run { customPanel.visibility = View.GONE }

        //Button Panel
        val showButton : Boolean = this.positiveButton != null || this.negativeButton != null
        // With neither button set, the whole row is hidden. showButton also gates the bottom
        // scroll indicator.
        if(!showButton)
            buttonPanel.visibility = View.GONE
        else {
            //Button
            if(this.negativeButton == null)
                negativeButton.visibility = View.GONE
            else {
                negativeButton.text = this.negativeButton?.label
                negativeButton.setOnClickListener(NegativeButtonListener(this, dialog))
            }

            if(this.positiveButton == null)
                positiveButton.visibility = View.GONE
            else {
                positiveButton.text = this.positiveButton?.label
                positiveButton.setOnClickListener(PositiveButtonListener(this, dialog))
            }

            // The gap appears only when both buttons show. For example, with only a positive
            // button it is GONE.
            buttonGap.visibility = if(this.negativeButton != null && this.positiveButton != null) View.VISIBLE else View.GONE
        }

        //ImageView
        image.visibility = if(icon == null) View.GONE else View.VISIBLE
        // An icon switches the message to bold; without one, the style is reset to normal.
        messageTv.setTypeface(null, if(icon == null) Typeface.NORMAL else Typeface.BOLD)
        icon?.let { image.setImageDrawable(icon) }

        imageTitleGap.visibility = if(icon == null) View.GONE else View.VISIBLE
        // This gap needs both an icon and a custom view; either one alone hides it.
        imageCustomGap.visibility = if(icon == null || customView == null) View.GONE else View.VISIBLE

        // Indicators are allowed only on sides that border a title or a button row. For example,
        // with no title the top indicator stays hidden even when scrolled down.
        scrollview.setOnScrollChangeListener(ScrollIndicatorListener(scrollIndicatorUp, showTitle, scrollIndicatorDown, showButton))

        // Clears the window's own background so only the inflated layout's background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        
        return dialog
    }
}
