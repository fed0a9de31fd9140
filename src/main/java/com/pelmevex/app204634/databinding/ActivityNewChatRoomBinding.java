/*
 * Gives typed access to the new-chat-room layout: a save button, two text inputs, a toolbar with
 * its title, and the LinearLayout root. inflate builds the tree from
 * R.layout.activity_new_chat_room and passes it to bind. bind finds each child by id and throws,
 * naming the first one that is missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ActivityNewChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editChatRoomIntroduction;

  @NonNull
  public final EditText editChatRoomName;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout newChatroomLayout;

  /**
   * An AndroidX Toolbar, not android.widget.Toolbar, so the layout must declare the AndroidX class
   * under tool_bar or the lookup fails its cast.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityNewChatRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editChatRoomIntroduction, @NonNull EditText editChatRoomName,
      @NonNull LinearLayout newChatroomLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editChatRoomIntroduction = editChatRoomIntroduction;
    this.editChatRoomName = editChatRoomName;
    this.newChatroomLayout = newChatroomLayout;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params while attachToRoot stays false, so bind receives
    // the layout root. An attachToParent of true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this order and only the first absent id is reported, for example btn_save
      // ahead of tv_toolbar_title.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_chat_room_introduction;
      EditText editChatRoomIntroduction = rootView.findViewById(id);
      if (editChatRoomIntroduction == null) {
        break missingId;
      }

      id = R.id.edit_chat_room_name;
      EditText editChatRoomName = rootView.findViewById(id);
      if (editChatRoomName == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so id is left as it was. A root that is not a
      // LinearLayout throws ClassCastException at this cast, before tool_bar is checked.
      LinearLayout newChatroomLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityNewChatRoomBinding((LinearLayout) rootView, btnSave,
          editChatRoomIntroduction, editChatRoomName, newChatroomLayout, toolBar, tvToolbarTitle);
    }
    // getResourceName renders the int id as its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
