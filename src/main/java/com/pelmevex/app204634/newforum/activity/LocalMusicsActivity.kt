/*
 * Lists the device's local songs in a vertical list and returns the one the user taps to
 * ChooseMusicActivity's static callback. If ForumPublishDataManager has no publishInitConfig, the
 * song is passed back right away with only its local data. Otherwise its file is first uploaded to
 * Qiniu, and the resulting URL is set on the song before the same hand-off. In both paths the song
 * is stored through DBService, and both ChooseMusicActivity and this activity are closed. The
 * companion's position is shared static state: navToActivity sets it and uploadMusic reads it when
 * requesting an upload token.
 */
package com.pelmevex.app204634.newforum.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app204634.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app204634.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app204634.newforum.utils.ForumPublishDataManager
import com.cyrofen.base.uploadtoken.Position
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider
import com.cyrofen.base.uploadtoken.SpaceType
import com.cyrofen.base.uploadtoken.TokenMineType
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.pelmevex.app204634.util.AndroidLogSaveManager
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.miterix.dbhelper.model.SongEntity
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.MainThreadPoster
import com.miterix.dbhelper.utils.UserDataUtils
import com.pelmevex.app204634.service.DBService
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity:BaseActivity() {
    private val viewBinding:ActivityLocalMusicsBinding by binding()
    private lateinit var adapter:ChooseMusicAdapter

    /**
     * Companion fields live for the whole process, so position keeps the value from the last
     * navToActivity call and is FORUM until one is made.
     */
    companion object Instance{
        var position=Position.FORUM
        @JvmStatic
        fun navToActivity(context: Context,position:Position){
            val intent=Intent(context,LocalMusicsActivity::class.java)
            context.startActivity(intent)
            // Set after startActivity, but position is only read in uploadMusic after the user
            // taps a song, so by then it holds the value passed here.
            Instance.position=position
        }
    }


    override fun setAppTheme() {

    }

    private fun initListeners() {
        // A click on e behaves like the system back action.
        viewBinding.e.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        // Rescan external storage so newly added songs are listed
        MediaScannerConnection.scanFile(
            mContext,
            arrayOf(Environment.getExternalStorageDirectory().absolutePath),
            null,
            null
        )
        super.onResume()
    }
    private fun initView() {
        viewBinding.c.layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        adapter= ChooseMusicAdapter(mContext)
        viewBinding.c.adapter=adapter
        // Songs are loaded before the listener is attached; the listener only matters once the
        // user taps a row.
        adapter.updateLocalSongs()
        adapter.setMusicLisener(object:ChooseMusicAdapter.MusicChoosedListener{
            override fun musicChoose(song: SongEntity) {
               // Without a publishInitConfig there is no qiniu_prefix to build a URL from, so the
               // song goes back unchanged with no upload.
               if(ForumPublishDataManager.getInstance().publishInitConfig==null){
                   ChooseMusicActivity.Instance.callBack?.getData(song)
                   DBService.insertSong(song)
                   // Finishes ChooseMusicActivity as well as this activity, so both pickers close
                   // together.
                   ActivityUtils.finishActivity(ChooseMusicActivity::class.java)
                   finish()
               }else{
                   uploadMusic(song)
               }
            }
        })
    }

    private fun uploadMusic(songEntity: SongEntity) {
        val dialog= ProgressDialog(mContext)
        dialog.setMessage("正在加载...")
        // Cancelling the dialog only hides it; the upload and its completion handler still run.
        dialog.setCancelable(true)
        dialog.show()
        // Connect timeout 30 and response timeout 120, in seconds as used by the Qiniu SDK.
        val config = Configuration.Builder().connectTimeout(30).responseTimeout(120).build()

        val uploadManager = UploadManager(config)

        // On a token, the file is uploaded under the key "<yyyyMMdd>_<uid>_<millis>.mp3", so two
        // uploads by one user differ by the millisecond part, and the extension is always mp3
        // whatever the source file is. On a token failure, the dialog is only dismissed and no
        // message is shown.
        QiNiuTokenProvider.getToken(
                SpaceType.PUBLIC,
                position,
                arrayOf(TokenMineType.IMG),
                onSuccess = { token ->
                    val mUpToken = token.img + ""
                    @SuppressLint("SimpleDateFormat") val df: DateFormat = SimpleDateFormat("yyyyMMdd")
                    val file = File(songEntity.filePath)
                    var baseFilePath = df.format(Date()) + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + "."+ "mp3"
                    uploadManager.put(songEntity.filePath, baseFilePath, mUpToken,
                            { _, info, _ ->
                                MainThreadPoster.getInstance().post {
                                    // The Qiniu completion handler is moved onto the main thread
                                    // before it touches the dialog, toast or activity.
                                    dialog.dismiss()
                                    if (info.isOK) {
                                        try {
                                            // The URL is the config prefix plus the "name" field
                                            // of the upload response. If building it throws, the
                                            // exception is only printed and the activity stays
                                            // open.
                                            songEntity.fileUrl = ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + info.response["name"]
                                            ChooseMusicActivity.Instance.callBack?.getData(songEntity)
                                            DBService.insertSong(songEntity)
                                            ActivityUtils.finishActivity(ChooseMusicActivity::class.java)
                                            finish()

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        // The upload info is logged and the user stays on the
                                        // list, free to pick a song again.
                                        showToast("文件上传失败")
                                        AndroidLogSaveManager.getInstance().writeQiNiuLog(info)
                                    }
                                }
                            }, null)
                },
                onFailure = {
                    dialog.dismiss()
                })
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }
}
