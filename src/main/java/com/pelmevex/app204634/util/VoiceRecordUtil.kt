/*
 * Records microphone audio to an AMR file with MediaRecorder and reports live loudness through a
 * Handler. startRecording builds a fresh recorder, chooses the output path through
 * getVoiceFilePath and starts a thread that polls the amplitude while the shared isRecording flag
 * is true. stopRecoding and discardRecording clear that flag, which ends the thread. They then
 * stop and release the recorder, and either measure the file or delete it.
 */
package com.pelmevex.app204634.util

import android.media.MediaRecorder
import android.os.Handler
import android.os.Message
import android.os.SystemClock

import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.GregorianCalendar

/**
 * The handler must be non-null while recording, because the polling thread dereferences it with
 * !!.
 */
class VoiceRecordUtil(var handler: Handler?) {

    val TAG: String = "VoiceRecordUtil"
    //音频文件无效
    val FILE_INVALID = 401
    //语音文件前缀
    val PREFIX = "voice"
    //语音文件后缀(默认为amr)
    val EXTENSION = ".amr"

    var recorder: MediaRecorder? = null      // 录音类

    //是否正在录音
    private var isRecording = false
    //录音文件路径
    private var voiceName = ""
    private var voicePath: String? = null
    private var file: File? = null

    //录音开始时间
    private var startTime: Long = 0

    /**
     * Files go into the app-specific external "voice" directory, with a trailing separator so that
     * names can be appended directly.
     */
    private var voiceParentPath = ApplicationUtils.getApp().getExternalFilesDir("voice")?.path + File.separator

    private var voiceFileName: String? = null

    /**
     * 录音开始
     * @param voicePath 录音文件路径，可不传
     * @param voiceName 录音文件文Name
     */
    fun startRecording(voicePath: String?, voiceName: String): String {
        this.voicePath = voicePath
        this.voiceName = voiceName
        file = null
        var recordpath = ""
        try {
            // An earlier recorder is released before a new one is made, so calling start twice
            // does not leak the first instance.
            if (recorder != null) {
                recorder!!.release()
                recorder = null
            }
            recorder = MediaRecorder()
            recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder!!.setAudioChannels(1) // MONO
            recorder!!.setAudioSamplingRate(8000) // 8KHz
            recorder!!.setAudioEncodingBitRate(64)
            file = File(getVoiceFilePath())
            recorder!!.setOutputFile(file!!.absolutePath)
            recorder!!.prepare()
            isRecording = true
            recorder!!.start()

        } catch (e: IOException) {
            // If prepare fails, the recorder is released, "" is returned and no polling thread is
            // started.
            LogUtils.e(TAG, "startRecording failed")
            recorder?.release()
            recorder = null
            isRecording = false
            return recordpath
        }

        // 录音期间每100ms把当前音量等级发给handler
        Thread {
            try {
                while (isRecording) {
                    val msg = Message()
                    // maxAmplitude runs from 0 to 32767, so what holds a level from 0 to 13. For
                    // example, 16384 * 13 / 32767 = 6.
                    msg.what = recorder!!.maxAmplitude * 13 / 32767
                    handler!!.sendMessage(msg)
                    SystemClock.sleep(100)
                }
            } catch (e: Exception) {
                LogUtils.e("voice", e.toString())
            }
        }.start()
        startTime = Date().time
        LogUtils.d("voice", "start voice recording to file:" + this.file!!.absolutePath)
        if (this.file != null) {
            recordpath = this.file!!.absolutePath
        }else{
            LogUtils.e(TAG,"file is Empty,please check")
        }
        return recordpath
    }

    fun discardRecording() {
        if (recorder != null) {
            try {
                // stop throws when no valid audio was captured; the exception is logged and
                // release still follows.
                recorder!!.stop()
            } catch (e: IllegalStateException) {
                LogUtils.e(TAG, e.message)
            } catch (e: RuntimeException) {
                LogUtils.e(TAG, e.message)
            }
            recorder!!.release()
            recorder = null
            // The partial file is deleted whether or not stop succeeded.
            if (file != null && file!!.exists() && !file!!.isDirectory) {
                file!!.delete()
            }
            isRecording = false
        }
    }

    /**
     * 录音结束
     * @return 返回录音时间，单位s
     */
    fun stopRecoding(): Int {
        if (recorder != null) {
            // The flag is cleared before stop so that the polling loop ends.
            isRecording = false
            try {
                recorder!!.stop()
            } catch (e: RuntimeException) {
                LogUtils.e(TAG, e.message)
                recorder!!.release()
                recorder = null
                file?.delete()
                return FILE_INVALID
            }
            recorder!!.release()
            recorder = null
            if (file == null || !file!!.exists() || !file!!.isFile) {
                return FILE_INVALID
            }
            if (file!!.length() == 0L) {
                file!!.delete()
                return FILE_INVALID
            }
            // The duration is in whole seconds, truncated: a 2500 ms recording gives 2.
            val seconds = (Date().time - startTime).toInt() / 1000
            LogUtils.d("voice", "voice recording finished. seconds:$seconds file length:" + file!!.length())
            return seconds
        }
        // 0 means no recorder was active.
        return 0
    }

    fun destroy() {
        if (recorder != null) {
            recorder!!.release()
        }
    }

    protected fun finalize() {
        if (recorder != null) {
            recorder!!.release()
        }
    }

    /**
     * 获取录音状态
     */
    fun isRecording(): Boolean {
        return isRecording
    }

    fun getVoiceFilePath(): String {
        var voiceFilePath: String = ""
        // An explicit voicePath wins. Otherwise the name is placed in voiceParentPath with
        // EXTENSION, so "msg1" gives ".../msg1.amr".
        if (StringUtils.isEmpty(voicePath)) {
            if (StringUtils.isEmpty(voiceName)) {
                val date: Date = GregorianCalendar().time
                // Without a path or name, PREFIX and the current time in milliseconds become the
                // file name.
                val voiceName: String = PREFIX + date.time
                voiceFilePath = "" + voiceParentPath + voiceName + EXTENSION
            } else {
                voiceFilePath = "" + voiceParentPath + voiceName + EXTENSION
            }
        } else {
            voiceFilePath = voicePath!!
        }
        return voiceFilePath
    }
}
