package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelmevex.app204634.EaseHXSDKHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.qfim.ChatConfig;
import com.pelmevex.app204634.util.live.PlayVideoUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.EMLog;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.http.download.DownloadListener;
import com.quadalio.qfim.http.download.ImDownloader;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.miterix.utilslibrary.ApplicationUtils;

import java.io.File;
import java.util.List;

/**
 * 播放语音点击事件
 *
 */
public class VoicePlayClickListener implements View.OnClickListener {
    private static final String TAG = "VoicePlayClickListener";
    QfMessage qfMessage;

    EMMessage message;
    EMVoiceMessageBody voiceBody;
    QfVoiceMessageContent voiceContent;

    ImageView iv_read_status;
    private ChatActivityAdapter adapter;
    ImageView voiceIconView;

    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;

    private Context mContext;

    private boolean isFor = false;

    public VoicePlayClickListener(QfMessage qfMessage, EMMessage message, ImageView v, ImageView iv_read_status
        ,ChatActivityAdapter adapter, boolean isFor) {
        this.qfMessage = qfMessage;
        this.message = message;

        // Each body is cast only when its message is present; the fields for the unused backend
        // stay null.
        if (message != null) {
            voiceBody = (EMVoiceMessageBody) message.getBody();
        }

        if (qfMessage != null) {
            voiceContent = (QfVoiceMessageContent) qfMessage.getContentObject();
        }
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        mContext = adapter.getContext();
        voiceIconView = v;
        this.isFor = isFor;
    }

