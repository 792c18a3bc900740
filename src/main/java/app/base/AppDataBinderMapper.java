/*
 * Maps Android layout resource ids and root-view tag strings to data-binding objects for the 37
 * layouts of this package. getDataBinder turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the inflated root view's tag against the exact string
 * expected for that layout and builds the matching binding class, throwing when the tag is absent
 * or different. getLayoutId goes the other way, from a tag string back to the resource id, through
 * InnerLayoutIdLookup. Both tables and the switch must name the same layouts with the same tag
 * strings, or the two directions disagree.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 37 and none is 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats any value not above 0 as an unknown layout. A new layout
   * must take the next unused positive number and appear in the lookup table, in the switch and in
   * InnerLayoutIdLookup.
   */
  private final static int LAYOUT_ACTIVITYADDOPENCHAT = 1;

  private final static int LAYOUT_ACTIVITYCHAT = 2;

  private final static int LAYOUT_ACTIVITYFINDNEWFRIEND = 3;

  private final static int LAYOUT_ACTIVITYMAIN = 4;

  private final static int LAYOUT_ATTENDANCEDIALOG = 5;

  private final static int LAYOUT_BASEDIALOG = 6;

  private final static int LAYOUT_BASESTRINGITEM = 7;

  private final static int LAYOUT_BOTTOMLISTDIALOG = 8;

  private final static int LAYOUT_CHATENDITEM = 9;

  private final static int LAYOUT_CHATHEADERITEM = 10;

  private final static int LAYOUT_CHATMEITEM = 11;

  private final static int LAYOUT_CHATNAVBODY = 12;

  private final static int LAYOUT_CHATRECONNECTDIALOG = 13;

  private final static int LAYOUT_CHATROOMITEM = 14;

  private final static int LAYOUT_CHATROOMLISTDIALOG = 15;

  private final static int LAYOUT_CHATTYPINGITEM = 16;

  private final static int LAYOUT_CHATYOUITEM = 17;

  private final static int LAYOUT_EVENTWEBVIEWACTIVITY = 18;

  private final static int LAYOUT_FINDFRIENDLISTITEM = 19;

  private final static int LAYOUT_FRAGMENTSELECTPARTNER = 20;

  private final static int LAYOUT_FRIENDLISTDIALOG = 21;

  private final static int LAYOUT_FRIENDLISTITEM = 22;

  private final static int LAYOUT_GENDERSELECTDIALOG = 23;

  private final static int LAYOUT_ITEMSKU = 24;

  private final static int LAYOUT_LANGUAGELISTITEM = 25;

  private final static int LAYOUT_NEWFRIENDMESSAGEDIALOG = 26;

  private final static int LAYOUT_NOTIFICATIONDIALOG = 27;

  private final static int LAYOUT_OPENCHATFRAGMENT = 28;

  private final static int LAYOUT_OPENCHATLISTDIALOG = 29;

  private final static int LAYOUT_OPENCHATLISTITEM = 30;

  private final static int LAYOUT_PERMISSIONDIALOG = 31;

  private final static int LAYOUT_PROFILEIMAGELISTITEM = 32;

  private final static int LAYOUT_RANDOMCODEDIALOG = 33;

  private final static int LAYOUT_REPORTOPENCHATDIALOG = 34;

  private final static int LAYOUT_SELECTMAINACTIVITY = 35;

  private final static int LAYOUT_SELECTNAVBODY = 36;

  /**
   * Highest local number. It equals the entry count passed as the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of sKeys; that capacity is only a sizing hint, so more entries
   * make the storage grow rather than break lookup.
   */
  private final static int LAYOUT_SPLASHACTIVITY = 37;

  /**
   * Keyed by the app's R.layout resource id and holding the local numbers above. It is filled once
   * in the static block below when the class is initialized and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each resource id appears once, so no later put overwrites an earlier one. If two layouts
    // shared a local number, the switch would build the wrong binding for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.activity_add_open_chat, LAYOUT_ACTIVITYADDOPENCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.activity_find_new_friend, LAYOUT_ACTIVITYFINDNEWFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.attendance_dialog, LAYOUT_ATTENDANCEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.base_dialog, LAYOUT_BASEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.base_string_item, LAYOUT_BASESTRINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.bottom_list_dialog, LAYOUT_BOTTOMLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_end_item, LAYOUT_CHATENDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_header_item, LAYOUT_CHATHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_me_item, LAYOUT_CHATMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_nav_body, LAYOUT_CHATNAVBODY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_reconnect_dialog, LAYOUT_CHATRECONNECTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_room_item, LAYOUT_CHATROOMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_room_list_dialog, LAYOUT_CHATROOMLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_typing_item, LAYOUT_CHATTYPINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.chat_you_item, LAYOUT_CHATYOUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.event_web_view_activity, LAYOUT_EVENTWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.find_friend_list_item, LAYOUT_FINDFRIENDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.fragment_select_partner, LAYOUT_FRAGMENTSELECTPARTNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.friend_list_dialog, LAYOUT_FRIENDLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.friend_list_item, LAYOUT_FRIENDLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.gender_select_dialog, LAYOUT_GENDERSELECTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.item_sku, LAYOUT_ITEMSKU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.language_list_item, LAYOUT_LANGUAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.new_friend_message_dialog, LAYOUT_NEWFRIENDMESSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.notification_dialog, LAYOUT_NOTIFICATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.open_chat_fragment, LAYOUT_OPENCHATFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.open_chat_list_dialog, LAYOUT_OPENCHATLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.open_chat_list_item, LAYOUT_OPENCHATLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.permission_dialog, LAYOUT_PERMISSIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.profile_image_list_item, LAYOUT_PROFILEIMAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.random_code_dialog, LAYOUT_RANDOMCODEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.report_open_chat_dialog, LAYOUT_REPORTOPENCHATDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.select_main_activity, LAYOUT_SELECTMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.select_nav_body, LAYOUT_SELECTNAVBODY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(app.base.R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
  }

  /**
   * Resolves one inflated root view. The layout id selects a case, the view's tag must equal that
   * layout's tag string exactly, and a new binding built from the component and the view is
   * returned. Layout ids this mapper does not know give null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown ids read as 0, the SparseIntArray default. For example, a layout from another module
    // maps to 0, and the method falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Both 0 (absent) and any negative value skip the switch; the table only holds 1 to 37.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. An untagged view of a foreign layout
      // therefore still yields null instead of the RuntimeException below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 37 has a case, and each case either returns or throws, so no
      // case falls through into the next.
      switch(localizedLayoutId) {
        // Example: a view inflated from R.layout.activity_add_open_chat gives local number 1 and
        // lands here. With the tag "layout/activity_add_open_chat_0" it returns a
        // ProfileListBinding; any other tag, such as one from a different layout, throws the
        // exception two lines down.
        case  LAYOUT_ACTIVITYADDOPENCHAT: {
          // The literal sits on the left so equals runs on the String. The tag is a plain Object,
          // and a non-String tag simply fails the match.
          if ("layout/activity_add_open_chat_0".equals(tag)) {
            return new app.ui.binding.ProfileListBinding(bindingComponent, view);
          }
          // The message carries the tag as received, so the rejected value appears in the stack
          // trace.
          throw new IllegalArgumentException("The tag for activity_add_open_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new app.ui.binding.ChatMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDNEWFRIEND: {
          if ("layout/activity_find_new_friend_0".equals(tag)) {
            return new app.ui.binding.FindFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_new_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new app.ui.binding.MainScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEDIALOG: {
          if ("layout/attendance_dialog_0".equals(tag)) {
            return new app.ui.binding.StampTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for attendance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOG: {
          if ("layout/base_dialog_0".equals(tag)) {
            return new app.ui.binding.AlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESTRINGITEM: {
          if ("layout/base_string_item_0".equals(tag)) {
            return new app.ui.binding.TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_string_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMLISTDIALOG: {
          if ("layout/bottom_list_dialog_0".equals(tag)) {
            return new app.ui.binding.RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATENDITEM: {
          if ("layout/chat_end_item_0".equals(tag)) {
            return new app.ui.binding.ReconnectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_end_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATHEADERITEM: {
          if ("layout/chat_header_item_0".equals(tag)) {
            return new app.ui.binding.WarnChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_header_item is invalid. Received: " + tag);
        }
        // Worked case: R.layout.chat_me_item maps to 11, so a root tagged "layout/chat_me_item_0"
        // comes back as a ChatMessageBinding built from the same component and view.
        case  LAYOUT_CHATMEITEM: {
          if ("layout/chat_me_item_0".equals(tag)) {
            return new app.ui.binding.ChatMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_me_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATNAVBODY: {
          if ("layout/chat_nav_body_0".equals(tag)) {
            return new app.ui.binding.ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_nav_body is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATRECONNECTDIALOG: {
          if ("layout/chat_reconnect_dialog_0".equals(tag)) {
            return new app.ui.binding.PointInformBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_reconnect_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROOMITEM: {
          if ("layout/chat_room_item_0".equals(tag)) {
            return new app.ui.binding.ChatRoomItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROOMLISTDIALOG: {
          if ("layout/chat_room_list_dialog_0".equals(tag)) {
            return new app.ui.binding.ChatRoomSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_room_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATTYPINGITEM: {
          if ("layout/chat_typing_item_0".equals(tag)) {
            return new app.ui.binding.LoadingIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_typing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATYOUITEM: {
          if ("layout/chat_you_item_0".equals(tag)) {
            return new app.ui.binding.MessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_you_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTWEBVIEWACTIVITY: {
          if ("layout/event_web_view_activity_0".equals(tag)) {
            return new app.ui.binding.WebDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_web_view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDFRIENDLISTITEM: {
          if ("layout/find_friend_list_item_0".equals(tag)) {
            return new app.ui.binding.UserProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for find_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPARTNER: {
          if ("layout/fragment_select_partner_0".equals(tag)) {
            return new app.ui.binding.GenderFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDLISTDIALOG: {
          if ("layout/friend_list_dialog_0".equals(tag)) {
            return new app.ui.binding.FriendMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friend_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDLISTITEM: {
          if ("layout/friend_list_item_0".equals(tag)) {
            return new app.ui.binding.BlockedUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GENDERSELECTDIALOG: {
          if ("layout/gender_select_dialog_0".equals(tag)) {
            return new app.ui.binding.GenderChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gender_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKU: {
          if ("layout/item_sku_0".equals(tag)) {
            return new app.ui.binding.SkuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGELISTITEM: {
          if ("layout/language_list_item_0".equals(tag)) {
            return new app.ui.binding.TextFreeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFRIENDMESSAGEDIALOG: {
          if ("layout/new_friend_message_dialog_0".equals(tag)) {
            return new app.ui.binding.MessageInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_friend_message_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDIALOG: {
          if ("layout/notification_dialog_0".equals(tag)) {
            return new app.ui.binding.NotificationSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENCHATFRAGMENT: {
          if ("layout/open_chat_fragment_0".equals(tag)) {
            return new app.ui.binding.AddChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for open_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENCHATLISTDIALOG: {
          if ("layout/open_chat_list_dialog_0".equals(tag)) {
            return new app.ui.binding.ProfileMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for open_chat_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENCHATLISTITEM: {
          if ("layout/open_chat_list_item_0".equals(tag)) {
            return new app.ui.binding.UserItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for open_chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONDIALOG: {
          if ("layout/permission_dialog_0".equals(tag)) {
            return new app.ui.binding.PermissionMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEIMAGELISTITEM: {
          if ("layout/profile_image_list_item_0".equals(tag)) {
            return new app.ui.binding.AvatarSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_image_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RANDOMCODEDIALOG: {
          if ("layout/random_code_dialog_0".equals(tag)) {
            return new app.ui.binding.CodeInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for random_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTOPENCHATDIALOG: {
          if ("layout/report_open_chat_dialog_0".equals(tag)) {
            return new app.ui.binding.ReportReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_open_chat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTMAINACTIVITY: {
          if ("layout/select_main_activity_0".equals(tag)) {
            return new app.ui.binding.MainDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTNAVBODY: {
          if ("layout/select_nav_body_0".equals(tag)) {
            return new app.ui.binding.NavMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_nav_body is invalid. Received: " + tag);
        }
        // Last case, local number 37, matching the last entry of the lookup table and of sKeys.
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new app.ui.binding.WelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and throws when a known layout's first view has no tag. In every other case it returns
   * null, so callers get no binding from this path for any of the 37 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means no case here covers the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder: takes a root tag and returns its R.layout id, or 0 when the tag is
   * null or not one of the 37 strings in sKeys. Example: "layout/splash_activity_0" returns
   * R.layout.splash_activity, while "layout/splash_activity_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss and lead to 0. This early return skips the lookup and
    // keeps a null tag from initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // First access to sKeys initializes InnerLayoutIdLookup. Its map is therefore built on the
    // first getLayoutId call with a non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key becomes 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This module's layouts declare no binding variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the mappers this one depends on: here a single mapper from the androidx baseAdapters
   * library. A new list, sized 1 for that entry, and a new mapper instance are created on each
   * call.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout table. Java initializes it on first use of sKeys, which in this
   * class happens only in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that the switch in getDataBinder compares against, and valued
     * by R.layout ids. It holds 37 entries, one per layout, filled once and then only read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key here must match, character for character, the literal in the matching case above.
      // A mismatch would let getLayoutId find a layout whose tag getDataBinder then rejects.
      sKeys.put("layout/activity_add_open_chat_0", app.base.R.layout.activity_add_open_chat);
      sKeys.put("layout/activity_chat_0", app.base.R.layout.activity_chat);
      sKeys.put("layout/activity_find_new_friend_0", app.base.R.layout.activity_find_new_friend);
      sKeys.put("layout/activity_main_0", app.base.R.layout.activity_main);
      sKeys.put("layout/attendance_dialog_0", app.base.R.layout.attendance_dialog);
      sKeys.put("layout/base_dialog_0", app.base.R.layout.base_dialog);
      sKeys.put("layout/base_string_item_0", app.base.R.layout.base_string_item);
      sKeys.put("layout/bottom_list_dialog_0", app.base.R.layout.bottom_list_dialog);
      sKeys.put("layout/chat_end_item_0", app.base.R.layout.chat_end_item);
      sKeys.put("layout/chat_header_item_0", app.base.R.layout.chat_header_item);
      sKeys.put("layout/chat_me_item_0", app.base.R.layout.chat_me_item);
      sKeys.put("layout/chat_nav_body_0", app.base.R.layout.chat_nav_body);
      sKeys.put("layout/chat_reconnect_dialog_0", app.base.R.layout.chat_reconnect_dialog);
      sKeys.put("layout/chat_room_item_0", app.base.R.layout.chat_room_item);
      sKeys.put("layout/chat_room_list_dialog_0", app.base.R.layout.chat_room_list_dialog);
      sKeys.put("layout/chat_typing_item_0", app.base.R.layout.chat_typing_item);
      sKeys.put("layout/chat_you_item_0", app.base.R.layout.chat_you_item);
      sKeys.put("layout/event_web_view_activity_0", app.base.R.layout.event_web_view_activity);
      sKeys.put("layout/find_friend_list_item_0", app.base.R.layout.find_friend_list_item);
      sKeys.put("layout/fragment_select_partner_0", app.base.R.layout.fragment_select_partner);
      sKeys.put("layout/friend_list_dialog_0", app.base.R.layout.friend_list_dialog);
      sKeys.put("layout/friend_list_item_0", app.base.R.layout.friend_list_item);
      sKeys.put("layout/gender_select_dialog_0", app.base.R.layout.gender_select_dialog);
      sKeys.put("layout/item_sku_0", app.base.R.layout.item_sku);
      sKeys.put("layout/language_list_item_0", app.base.R.layout.language_list_item);
      sKeys.put("layout/new_friend_message_dialog_0", app.base.R.layout.new_friend_message_dialog);
      sKeys.put("layout/notification_dialog_0", app.base.R.layout.notification_dialog);
      sKeys.put("layout/open_chat_fragment_0", app.base.R.layout.open_chat_fragment);
      sKeys.put("layout/open_chat_list_dialog_0", app.base.R.layout.open_chat_list_dialog);
      sKeys.put("layout/open_chat_list_item_0", app.base.R.layout.open_chat_list_item);
      sKeys.put("layout/permission_dialog_0", app.base.R.layout.permission_dialog);
      sKeys.put("layout/profile_image_list_item_0", app.base.R.layout.profile_image_list_item);
      sKeys.put("layout/random_code_dialog_0", app.base.R.layout.random_code_dialog);
      sKeys.put("layout/report_open_chat_dialog_0", app.base.R.layout.report_open_chat_dialog);
      sKeys.put("layout/select_main_activity_0", app.base.R.layout.select_main_activity);
      sKeys.put("layout/select_nav_body_0", app.base.R.layout.select_nav_body);
      sKeys.put("layout/splash_activity_0", app.base.R.layout.splash_activity);
    }
  }
}
