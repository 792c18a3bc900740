/*
 * Answers the data binding library's lookups for 30 of the app's layouts. Given a layout resource
 * id and an inflated root view, getDataBinder checks the view's tag and constructs the matching
 * binding class; given a tag string, getLayoutId returns the layout id. Two static tables drive
 * this: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into an index from 1 to 30 that picks a
 * switch case, and LayoutTagHolder maps each tag back to its R.layout id. Layouts outside these
 * tables get null or 0, so the library can try the two mappers that collectDependencies returns.
 */
package com.tallaza.randomchat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.base.AppDataBinderMapper;

import com.tallaza.randomchat.databinding.ChatRoomFragmentBinding;
import com.tallaza.randomchat.databinding.EditNameBinding;
import com.tallaza.randomchat.databinding.EditReasonBinding;
import com.tallaza.randomchat.databinding.EmulatorActivityBinding;
import com.tallaza.randomchat.databinding.FriendListBinding;
import com.tallaza.randomchat.databinding.FriendListFragmentBinding;
import com.tallaza.randomchat.databinding.ItemMessageBinding;
import com.tallaza.randomchat.databinding.LanguagePointActivityBinding;
import com.tallaza.randomchat.databinding.LoadingActivityBinding;
import com.tallaza.randomchat.databinding.LoadingFragmentBinding;
import com.tallaza.randomchat.databinding.NoNetworkActivityBinding;
import com.tallaza.randomchat.databinding.PhotoActivityBinding;
import com.tallaza.randomchat.databinding.PointListBinding;
import com.tallaza.randomchat.databinding.RecordBinding;
import com.tallaza.randomchat.databinding.ReportReasonBinding;
import com.tallaza.randomchat.databinding.TimePlayBinding;
import com.tallaza.randomchat.databinding.UpgradeRequiredActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl
  extends DataBinderMapper
{
  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the indices start at 1 and a
   * value of 0 means the layout is not one of these 30. The initial capacity matches the 30
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);
  
  /**
   * Indices follow the alphabetical order of the layout names, from activity_block_friend_list as
   * 1 to upgrade_required_activity as 30. Adding a layout takes three matching edits: an entry
   * here, a case with the same index in getDataBinder, and a tag entry in LayoutTagHolder. A
   * second put for the same layout id would replace the earlier index.
   */
  static
  {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_friend_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_name, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_out, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_end_item, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_header_item, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_me_item, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_room_fragment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_room_item, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_typing_item, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_you_item, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emulator_activity, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_web_view_activity, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_friend_list_item, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_list_fragment, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_list_item, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sku, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_point_activity, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_activity, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_fragment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_network_activity, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_activity, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_voice_dialog_fragment, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_image_list_item, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.random_code_dialog, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_dialog_fragment, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_open_chat_dialog, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_required_activity, 30);
  }
  
  /**
   * These layouts declare no binding variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId)
  {
    return null;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies()
  {
    // Sized for the two mappers added below. The library's merged mapper consults them in turn
    // when this one answers null or 0.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new AppDataBinderMapper());
    return list;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // Unknown layouts read 0 and go straight to the null at the end without reading the view's
    // tag. For example, the id of R.layout.chat_room_fragment reads 8 and reaches case 8.
    int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (i > 0)
    {
      // For a known layout, a null tag throws instead of returning null, so the error reaches the
      // caller rather than passing to another mapper.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order carries no meaning. Each case accepts only the exact "_0" tag of its own layout
      // and throws for any other tag, including the tag of a different layout. Binding class names
      // do not follow layout names (activity_modify_name builds EditNameBinding,
      // report_open_chat_dialog builds app.ui.binding.ReportReasonBinding), so renaming either side
      // means editing that case. The 13 layouts that AppDataBinderMapper also lists build the same
      // app.ui.binding class here as there, so each layout has one binding class whichever mapper
      // answers.
      switch (i)
      {
      // Every index from 1 to 30 has a case, so the default is reached only if the table gains an
      // index that has no case.
      default: 
        return null;
      // Each failure message names the expected layout and appends the received tag through string
      // concatenation, so a tag that is not a String shows its toString() value.
      case 12: 
        if ("layout/emulator_activity_0".equals(tag)) {
          return new EmulatorActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emulator_activity is invalid. Received: " + tag);
      case 15: 
        if ("layout/friend_list_fragment_0".equals(tag)) {
          return new FriendListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_fragment is invalid. Received: " + tag);
      // find_friend_list_item builds UserProfileBinding, while friend_list_item in case 16 builds
      // BlockedUserBinding, so the two friend list rows get unrelated binding classes.
      case 14: 
        if ("layout/find_friend_list_item_0".equals(tag)) {
          return new app.ui.binding.UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for find_friend_list_item is invalid. Received: " + tag);
      case 13: 
        if ("layout/event_web_view_activity_0".equals(tag)) {
          return new app.ui.binding.WebDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_web_view_activity is invalid. Received: " + tag);
      case 2: 
        if ("layout/activity_modify_name_0".equals(tag)) {
          return new EditNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
      case 27: 
        if ("layout/record_dialog_fragment_0".equals(tag)) {
          return new RecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for record_dialog_fragment is invalid. Received: " + tag);
      case 26: 
        if ("layout/random_code_dialog_0".equals(tag)) {
          return new app.ui.binding.CodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for random_code_dialog is invalid. Received: " + tag);
      case 17: 
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      case 16: 
        if ("layout/friend_list_item_0".equals(tag)) {
          return new app.ui.binding.BlockedUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_item is invalid. Received: " + tag);
      case 18: 
        if ("layout/item_sku_0".equals(tag)) {
          return new app.ui.binding.SkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sku is invalid. Received: " + tag);
      // The unqualified ReportReasonBinding resolves through the import to
      // com.tallaza.randomchat.databinding, while case 29 names app.ui.binding.ReportReasonBinding
      // in full. The two share a simple name, so dropping the package prefix in case 29 would make
      // it build this class instead.
      case 28: 
        if ("layout/report_dialog_0".equals(tag)) {
          return new ReportReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_dialog is invalid. Received: " + tag);
      case 9: 
        if ("layout/chat_room_item_0".equals(tag)) {
          return new app.ui.binding.ChatRoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_item is invalid. Received: " + tag);
      // chat_end_item and chat_header_item, in cases 5 and 6, build ReconnectBinding and
      // WarnChatBinding; neither class is named after its layout.
      case 5: 
        if ("layout/chat_end_item_0".equals(tag)) {
          return new app.ui.binding.ReconnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_end_item is invalid. Received: " + tag);
      case 6: 
        if ("layout/chat_header_item_0".equals(tag)) {
          return new app.ui.binding.WarnChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_header_item is invalid. Received: " + tag);
      case 11: 
        if ("layout/chat_you_item_0".equals(tag)) {
          return new app.ui.binding.MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_you_item is invalid. Received: " + tag);
      // play_voice_dialog_fragment builds TimePlayBinding, and record_dialog_fragment in case 27
      // builds RecordBinding; both classes come from this app's databinding package.
      case 24: 
        if ("layout/play_voice_dialog_fragment_0".equals(tag)) {
          return new TimePlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for play_voice_dialog_fragment is invalid. Received: " + tag);
      case 30: 
        if ("layout/upgrade_required_activity_0".equals(tag)) {
          return new UpgradeRequiredActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_required_activity is invalid. Received: " + tag);
      // activity_block_friend_list builds FriendListBinding, not FriendListFragmentBinding, which
      // belongs to friend_list_fragment in case 15.
      case 1: 
        if ("layout/activity_block_friend_list_0".equals(tag)) {
          return new FriendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_block_friend_list is invalid. Received: " + tag);
      // activity_sign_out builds EditReasonBinding; none of the imported classes is named after
      // this layout.
      case 4: 
        if ("layout/activity_sign_out_0".equals(tag)) {
          return new EditReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_out is invalid. Received: " + tag);
      case 25: 
        if ("layout/profile_image_list_item_0".equals(tag)) {
          return new app.ui.binding.AvatarSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_image_list_item is invalid. Received: " + tag);
      // activity_point builds PointListBinding, while language_point_activity in case 19 builds
      // LanguagePointActivityBinding, so only the second follows its layout name.
      case 3: 
        if ("layout/activity_point_0".equals(tag)) {
          return new PointListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point is invalid. Received: " + tag);
      case 19: 
        if ("layout/language_point_activity_0".equals(tag)) {
          return new LanguagePointActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for language_point_activity is invalid. Received: " + tag);
      case 22: 
        if ("layout/no_network_activity_0".equals(tag)) {
          return new NoNetworkActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_network_activity is invalid. Received: " + tag);
      case 8: 
        if ("layout/chat_room_fragment_0".equals(tag)) {
          return new ChatRoomFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_room_fragment is invalid. Received: " + tag);
      // chat_me_item and chat_you_item in case 11 build different classes, ChatMessageBinding and
      // MessageItemBinding, so the two message rows return different binding types.
      case 7: 
        if ("layout/chat_me_item_0".equals(tag)) {
          return new app.ui.binding.ChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_me_item is invalid. Received: " + tag);
      case 23: 
        if ("layout/photo_activity_0".equals(tag)) {
          return new PhotoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_activity is invalid. Received: " + tag);
      case 20: 
        if ("layout/loading_activity_0".equals(tag)) {
          return new LoadingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_activity is invalid. Received: " + tag);
      case 21: 
        if ("layout/loading_fragment_0".equals(tag)) {
          return new LoadingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
      case 29: 
        if ("layout/report_open_chat_dialog_0".equals(tag)) {
          return new app.ui.binding.ReportReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_open_chat_dialog is invalid. Received: " + tag);
      // chat_typing_item builds LoadingIndicatorBinding.
      case 10: 
        if ("layout/chat_typing_item_0".equals(tag)) {
          return new app.ui.binding.LoadingIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_typing_item is invalid. Received: " + tag);
      }
    }
    // Reached for layout ids missing from the table, which read 0.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
  {
    // Only the first view's tag is checked, and the other elements are never read. No layout here
    // gets a binding from a view array: a null or empty array, an unknown layout, or a tagged
    // first view all give null.
    if ((views == null) || (views.length == 0) || (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) || (views[0].getTag() != null)) {
      return null;
    }
    // Reached only for a known layout whose first view has no tag, with the same message as the
    // single-view overload.
    throw new RuntimeException("view must have a tag");
  }
  
  @Override
  public int getLayoutId(String tag)
  {
    // A null tag and any tag missing from the map both give 0, the same value
    // INTERNAL_LAYOUT_ID_LOOKUP yields for unknown ids, so callers read 0 as no match.
    int fallback = 0;
    if (tag == null) {
      return 0;
    }
    // A null tag returns before this line, so the first lookup of a non-null tag is what loads
    // LayoutTagHolder. For example, "layout/item_sku_0" gives R.layout.item_sku, which
    // getDataBinder turns back into index 18.
    Integer value = LayoutTagHolder.layoutTagMap.get(tag);
    return value != null ? value.intValue() : fallback;
  }
  
  /**
   * Keeping the map in a nested class defers building it to that class's one-time initialization,
   * which the first access in getLayoutId triggers; code that only calls getDataBinder never
   * builds it.
   */
  private static class LayoutTagHolder
  {
    /**
     * Sized for the 30 tags below.
     */
    static final HashMap<String, Integer> layoutTagMap = new HashMap<>(30);
    
    /**
     * Each key is the exact string that its switch case compares against, and each value is the
     * same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, listed in the same alphabetical
     * order. If one side changes without the other, getLayoutId can return an id whose view
     * getDataBinder then rejects.
     */
    static
    {
      layoutTagMap.put("layout/activity_block_friend_list_0", Integer.valueOf(R.layout.activity_block_friend_list));
      layoutTagMap.put("layout/activity_modify_name_0", Integer.valueOf(R.layout.activity_modify_name));
      layoutTagMap.put("layout/activity_point_0", Integer.valueOf(R.layout.activity_point));
      layoutTagMap.put("layout/activity_sign_out_0", Integer.valueOf(R.layout.activity_sign_out));
      layoutTagMap.put("layout/chat_end_item_0", Integer.valueOf(R.layout.chat_end_item));
      layoutTagMap.put("layout/chat_header_item_0", Integer.valueOf(R.layout.chat_header_item));
      layoutTagMap.put("layout/chat_me_item_0", Integer.valueOf(R.layout.chat_me_item));
      layoutTagMap.put("layout/chat_room_fragment_0", Integer.valueOf(R.layout.chat_room_fragment));
      layoutTagMap.put("layout/chat_room_item_0", Integer.valueOf(R.layout.chat_room_item));
      layoutTagMap.put("layout/chat_typing_item_0", Integer.valueOf(R.layout.chat_typing_item));
      layoutTagMap.put("layout/chat_you_item_0", Integer.valueOf(R.layout.chat_you_item));
      layoutTagMap.put("layout/emulator_activity_0", Integer.valueOf(R.layout.emulator_activity));
      layoutTagMap.put("layout/event_web_view_activity_0", Integer.valueOf(R.layout.event_web_view_activity));
      layoutTagMap.put("layout/find_friend_list_item_0", Integer.valueOf(R.layout.find_friend_list_item));
      layoutTagMap.put("layout/friend_list_fragment_0", Integer.valueOf(R.layout.friend_list_fragment));
      layoutTagMap.put("layout/friend_list_item_0", Integer.valueOf(R.layout.friend_list_item));
      layoutTagMap.put("layout/item_message_0", Integer.valueOf(R.layout.item_message));
      layoutTagMap.put("layout/item_sku_0", Integer.valueOf(R.layout.item_sku));
      layoutTagMap.put("layout/language_point_activity_0", Integer.valueOf(R.layout.language_point_activity));
      layoutTagMap.put("layout/loading_activity_0", Integer.valueOf(R.layout.loading_activity));
      layoutTagMap.put("layout/loading_fragment_0", Integer.valueOf(R.layout.loading_fragment));
      layoutTagMap.put("layout/no_network_activity_0", Integer.valueOf(R.layout.no_network_activity));
      layoutTagMap.put("layout/photo_activity_0", Integer.valueOf(R.layout.photo_activity));
      layoutTagMap.put("layout/play_voice_dialog_fragment_0", Integer.valueOf(R.layout.play_voice_dialog_fragment));
      layoutTagMap.put("layout/profile_image_list_item_0", Integer.valueOf(R.layout.profile_image_list_item));
      layoutTagMap.put("layout/random_code_dialog_0", Integer.valueOf(R.layout.random_code_dialog));
      layoutTagMap.put("layout/record_dialog_fragment_0", Integer.valueOf(R.layout.record_dialog_fragment));
      layoutTagMap.put("layout/report_dialog_0", Integer.valueOf(R.layout.report_dialog));
      layoutTagMap.put("layout/report_open_chat_dialog_0", Integer.valueOf(R.layout.report_open_chat_dialog));
      layoutTagMap.put("layout/upgrade_required_activity_0", Integer.valueOf(R.layout.upgrade_required_activity));
    }
  }
}
