/*
 * Records microphone audio to an AMR-NB file and, while recording, sends a coarse amplitude level
 * to a Handler. startRecording creates a fresh MediaRecorder, chooses the output path and starts
 * recording. It then launches a background thread that posts one Message every 100 ms for as long
 * as isRecording stays true. stopRecording and cancelRecording end that loop by clearing
 * isRecording, then release and clear the recorder. stopRecording returns whole seconds or
 * errorCode, while cancelRecording deletes the file. The amplitude thread reads recorder, handler
 * and isRecording while the calling thread changes them.
 */
package com.pelmevex.app204634.util

import android.media.MediaRecorder
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.GregorianCalendar

/**
 * handler may be null when the object is built, but the amplitude loop dereferences it with !!. If
 * it is still null, the loop stops at the first message.
 */
class VoiceRecorder(var handler: Handler?) {
    var recorder: MediaRecorder? = null
    private var isRecording = false

    //文件名
    private var fileName: String? = null

    /**
     * 获取音频路径
     * @return String
     */
    private var voicePath: String? = null
        get() = field
        set(value) {
            field = value
        }

    private var outputFile: File? = null

    //开始录音的时间
    private var startTime: Long = 0

    //日志标签
    val tag = "VoiceRecordUtil"

    /**
     * 错误码
     */
    val errorCode = 401

    val folderName = "voice"

    //设置音频文件后缀
    val extension = ".amr"

    private var voiceName = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * Resolved once, when the object is created, from the app-specific external files directory
     * named voice. If that directory is unavailable, the path begins with the text null.
     */
    private var voiceDir: String = ActivityUtils.getContext().getExternalFilesDir(folderName)?.path + File.separator
        get() = field
        set(value) {
            field = value
        }

    /**
     * 子线程 每100毫秒获取下音频振幅
     * 通过handler与主线程进行通信
     * @param voiceRecorder VoiceRecordUtil
     */
    private fun sendAmplitudeLoop(voiceRecorder: VoiceRecorder) {
        try {
            // Each pass scales getMaxAmplitude, which ranges from 0 to 32767 and gives the peak
            // since the previous call, down to 0..13 in msg.what. For example, a peak of 16384
            // gives 16384 * 13 / 32767 = 6 with integer division.
            while (voiceRecorder.isRecording) {
                //即将发送的消息
                val msg = Message()

                //目前最大幅度设置为13
                msg.what = voiceRecorder?.recorder!!.getMaxAmplitude() * 13 / 32767
                voiceRecorder.handler!!.sendMessage(msg)
                SystemClock.sleep(100)
            }
        } catch (e: Exception) {
            // Any exception ends the loop and is only logged. One example is recorder being
            // cleared to null between the flag check and the sample.
            LogUtils.e(
                "voice",
                e.toString()
            )
        }
    }

    /**
     * 释放MediaRecorder
     */
    fun release() {
        // recorder stays set after this call; only stopRecording, cancelRecording and a new
        // startRecording clear it.
        if (recorder != null)
            recorder!!.release()
    }

    val isStarted: Boolean
        get() = isRecording

    /**
     * 取消录音
     */
    fun cancelRecording() {
        // Does nothing when there is no recorder. Otherwise stop errors are swallowed, and the
        // finally block releases the recorder and deletes the output file, so a cancelled take
        // leaves no file behind.
        if (recorder != null) {
            try {
                recorder!!.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                recorder!!.release()
                recorder = null
                if (outputFile != null && outputFile!!.exists() && !outputFile!!.isDirectory())
                    outputFile!!.delete()
            }
            // Clearing the flag makes the amplitude thread leave its loop on its next check.
            isRecording = false
        }
    }

    /**
     * 释放资源，防止没有释放导致麦克风被一直占用
     */
    fun finalize() {
        // Runs if the object is finalized, releasing a recorder that release was never called for.
        if (recorder != null)
            recorder!!.release()
    }

