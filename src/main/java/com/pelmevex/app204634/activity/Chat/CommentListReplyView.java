/*
 * A bottom-anchored dialog fragment for writing and sending a reply to a chat comment message,
 * with text, @-mentions and sticker attachments shown in a horizontal list. showForComment or
 * showForFloor adds the fragment and schedules the keyboard; onCreateView binds the views and
 * wires the listeners; onStart stretches the window to full width at the bottom of the screen. The
 * attachments list is shared by the adapter, the text watcher, the sticker callback and sendReply,
 * and the send button is visible only while there is text or at least one attachment. commentData
 * must be set before the view is created, because updateHint, the sticker callback and sendReply
 * all read it.
 */
package com.pelmevex.app204634.activity.Chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.event.my.SelectContactsEvent;
import com.cyrofen.base.entity.pai.Fast_Reply_Content;
import com.cyrofen.base.entity.pai.Fast_Reply_Parmer_Entity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.EventBusHelper;
import com.pelmevex.app204634.wedgit.custom.JsReplyProgressBar;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.qfui.rlayout.RTextView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.FastReplyApi;
import app.dialog.ProgressDialogFactory;
import app.setting.AppSettings;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.cyrofen.base.util.IndexedContact;

import com.quadalio.qfimage.QfImage;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import com.cyrofen.base.wedgit.listener.DataCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.router.RouterHelper;

/**
 * Bottom dialog for replying to a chat comment message.
 */
public class CommentListReplyView extends DialogFragment {
    public ImageView emojiButton;
    public ImageView imageButton;
    public ImageView videoButton;
    public ChatCommentMessageEntity.ChatCommentMessageData commentData;
    public RelativeLayout emojiContainer;
    public PasteEditText replyEditText;
    public int replyLimit;
    public int targetId;
    public int floorId;
    /**
     * Holds the floor id from before the latest showForFloor call, so updateHint can tell whether
     * the target floor changed.
     */
    public int previousFloorId = 0;
    public String content = "";
    public String hintText = "";

    public String extraText = "";
    public String tagText = "";
    public ChatExpressionView expressionView;
    public RecyclerView attachRecycler;
    public RTextView sendButton;
    /**
     * Created lazily by showProgress and reused for every later send.
     */
    public ProgressDialog progressDialog;
    public ReplyCallback replyCallback;
    public RTextView anonymousButton;
    public TextView anonymousTip;

    /**
     * Stores the comment before the guard, so even an already-showing instance reads the new ids
     * on its next send.
     */
    public void showForComment(FragmentManager fragmentManager, ChatCommentMessageEntity.ChatCommentMessageData commentData) {
        this.commentData = commentData;
        // Adding the same fragment instance twice makes FragmentManager throw, so a dialog that is
        // already attached or still leaving is left alone and no new keyboard request is posted.
        if (isAdded() || isVisible() || isRemoving()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The target id becomes the fragment tag, e.g. target 42 gives the tag "42".
        ft.add(this, commentData.getTarget_id() + "");
        // commitAllowingStateLoss lets the dialog open even after the host activity has saved its
        // state, at the cost of not being restored with that state.
        ft.commitAllowingStateLoss();

        // The 100 ms delay gives the fragment time to create its view, because the runnable needs
        // replyEditText to exist.
        handler.postDelayed(showKeyboardRunnable, 100);


    }

    public final void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Hides the keyboard through the focused view's window token, and falls back to a new
     * unattached View when nothing has focus so the call still has a view to use.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    public static void hideKeyboardFromView(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showKeybord(replyEditText);
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dismiss is overridden to hide the keyboard through both the edit text and the top
        // activity before super.dismiss, while the window and its token are still alive.
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme) {
            @Override
            public void dismiss() {
                KeyboardUtils.hideSoftInput(replyEditText);
                hideKeyboard(ActivityUtils.getTopActivity());
                super.dismiss();
            }
        };
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background means only the inflated layout is drawn, with no
            // default dialog frame around it.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View rootView = inflater.inflate(R.layout.my_comment_list_pai_reply, container, false);
        emojiButton = (ImageView) rootView.findViewById(R.id.imv_emoji);
        imageButton = (ImageView) rootView.findViewById(R.id.imv_image);
        videoButton = (ImageView) rootView.findViewById(R.id.imv_video);
        anonymousButton = (RTextView) rootView.findViewById(R.id.ll_niming);
        anonymousTip = (TextView) rootView.findViewById(R.id.tv_niming_pay_tip);
        replyEditText = (PasteEditText) rootView.findViewById(R.id.et_reply);
        sendButton = (RTextView) rootView.findViewById(R.id.tv_send);
        expressionView = (ChatExpressionView) rootView.findViewById(R.id.emoji_viewpager);
        emojiContainer = (RelativeLayout) rootView.findViewById(R.id.rl_emoji_root);
        attachRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Subscribes to SelectContactsEvent from the contact picker; onDestroy removes the
        // subscription.
        EventBusHelper.register(this); // 初始化事件总线
        // The views must all be found before this point, because each of the following calls reads
        // them.
        updateHint();

        setupAttachList();

        bindEmojiListeners();
        bindEditTextListeners();
        bindSendClick();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件总线
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The expression panel is released on every dismissal; the null check covers a dismissal
        // that happens before the view was created.
        if (expressionView != null) {
            expressionView.release();
        }
    }

