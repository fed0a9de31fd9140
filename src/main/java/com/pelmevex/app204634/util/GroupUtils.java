/*
 * Decides where tapping a group leads. Logged-out users go to the login screen; others wait behind
 * a progress dialog while the server reports whether they can join. They then land in the group
 * chat, see a disbanded-group toast, trigger the caller's full-group callback, or reach the
 * join-request screen.
 */
package com.pelmevex.app204634.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app204634.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.apiservice.ChatService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.CanAddGroupEntity;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class GroupUtils {
    public interface GroupFullListener{
        void groupFull();
    }
    
    public static void checkGroupState(final Context context, final int gid, final String eid, final String groupName, final String groupCover, final GroupFullListener listener){
        // When the user is logged out, no request is sent and the listener is not called.
        if(!UserDataUtils.getInstance().isLogin()){
            context.startActivity(new Intent(context,LoginActivity.class));
            return;
        }
        //去判断是否能进群
        final ProgressDialog progressDlg = BaseProgressDialogFactory.getProgressDialog(context);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setMessage("加载中...");
        progressDlg.show();
        // The dialog is dismissed in onAfter. onFail and onOtherRet are empty, so a failed check
        // opens nothing and shows no message.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestCanAddGroup(gid).enqueue(new QfCallback<BaseEntity<CanAddGroupEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> entity) {
                try {
                    CanAddGroupEntity.DataEntity data = entity.getData();
                    // The checks run in this order, so a member of a group that is both closed and
                    // full still opens the chat. Full is reported only for groups that are not
                    // closed.
                    if (data.getIn() == 1) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        // ChatActivity receives chatType 2, with the group's eid as uid and its
                        // name and cover as nickname and headimagename.
                        intent.putExtra("chatType", 2);
                        intent.putExtra("uid", eid);
                        intent.putExtra("nickname", groupName);
                        intent.putExtra("headimagename", groupCover);
                        context.startActivity(intent);
                    }else if (data.getClose() == 1){
                        Toast.makeText(context, "此群已被解散", Toast.LENGTH_SHORT).show();
                    }else if (data.getFull() == 1){
                        // The listener must be non-null here; a null listener throws inside the
                        // try, and the exception is only printed.
                        listener.groupFull();
                    }else {
                        Intent intent = new Intent(context, ApplyAddGroupActivity.class);
                        // The join screen gets the numeric gid and the server's tip text, not the
                        // eid.
                        intent.putExtra("add_gid", gid);
                        intent.putExtra("add_tips", data.getText());
                        context.startActivity(intent);
                    }
                }catch (Exception e){
                    // Any exception while handling the response, such as null data, is printed,
                    // and the user stays on the current screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                progressDlg.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> entity, int what) {

            }
        });
    }
}