    /**
     * 构建文件名
     *
     * @return
     */
    fun buildFilePath(): String {
        // Order of choice: a non-empty voicePath is used exactly as given. Otherwise voiceName is
        // used as voiceDir + voiceName + .amr. Otherwise the name is voiceDir + the current time
        // in milliseconds + .amr.
        if (StringUtils.isEmpty(voicePath)) {
            if (StringUtils.isEmpty(voiceName)) {
                val now = GregorianCalendar().time
                // Uses the current time in milliseconds, so each recording gets its own name.
                return voiceDir + now.time.toString() + extension
            }
            return voiceDir + voiceName + extension
        }

        return voicePath!!
    }

    /**
     * 开始录音
     *
     * @param voicePath 需要传入文件保存路径
     * @return 录音文件路径
     */
    fun startRecording(voicePath: String?, voiceName: String): String {
        // Both values are kept in fields so that buildFilePath can read them.
        this.voicePath = voicePath
        this.voiceName = voiceName

        outputFile = null
        try {
            // A recorder left over from an earlier take is released before a new one is created.
            if (recorder != null) {
                recorder!!.release()
                recorder = null
            }
            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // its parameters, then output file, prepare and start. Calling them out of order
            // throws IllegalStateException.
            recorder = MediaRecorder()
            //设置录音的声音来源
            //声音来源，一般为麦克风MediaRecorder.AudioSource.MIC
            recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            //录制的声音输出格式（必须在设置声音编码格式之前设置）
            recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            //设置声音编码格式
            recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            //设置声道
            recorder!!.setAudioChannels(1)
            //设置采样率
            recorder!!.setAudioSamplingRate(8000)
            //设置编码比特率
            recorder!!.setAudioEncodingBitRate(64)

            outputFile = File(buildFilePath())
            //设置录音文件保存位置
            recorder!!.setOutputFile(outputFile?.getAbsolutePath())
            //准备写入
            recorder!!.prepare()
            // isRecording is set before start(), so the amplitude thread launched below enters its
            // loop.
            isRecording = true
            //开始录音
            recorder!!.start()
        } catch (e: IOException) {
            // Only IOException is caught here; other exceptions from prepare or start leave the
            // method. On IOException, the recorder and file are dropped, so the method returns an
            // empty path.
            LogUtils.e(
                tag,
                "startRecording failed"
            )
            isRecording = false
            recorder?.release()
            recorder = null
            outputFile = null
        }
        // The thread is started after the try block even when starting failed; with isRecording
        // false, it then exits at once.
        Thread(Runnable { sendAmplitudeLoop(this) }).start()
        // startTime is taken after start(), and stopRecording measures the duration from it.
        startTime = Date().time
        LogUtils.i(
            "voice",
            "start voice recording to file:" + outputFile?.absolutePath
        )
        // Returns the absolute path of the chosen file, or an empty string when none was built
        // or recording failed to start.
        return if (outputFile != null) outputFile?.absolutePath.toString() else {
            LogUtils.e(
                tag,
                "file is Empty,please check"
            )
            ""
        }
    }

    /**
     * 停止录音
     *
     * @return 录音时长（秒）
     *
     */
    fun stopRecording(): Int {
        // Without a recorder (never started, already stopped or cancelled), the method returns 0
        // instead of errorCode.
        if (recorder == null) {
            return 0
        }
        var time = errorCode

        // The flag is cleared before stop() so that the amplitude thread stops sampling.
        isRecording = false
        // stop() throws when stopped right after start with no data; the take is then dropped
        // and reported as errorCode.
        try {
            recorder!!.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            recorder!!.release()
            recorder = null
            outputFile?.delete()
            return errorCode
        }
        recorder!!.release()
        recorder = null

        // A missing or non-regular output file also returns errorCode, and nothing is deleted.
        if (outputFile == null || !outputFile!!.exists() || !outputFile!!.isFile()) {
            return errorCode
        }

        // An empty file is deleted and reported as errorCode.
        if (outputFile!!.length() == 0L) {
            outputFile!!.delete()
            return errorCode
        }

        val endTime = Date().time
        // Whole seconds, truncated: a 2999 ms take returns 2, and any take under one second
        // returns 0.
        time = (endTime - startTime).toInt() / 1000
        LogUtils.i(
            "voice",
            "voice recording finished. seconds:" + time + " file length:" + outputFile!!.length()
        )
        return time
    }

}
