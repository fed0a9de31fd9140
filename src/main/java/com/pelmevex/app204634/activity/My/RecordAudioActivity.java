/*
 * Records, plays back and deletes a voice clip for the profile. One button calls startRecord or
 * stopRecord, and the recorder field itself serves as the is-recording flag. A ticker on the main
 * thread counts seconds and ends the recording by itself at the limit. Each finished recording or
 * deletion updates the entity, refreshes the row through showAudio and is posted on the app bus by
 * postAudio. onDestroy finishes any recording still running before it releases the player.
 */
package com.pelmevex.app204634.activity.My;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.event.OptionEvent;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The dating voice introduction ("audio" extra: the current one): record up to 60 seconds, play it back,
 * delete it. The result goes to EditPersonInfoActivity as OptionEvent type 15 (a deletion with is_delete 1); the
 * recorded file's path is kept under "audio_record_path" until the profile is saved or discarded.
 */
public class RecordAudioActivity extends BaseActivity {
    /**
     * The ticker calls stopRecord when seconds reaches this count, so a clip never lasts more than
     * 60 ticks.
     */
    private static final int MAX_SECONDS = 60;
    @BindView(R.id.btn_record)
    Button btn_record;
    @BindView(R.id.tv_text_time)
    TextView tv_text_time;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.img_head)
    ImageView img_head;

    /**
     * Entity shown on screen: a new one is created after each recording, and the delete row flags
     * this one as deleted in place.
     */
    private AudioInfoEntity audio;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordPath;
    private int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs once a second on the main looper while recording. For example, on its 60th run seconds
     * becomes 60, and stopRecord ends the clip instead of another tick being posted.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tv_text_time.setText(String.valueOf(seconds));
            if (seconds >= MAX_SECONDS) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        ButterKnife.bind(this);
        audio = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        AvatarLoader.INSTANCE.loadAvatar(img_head, UserDataUtils.getInstance().getFaceurl());
        ll_time.setVisibility(View.GONE);
        showAudio();
        btn_record.setOnClickListener(v -> {
            // A non-null recorder means a recording is running, so the same button both starts and
            // stops it.
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
    }

    private void showAudio() {
        // The clip row and the delete button show only for an entity with a non-empty url that is
        // not flagged deleted; a duration of 12 is shown as 12".
        boolean hasAudio = audio != null && !TextUtils.isEmpty(audio.getUrl()) && audio.getIs_delete() != 1;
        ll_yuyintiao.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        ll_delete.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
        if (hasAudio) {
            tv_yuyin_time.setText(audio.getAttach_time() + "\"");
            tv_description.setText(audio.getTxt());
        }
    }

    private void startRecord() {
        // Stop any playback first so the player and the recorder never run at the same time.
        stopPlay();
        File dir = getExternalFilesDir("audio");
        // Falls back to the cache directory when the external files directory is unavailable; the
        // timestamp makes each recording a new file.
        recordPath = new File(dir == null ? getCacheDir() : dir, "meet_audio_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing sets recorder to null, so the next tap tries to start again; the timer is
            // never started when start fails.
            releaseRecorder();
            Toast.makeText(mContext, R.string.record_audio_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        seconds = 0;
        tv_text_time.setText("0");
        ll_time.setVisibility(View.VISIBLE);
        btn_record.setText(R.string.record_audio_stop);
        handler.postDelayed(ticker, 1000);
    }

    private void stopRecord() {
        // Cancel the pending tick first, so it cannot call stopRecord again after the recorder has
        // been released.
        handler.removeCallbacks(ticker);
        try {
            // MediaRecorder.stop throws when too little audio was captured; the exception is
            // caught so the recorder is still released below.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseRecorder();
        ll_time.setVisibility(View.GONE);
        btn_record.setText(R.string.record_audio_start);
        // A stop before the first tick leaves seconds at 0: the file is deleted and nothing is
        // shown or posted.
        if (seconds <= 0) {
            new File(recordPath).delete();
            return;
        }
        // Each new clip overwrites the stored path, so only the latest recording is kept under
        // this key.
        SpUtils.getInstance().putString("audio_record_path", recordPath);
        // The new entity points at the local file, so the play row plays it straight from disk.
        audio = new AudioInfoEntity();
        audio.setUrl(recordPath);
        audio.setAttach_time(seconds);
        showAudio();
        postAudio();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void postAudio() {
        OptionEvent event = new OptionEvent();
        // The same event type carries both a new recording and a deletion; is_delete tells them
        // apart.
        event.setType(15);
        event.setAudio(audio);
        MyApplication.getBus().post(event);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_yuyintiao:
                // Any earlier player is released before a new one is built, and a finished
                // playback releases its own player.
                stopPlay();
                try {
                    player = new MediaPlayer();
                    player.setDataSource(audio.getUrl());
                    player.setOnCompletionListener(mp -> stopPlay());
                    player.prepareAsync();
                    player.setOnPreparedListener(MediaPlayer::start);
                } catch (Exception e) {
                    e.printStackTrace();
                    stopPlay();
                }
                break;
            case R.id.ll_delete:
                stopPlay();
                // Deletion only sets the flag, so showAudio hides the row while the posted event
                // still carries the entity.
                audio.setIs_delete(1);
                showAudio();
                postAudio();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(ticker);
        // A recording still running when the screen closes is finished and posted as if stop had
        // been tapped.
        if (recorder != null) {
            stopRecord();
        }
        stopPlay();
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {

    }
}
