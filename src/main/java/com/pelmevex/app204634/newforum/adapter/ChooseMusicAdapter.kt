/*
 * Lists songs taken either from the uploaded history in DBService or from local audio on the
 * device, and hands a tapped song to a listener. Each update method replaces the whole songs list
 * and redraws, so whichever ran last decides what is shown. A tap first checks that the song file
 * still exists and only then calls the listener. If no listener is set, the tap does nothing.
 */
package com.pelmevex.app204634.newforum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.LocalSongReader
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.miterix.dbhelper.model.SongEntity
import com.pelmevex.app204634.service.DBService
import com.miterix.utilslibrary.file.FileUtils
import com.pelmevex.app204634.util.DateUtil

class ChooseMusicAdapter(var mContext: Context) : RecyclerView.Adapter<ChooseMusicAdapter.ChooseMusicHolder>() {
    private var listener: MusicChoosedListener? = null
    /**
     * The list can be null after updateHistroySongs, because its cast allows null. getItemCount
     * treats null as empty, so no row is bound in that case.
     */
    private var songs: ArrayList<SongEntity>? = ArrayList()

    interface MusicChoosedListener {
        fun musicChoose(song: SongEntity)
    }

    override fun getItemCount(): Int {
        return if (songs == null || songs!!.isEmpty()) 0 else songs!!.size
    }

    fun setMusicLisener(listener: MusicChoosedListener) {
        this.listener = listener
    }

    fun updateHistroySongs() {
        songs = DBService.getUploadedSongs() as ArrayList<SongEntity>?
        notifyDataSetChanged()
    }

    fun updateLocalSongs() {
        // Rescan external storage so that newly added audio files are found
        MediaScannerConnection.scanFile(mContext, arrayOf(Environment.getExternalStorageDirectory().absolutePath), null, null)
        songs = LocalSongReader.querySongs(mContext)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMusicHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_music_info, parent, false)
        return ChooseMusicHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChooseMusicHolder, position: Int) {
        // songs is non-null here, because a null list gives a count of zero and then no row is
        // bound.
        val songEntity: SongEntity = songs!![position]
        holder.tvMusicName.text = "" + songEntity.title
        holder.tvMusicDesc.text = songEntity.singer + "-" + songEntity.title
        holder.tvTime.text = DateUtil.formatDuration(songEntity.duration.toLong())
        // Only the last row hides its divider. With 5 songs, that is position 4.
        if (position == songs!!.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The check happens at tap time because the file may have been removed after the list
            // was read. A missing file shows a toast and skips the listener.
            if (!FileUtils.fileIsExists(songEntity.filePath)) {
                Toast.makeText(mContext, "该文件已被删除，请选择其他文件", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            listener?.musicChoose(songEntity)
        })
    }

    class ChooseMusicHolder(view: View) : BaseView(view) {
        var tvMusicName: TextView
        var tvMusicDesc: TextView
        var divider: View
        var tvTime: TextView

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        init {
            tvMusicName = getView(R.id.tv_music_name) as TextView
            divider = getView(R.id.divider)
            tvMusicDesc = getView(R.id.tv_music_desc) as TextView
            tvTime = getView(R.id.tv_time) as TextView
        }
    }
}
