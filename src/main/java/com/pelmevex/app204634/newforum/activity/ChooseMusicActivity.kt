/*
 * Lets the user pick background music from a list of recently used songs, with a button to the
 * local song list and an optional delete button. navToActivity stores the flags and the position
 * in the companion and wraps the caller's Kotlin lambda as a DataCallback. Picking a song, or
 * deleting, calls that callback and closes this screen.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app204634.newforum.entity.MusicModel
import com.cyrofen.base.uploadtoken.Position
import com.cyrofen.base.wedgit.listener.DataCallback
import com.miterix.dbhelper.model.SongEntity

/**
 * Picks the post's background music from the recently used songs, or opens the local song list;
 * the chosen song goes back through callBack (LocalMusicsActivity answers through it too).
 */
class ChooseMusicActivity : BaseActivity() {

    companion object Instance {
        var callBack: DataCallback<SongEntity>? = null
        /**
         * Whether the delete row is shown.
         */
        var isNeedDelete = false
        var music: MusicModel? = null
        /**
         * Passed on to LocalMusicsActivity when the local list is opened.
         */
        var position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, isNeedDelete: Boolean, music: MusicModel?, position: Position, callback: (SongEntity) -> Unit) {
            Instance.isNeedDelete = isNeedDelete
            Instance.music = music
            Instance.position = position
            // Adapts the lambda to the DataCallback interface stored in callBack, so any screen
            // holding callBack can deliver a song.
            Instance.callBack = object : DataCallback<SongEntity> {
                override fun getData(data: SongEntity) {
                    callback(data)
                }
            }
            context.startActivity(Intent(context, ChooseMusicActivity::class.java))
        }
    }

    private lateinit var adapter: ChooseMusicAdapter

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_choose_music)
        setSlideBack()
        findViewById<View>(R.id.rl_finish)!!.setOnClickListener { finish() }
        val deleteView = findViewById<View>(R.id.tv_delete_music)!!
        deleteView.visibility = if (isNeedDelete) View.VISIBLE else View.GONE
        deleteView.setOnClickListener {
            // Removal is signalled by an empty SongEntity rather than null, because the callback
            // type does not allow null. The caller must therefore treat a blank song as no music.
            callBack?.getData(SongEntity())
            finish()
        }
        findViewById<View>(R.id.tv_local_music)!!.setOnClickListener {
            // This screen is not finished here, so it stays open underneath the local list.
            LocalMusicsActivity.navToActivity(mContext, position)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter = ChooseMusicAdapter(mContext)
        recyclerView.adapter = adapter
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                callBack?.getData(song)
                finish()
            }
        })
        // Fills the list from the song history once, when the screen is built.
        adapter.updateHistroySongs()
    }
}