    private boolean cancelled = false;

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * 正在播放时停止
     */
    public void cancel() {
        if (mediaPlayer != null) {
            stopPlayVoice();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayVoice() {

        // voiceAnimation is only set by showAnimation, so this expects playback to have started
        // through playVoice.
        voiceAnimation.stop();
        if (ChatConfig.IM_MODE == 1) {
            // 停止动画
            if (message.direct() == EMMessage.Direct.RECEIVE) {


                voiceIconView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
            } else {
                voiceIconView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
            }
        } else {
            // 停止动画
            if (qfMessage.getDirect() == 0) {
                voiceIconView.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
            } else {
                voiceIconView.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Clearing the id makes the playing check and the toggle check in downLoadAndPlayVoice see
        // nothing playing.
        adapter.setPlayingMessageId(null);
        adapter.notifyDataSetChanged();

        // Gives back the audio focus taken in playVoice.
        PlayVideoUtil.INSTANCE.releaseAudioManager();
    }

    /**
     * 播放语音
     */
    public void playVoice(String filePath) {
        // A missing file returns before audio focus is taken or the playing id is set, so a failed
        // download leaves no state behind.
        if (!(new File(filePath).exists())) {
            return;
        }
        PlayVideoUtil.INSTANCE.getAudioManagerFocus(ApplicationUtils.getTopActivity());

        if (ChatConfig.IM_MODE == 1) {
            adapter.setPlayingMessageId(message.getMsgId());
        } else {
            adapter.setPlayingMessageId(qfMessage.getId());
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        if (ChatConfig.IM_MODE == 1) {
            // In mode 1 the speaker setting decides the route: speaker with the music stream
            // unless a wired headset is plugged in, otherwise earpiece through MODE_IN_CALL and
            // the voice call stream. The other mode always uses the speaker route.
            if (EaseHXSDKHelper.getInstance().getModel().getSettingMsgSpeaker()) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (audioManager.isWiredHeadsetOn()) {
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    audioManager.setSpeakerphoneOn(true);
                }

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                audioManager.setSpeakerphoneOn(false);// 关闭扬声器
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setSpeakerphoneOn(true);
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released and nulled before stopPlayVoice runs, so
                    // stopPlayVoice skips its own stop and release and never touches a released
                    // player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                    try {
                        iv_read_status.setVisibility(View.INVISIBLE);
                        if (ChatConfig.IM_MODE == 1) {
                            EMClient.getInstance().chatManager().setVoiceMessageListened(message);
                        } else {
                            ImCore.INSTANCE.markVoiceMessageListened(qfMessage);
                        }
                        // Continuous play: after one voice finishes, this listener moves itself to
                        // the next unread received voice, rebinds to that row's views and plays
                        // it. Any exception here, such as a next message with no holder in the
                        // map, is printed and ends the chain.
                        if (isFor) {
                            if (ChatConfig.IM_MODE == 1) {
                                List<EMMessage> unReadRecVoices = adapter.unReadRecVoices;
                                // In this mode the chain goes on only if the finished message is
                                // at the head of the unread list; the next one is read at index 1
                                // before the finished one is removed.
                                if (unReadRecVoices.size() > 0 && unReadRecVoices.get(0).getMsgId().equals(message.getMsgId())) {
                                    if (1 < unReadRecVoices.size()) {
                                        EMMessage emMessage = message;
                                        message = unReadRecVoices.get(1);
                                        ChatActivityAdapter.ItemVoice_ReceivedViewHolder holder = adapter.voiceHolders.get(message.getMsgId());
                                        voiceIconView = holder.voiceImage;
                                        iv_read_status = holder.unreadVoiceImage;
                                        downLoadAndPlayVoice();
                                        // Removal comes after the next voice has been started, so
                                        // the list still matched the indexes used above.
                                        adapter.unReadRecVoices.remove(emMessage);
                                        adapter.voiceHolders.remove(emMessage.getMsgId());
                                    }
                                }
                            } else {
                                List<QfMessage> unReadQfVoices = adapter.displayedMessages;
                                for (int i = 0; i < unReadQfVoices.size(); i++) {
                                    if (unReadQfVoices.get(i).getId().equals(qfMessage.getId())) {
                                        if (i + 1 < unReadQfVoices.size()) {
                                            QfMessage qfem = qfMessage;
                                            qfMessage = unReadQfVoices.get(i + 1);
                                            voiceContent = (QfVoiceMessageContent) qfMessage.getContentObject();
                                            ChatActivityAdapter.ItemVoice_ReceivedViewHolder holder = adapter.voiceHolders.get(qfMessage.getId());
                                            voiceIconView = holder.voiceImage;
                                            iv_read_status = holder.unreadVoiceImage;
                                            downLoadAndPlayVoice();
                                            adapter.displayedMessages.remove(qfem);
                                            adapter.voiceHolders.remove(qfem.getId());
                                        }
                                        // The loop stops at the first match whether or not a next
                                        // voice exists.
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
            // Registered before start so a later click on any bubble can find and stop this
            // playback through the adapter.
            adapter.messageStore = VoicePlayClickListener.this;
            mediaPlayer.start();
            showAnimation();

            // 如果是接收的消息
            if (ChatConfig.IM_MODE == 1) {

                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    try {
                        if (!message.isAcked()) {
                            // Marked acked before the receipt is sent and set back to false if
                            // sending throws, so a later play can try again. Group chats and chat
                            // rooms get no read receipt.
                            message.setAcked(true);
                            // 发送已读回执
                            if (message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom)
                                EMClient.getInstance().chatManager()
                                        .ackMessageRead(message.getFrom(), message.getMsgId());
                        }
                    } catch (Exception e) {
                        message.setAcked(false);
                    }
                    if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
                        // 隐藏自己未播放这条语音消息的标志
                        iv_read_status.setVisibility(View.INVISIBLE);
                        EMClient.getInstance().chatManager().setVoiceMessageListened(message);
                    }
                }
            } else {
                if (qfMessage.getDirect() == 0) {
                    if (qfMessage.getStatus() != 2) {
                        // 发送已读回执
                        ImCore.INSTANCE.markRead(qfMessage);
                    }
                    if (!voiceContent.getListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
                        // 隐藏自己未播放这条语音消息的标志
                        iv_read_status.setVisibility(View.INVISIBLE);
                        ImCore.INSTANCE.markVoiceMessageListened(qfMessage);
                    }

                }
            }

        } catch (Exception e) {

        }

    }

    // show the voice playing animation
    private void showAnimation() {
        // play voice, and start animation
        if (ChatConfig.IM_MODE == 1) {
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            }
        } else {
            if (qfMessage.getDirect() == 0) {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            }
        }
        // The icon drawables set above must be AnimationDrawable, or this cast throws.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {

        downLoadAndPlayVoice();
    }

    private void downLoadAndPlayVoice() {
        cancelled = false;
        String st1 = mContext.getResources().getString(R.string.Is_download_voice_click_later);
        // Clicking the bubble that is playing stops it and returns; clicking another bubble stops
        // the current one first and then plays the new one.
        if (adapter.getPlayingMessageId() != null) {
            boolean isCurrent = false;
            if (ChatConfig.IM_MODE == 1) {
                isCurrent = adapter.getPlayingMessageId() != null && (adapter.getPlayingMessageId()
                        .equals(message.getMsgId()));
            } else {
                isCurrent = adapter.getPlayingMessageId() != null && (adapter.getPlayingMessageId()
                        .equals(qfMessage.getId()));
            }

            if (isCurrent) {
                if (adapter.getMessageStore() != null) {
                    adapter.getMessageStore().stopPlayVoice();
                }
                return;
            } else {
                adapter.getMessageStore().stopPlayVoice();
            }
        }
        if (ChatConfig.IM_MODE == 1) {
            // Sent messages play straight from their local file without checking download state.
            if (message.direct() == EMMessage.Direct.SEND) {
                // for sent msg, we will try to play the voice file directly
                playVoice(voiceBody.getLocalUrl());
            } else {
                EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
                if (message.status() == EMMessage.Status.SUCCESS) {
                    File file = new File(body.getLocalUrl());
                    if (file.exists() && file.isFile()) {
                        playVoice(body.getLocalUrl());
                    } else {
                        EMLog.e(TAG, "file not exist");
                        switch (body.downloadStatus()) {
                            case DOWNLOADING:
                                Toast.makeText(mContext, st1, Toast.LENGTH_SHORT).show();
                                break;
                            case PENDING:
                            case FAILED:
                                Toast.makeText(mContext, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
                                asyncDownloadVoice();
                                break;
                            // The body reports a finished download but the file is gone, so it
                            // downloads again without a toast.
                            case SUCCESSED:
                                asyncDownloadVoice();
                                break;
                        }

                    }
                } else if (message.status() == EMMessage.Status.INPROGRESS) {
                    Toast.makeText(mContext, st1, Toast.LENGTH_SHORT).show();
                } else if (message.status() == EMMessage.Status.FAIL) {
                    Toast.makeText(mContext, st1, Toast.LENGTH_SHORT).show();
                    if (body.downloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING) {
                        asyncDownloadVoice();
                    }
                }
            }
        } else {
            String filePath = voiceContent.getLocal_path();
            if (!TextUtils.isEmpty(filePath) && (new File(filePath).exists())) {
                playVoice(filePath);
            } else {
                // State 1 only shows the wait toast; state 3 shows the failure toast and retries;
                // 0 and 2 start a download silently.
                int downloadState = voiceContent.getDownload_status();
                switch (downloadState) {
                    case 0:
                        downloadVoice();
                        break;
                    case 1:
                        Toast.makeText(mContext, st1, Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        downloadVoice();
                        break;
                    case 3:
                        Toast.makeText(mContext, "语音下载失败，正在重新下载", Toast.LENGTH_SHORT).show();
                        downloadVoice();
                        break;
                }
            }
        }
    }

    /**
     * downloadAttachment runs off the UI thread; onPostExecute runs on it, so the list refresh and
     * playback happen there.
     */
    private synchronized void asyncDownloadVoice() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... arg0) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                adapter.notifyDataSetChanged();
                // Plays from the body's local path; if the download left no file, playVoice
                // returns without playing.
                playVoice(voiceBody.getLocalUrl());
            }

        }.execute();
    }

    /**
     * Only success is handled: the list is refreshed and the returned path is played. Start,
     * progress and failure give no feedback.
     */
    private void downloadVoice() {
        ImDownloader.INSTANCE.downLoadVoice(qfMessage, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final String filePath) {
                adapter.notifyDataSetChanged();
                if (cancelled) {
                    return;
                }
                playVoice(filePath);
            }

            @Override
            public void onFailure(String errorInfo) {
            }

            @Override
            public void onProgress(int progress) {
            }

        });
    }

}