    /**
     * Handles contacts chosen in the picker: it puts back the mention objects cached in
     * AppSettings, removes the '@' typed just before the cursor, adds each newly picked user as a
     * mention, and then closes the emoji panel.
     */
    public void onEvent(SelectContactsEvent event) {
        // Only events whose tag ends the fully qualified class name are handled, so a tag of
        // "CommentListReplyView" matches while picker results meant for other screens are ignored.
        if (!getClass().getName().endsWith(event.getTag())) {
            return;
        }
        //把其他页面的对象拿回来
        List<IndexedContact> cachedItems = AppSettings.cachedItems;
        if (cachedItems != null) {
            for (IndexedContact item : cachedItems) {
                replyEditText.restoreObject(item);
            }
            replyEditText.postDelayed(showKeyboardRunnable, 100);
        }
        //处理点击按钮动态输入@
        int selectionStart = replyEditText.getSelectionStart();
        // Steps back to the character just before the cursor; a cursor of -1 (no selection)
        // becomes -2 and fails the range check.
        selectionStart--;
        String contentStr = replyEditText.getText().toString();
        // For example, with the text "hi @" and the cursor at 4, index 3 holds '@', which is
        // deleted to leave "hi ".
        if (selectionStart >= 0 && selectionStart < contentStr.length() && contentStr.charAt(selectionStart) == '@') {
            replyEditText.getText().delete(selectionStart, selectionStart + 1);
        }

        List<ContactsDetailEntity> list = event.getList();
        if (list == null) {
            return;
        }
        //合并新加入的对象
        for (ContactsDetailEntity item : list) {
            // Mentions are de-duplicated by user id, so picking someone already mentioned adds
            // nothing.
            if (!replyEditText.getAtUidList().contains(item.getUser_id())) {
                IndexedContact contact = new IndexedContact();
                contact.setPrefix("@");
                contact.setNickname(item.getNickname());
                contact.setUserId(item.getUser_id());
                replyEditText.setObject(contact);
                // Every newly added mention posts another keyboard request so the edit text keeps
                // focus after returning from the picker.
                replyEditText.postDelayed(showKeyboardRunnable, 100);
            }
        }
        emojiContainer.setVisibility(View.GONE);

    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the fragment; it is
     * used only to delay the keyboard runnable.
     */
    public Handler handler = new Handler();


    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested again on each resume, for example after coming back from the
        // contact picker or the attachment viewer.
        handler.postDelayed(showKeyboardRunnable, 100);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * adjust screen size
     */
    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    /**
     * Sizes the dialog to the display's full pixel width and keeps the current height from the
     * window attributes, then anchors the dialog to the bottom with a slide animation. Tapping
     * outside always cancels it, even when the window could not be configured.
     */
    public final void applyWindowLayout() {
        Dialog dialog = getDialog();
        Display display;

        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams lp;

            dialog.getWindow().setWindowAnimations(R.style.qf_anim_bottom);
            display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
            lp = dialog.getWindow().getAttributes();
            int width = dm.widthPixels ;
            dialog.getWindow().setLayout(width, lp.height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The text watcher keeps the send button visible only while the text is non-empty or at least
     * one attachment exists; the getContext check skips the update after the fragment has
     * detached.
     */
    public final void bindEditTextListeners() {
        replyEditText.setVisibility(View.VISIBLE);
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputContent = replyEditText.getText().toString();
                if (StringUtils.isEmpty(inputContent) && attachments.size() <= 0) {
                    if (sendButton != null && getContext() != null)
                        sendButton.setVisibility(View.GONE);
                } else {
                    if (sendButton != null && getContext() != null)
                        sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard follows focus, so it opens when the edit text gains focus and closes when
        // it loses focus.
        replyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideSoftInput(replyEditText);
                }
                else {
                    KeyboardUtils.showKeybord(replyEditText);
                }
            }
        });
        // Tapping the edit text closes the emoji panel so the panel and the keyboard are not shown
        // at the same time.
        replyEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emojiContainer.setVisibility(View.GONE);
                }

            }
        });
    }

    public final void bindEmojiListeners() {
        emojiButton.setVisibility(View.VISIBLE);
        // Each sticker picked in the panel becomes an image attachment of type 0 with the
        // sticker's url and size.
        expressionView.init(getChildFragmentManager(), replyEditText, new DataCallback<EveryBigSmileExpression>() {
            @Override
            public void getData(EveryBigSmileExpression data) {
                // For comment types 1 and 3 the list is cleared first, so only one sticker is
                // kept; for other types stickers add up.
                if (commentData.getType() == 1 || commentData.getType() == 3) {
                    attachments.clear();
                }
                FileEntity file = new FileEntity();
                file.setPath(data.getUrl());
                file.setType(0);
                file.setWidth(data.getWidth());
                file.setHeight(data.getHeight());
                attachments.add(file);
                attachAdapter.notifyDataSetChanged();
                // This check is always true here, because an attachment was just added.
                if (!StringUtils.isEmpty(replyEditText.getText().toString()) || attachments.size() > 0) {
                    if (sendButton != null && getContext() != null)
                        sendButton.setVisibility(View.VISIBLE);
                }
            }
        });

        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emoji button swaps between the emoji panel and the keyboard, so only one of
                // them is shown at a time.
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emojiContainer.setVisibility(View.GONE);
                    KeyboardUtils.showKeybord(replyEditText);
                }
                else {
                    emojiContainer.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(replyEditText);
                }
            }
        });
    }

    public final void setupAttachList() {
        // The callback allows only left and right drag moves and no swipe directions, so
        // attachments can be reordered but not swiped away.
        ItemTouchHelper ith = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
                // Adjacent swaps move the dragged item and shift the ones in between. For example,
                // moving position 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = viewHolder1.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(attachments, i, i + 1);
                    }
                }
                else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(attachments, i, i - 1);
                    }
                }
                attachAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        // The attachment strip scrolls horizontally and is backed by the shared attachments list
        // through attachAdapter.
        attachRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        attachRecycler.setAdapter(attachAdapter);
        ith.attachToRecyclerView(attachRecycler);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removes any earlier transaction state of this instance before showing it again; any
        // exception is printed, and if the removal throws, the dialog is not shown.
        try {
            manager.beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void bindSendClick() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and nothing is sent.
                if (!UserDataUtils.getInstance().isLogin()) {
                    JumpUtils.startLoginActivity(getContext(), null);
                    return;
                }
                // A reply needs text or at least one attachment; otherwise a toast asks for reply
                // content.
                if (StringUtils.isEmpty(replyEditText.getText().toString()) && attachments.size() <= 0) {
                    Toast.makeText(CommentListReplyView.this.getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendReply();

            }
        });
    }

    /**
     * The hint names the user being replied to. The text is cleared only when the floor changed,
     * so a draft survives reopening on the same floor: previous floor 0 and floor 5 clear it,
     * while floor 5 twice keeps it.
     */
    public final void updateHint() {
        replyEditText.setHint("回复" + commentData.getUser().getUsername());
        if (previousFloorId != floorId) {
            replyEditText.setText("");
        }
    }

    /**
     * Clearing the text also fires the text watcher, which hides the send button because the
     * attachments list is now empty as well.
     */
    public final void clearReply() {
        replyEditText.setText("");
        attachments.clear();
    }

    public boolean sending = false;

    /**
     * Builds the reply from the comment's reply, target and floor ids and type, plus one content
     * object holding the trimmed text and an entry for each attachment, then posts it through
     * FastReplyApi.
     */
    public void sendReply() {
        try {
            // The progress dialog is shown inside a try block, so a failure to show it does not
            // stop the send.
            showProgress("正在发送回复...");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Fast_Reply_Parmer_Entity params = new Fast_Reply_Parmer_Entity();
        params.reply_id = commentData.getReply_id();
        params.target_id = commentData.getTarget_id();
        params.floor_id = commentData.getFloor_id();
        params.type = commentData.getType();
        Fast_Reply_Content fast_reply_content = new Fast_Reply_Content();
        // The reply is always sent as not anonymous, at position 0.
        fast_reply_content.setIs_anonymous(0);
        fast_reply_content.setPosition(0);
        fast_reply_content.setInputContent(replyEditText.getAbbContent().trim());
        List<Fast_Reply_Content.ImagePathDTO> imagePathDTOS = new ArrayList<>();
        for (FileEntity item : attachments) {
            Fast_Reply_Content.ImagePathDTO imagePathDTO = new Fast_Reply_Content.ImagePathDTO();
            imagePathDTO.setHeight(item.getHeight());
            imagePathDTO.setWidth(item.getWidth());
            imagePathDTO.setType(item.getType());
            imagePathDTO.setUrl(item.getPath());
            imagePathDTOS.add(imagePathDTO);
        }
        fast_reply_content.setImagePath(imagePathDTOS);
        List<Fast_Reply_Content> list = new ArrayList<>();
        list.add(fast_reply_content);
        // The content field is a JSON array with a single element, serialized by fastjson from the
        // Fast_Reply_Content object.
        params.content = JSON.toJSONString(list);
        RetrofitUtils.getInstance().create(FastReplyApi.class).fastReply(params).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                // Dismissing the progress dialog is wrapped in a try block so an error there is
                // printed instead of being thrown.
                try {
                    dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int errCode) {
                try {
                    // Wrapped in a try block because the fragment may have detached by the time
                    // the response arrives, leaving getContext() null.
                    Toast.makeText(getContext(), "回复失败", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int retCode) {
                try {
                    // For a non-success return code the server's own message text is shown.
                    Toast.makeText(getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // On success the dialog closes and the text and attachments are cleared, so the
                // same instance opens empty next time.
                Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
                dismiss();
                clearReply();
            }
        });
    }

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    public interface ReplyCallback {
        void onReplied(PaiReplyCallBackEntity data);
    }

    public List<FileEntity> attachments = new ArrayList<>();

    /**
     * Reuses the one spinner dialog and only replaces its message on later calls.
     */
    public final void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);

        progressDialog.show();
    }

    /**
     * Records the old floor id before overwriting it, so updateHint can detect the change; the
     * target id becomes the fragment tag and the keyboard is requested after 100 ms.
     */
    public void showForFloor(FragmentManager fragmentManager, int targetId, int floorId) {
        this.targetId = targetId;
        previousFloorId = this.floorId;
        this.floorId = floorId;
        if (isAdded() || isVisible() || isRemoving()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, targetId + "");
        ft.commitAllowingStateLoss();
        handler.postDelayed(showKeyboardRunnable, 100);

    }

    public AttachAdapter attachAdapter = new AttachAdapter();

    /**
     * Binds each attachment to a thumbnail with a delete button; the center icon and progress bar
     * of the item layout are always hidden here.
     */
    public class AttachAdapter extends RecyclerView.Adapter<BaseView> {

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(getContext()).inflate(R.layout.item_js_reply_attach, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseView holder, int position) {
            final FileEntity attach = attachments.get(position);
            ImageView sdv_attach = (ImageView) holder.getView(R.id.sdv_attach);
            ImageView imv_center = (ImageView) holder.getView(R.id.imv_center);
            ImageView imv_delete = (ImageView) holder.getView(R.id.imv_delete);
            JsReplyProgressBar progressBar = (JsReplyProgressBar) holder.getView(R.id.progressBar);
            QfImage.INSTANCE.loadImage(sdv_attach, attach.getPath());
            imv_center.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time rather than captured at bind time,
                    // because earlier deletions shift the positions.
                    int removedPosition = attachments.indexOf(attach);
                    attachments.remove(attach);
                    notifyItemRemoved(removedPosition);
                    // Rebinds the items after the removed one. For example, deleting B from
                    // [A,B,C] removes index 1 and refreshes a range of 1 item starting at 1.
                    notifyItemRangeChanged(removedPosition, attachments.size() - removedPosition);
                    String inputContent = replyEditText.getText().toString();
                    // After a deletion the send button is hidden if the text is empty and no
                    // attachments are left.
                    if (StringUtils.isEmpty(inputContent) && attachments.size() <= 0) {
                        if (sendButton != null && getContext() != null)
                            sendButton.setVisibility(View.GONE);
                    } else {
                        if (sendButton != null && getContext() != null)
                            sendButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Opens the photo viewer on every attachment, starting at the tapped one, and builds
            // one viewer entry for each file with its url and size.
            sdv_attach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<AttachesEntity> lst = new ArrayList<>();
                    for (FileEntity item : attachments) {
                        AttachesEntity entity = new AttachesEntity();
                        entity.setUrl(item.getPath());
                        entity.setBig_url(item.getPath());
                        entity.setType(attach.getType());
                        if (item.getType() == 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            entity.setWidth(options.outWidth);
                            entity.setHeight(options.outHeight);
                        }
                        else {
                            PLMediaFile plMediaFile = new PLMediaFile(item.getPath());
                            // Videos rotated 90 or 270 degrees report swapped dimensions, so a
                            // 1920x1080 clip with rotation 90 is shown as 1080 wide and 1920 tall.
                            if (plMediaFile.getVideoRotation() == 90 || plMediaFile.getVideoRotation() == 270) {
                                entity.setWidth(plMediaFile.getVideoHeight());
                                entity.setHeight(plMediaFile.getVideoWidth());
                            }
                            else {
                                entity.setWidth(plMediaFile.getVideoWidth());
                                entity.setHeight(plMediaFile.getVideoHeight());
                            }

                        }
                        // Type 2 entries also carry their path as the video url.
                        if (item.getType() == 2) {
                            entity.setVideo_url(item.getPath());
                        }
                        lst.add(entity);
                    }
                    Intent intent = new Intent(getContext(), RouterHelper.getActivityClass(QfRouterClass.PhotoSeeAndSaveActivity));
                    intent.putExtra("show_save", false);
                    intent.putExtra("show_hint", false);
                    intent.putExtra("show_num", true);
                    // getAdapterPosition reflects drag moves made after binding, so the viewer
                    // opens on the item currently tapped.
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putExtra("photo_list", lst);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return attachments.size();
        }
    }

    public int selectedIndex = 0;


}
