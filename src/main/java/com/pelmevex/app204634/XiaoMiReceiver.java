/*
 * Handles Xiaomi push callbacks on top of the Hyphenate Mi receiver. A successful register command
 * yields a token that is reported to Agoo's NotifManager under MI_TOKEN and broadcast within the
 * app package. Pass-through payloads are handed as UTF-8 bytes to an AgooFactory that is built on
 * first use. When a notification is clicked, its JSON field f is saved to shared preferences under
 * pushMsg. The callbacks share no state except the cached factory.
 */
package com.pelmevex.app204634;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.push.platform.mi.EMMiMsgReceiver;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.accs.utl.ALog;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;
import org.android.agoo.message.MessageService;
import org.json.JSONObject;

// 自定义receiver继承EMMiMsgReceiver
public class XiaoMiReceiver extends EMMiMsgReceiver {
    private static final String TAG = "MiPushBroadcastReceiver";
    private static final String MI_TOKEN = "MI_TOKEN";

    private AgooFactory agooFactory;

    @Override
    public void onReceiveRegisterResult(Context context,
	    MiPushCommandMessage message) {
	String command = message.getCommand();
	List<String> arguments = message.getCommandArguments();
	// Only the first argument is used, as the token; with a missing or short argument list it
	// becomes null instead of throwing an index error.
	String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
	String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
	String token = null;
	// The token stays null unless the command is register with result code 0, so a failed or
	// different command reaches the empty check below and nothing is reported or broadcast.
	if ("register".equals(command)) {
    	    if (message.getResultCode() == 0L) {
    		token = cmdArg1;
    	    }
	}
        ALog.d(TAG, "onReceiveRegisterResult", "regId", token);
        if(!TextUtils.isEmpty(token)){
    		NotifManager manager = new NotifManager();
            manager.init(context.getApplicationContext());
            manager.reportThirdPushToken(token, MI_TOKEN);
            // 广播通知已获取到小米推送 token
            Intent newIntent = new Intent("com.taobao.android.mipush.token");
            newIntent.putExtra("token", token);
            // Setting the package limits the token broadcast to receivers in this app.
            newIntent.setPackage(context.getPackageName());
            context.sendBroadcast(newIntent);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context,
	    MiPushMessage message) {
	try{
	    // 透传消息，交给 Agoo 处理
	    String msg = message.getContent();
	    ALog.d(TAG, "onReceivePassThroughMessage", "msg", msg);
	    
	    // The factory is created once per receiver instance, with no notification manager or
	    // message service, and reused for later messages on that instance.
	    if (agooFactory == null) {
	        agooFactory = new AgooFactory();
	        agooFactory.init(context, (NotifManager) null, (MessageService) null);
	    }
	    // Any failure here, including a null content making getBytes throw, is caught below and
	    // only logged.
	    agooFactory.msgRecevie(msg.getBytes("UTF-8"), "xiaomi", (TaoBaseService.ExtraInfo) null);
	}catch (Throwable e) {
	    ALog.e(TAG, "onReceivePassThroughMessage", e);
	}
    }

	// 通知栏消息被点击时回调，保存消息中的 f 字段
    @Override
    public void onNotificationMessageClicked(Context context,
            MiPushMessage message) {
    	// The superclass handling runs first; f is stored only when the content parses as JSON and
    	// contains f, since getString throws otherwise and the catch skips the save.
    	super.onNotificationMessageClicked(context, message);
    	if (message.getContent() != null) {
    		try {
    			// 获取消息
    			JSONObject msg = new JSONObject(message.getContent());
    			// 获取判断字段
    			String f = msg.getString("f");
    			SpUtils.getInstance().putString("pushMsg", f);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }

}
