/*
 * Shows a photo album in a three-column grid and reports changes back over the bus from
 * MyApplication. init reads the list and options from the intent and wires an adapter whose tap
 * callback either records a selection or opens a viewer. When dragging is allowed, an
 * ItemTouchHelper reorders that same list in place. onBackPressed posts what changed before
 * finishing, and the bus registration made in init is dropped in onDestroy.
 */
package com.pelmevex.app204634.activity.My

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.activity.DatingPhotoActivity
import com.pelmevex.app204634.activity.VideoFullScreenActivity
import com.pelmevex.app204634.activity.adapter.DatingalbumAdapter
import com.pelmevex.app204634.databinding.ActivityDatingalbumBinding
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.my.PhotoInfoEntity
import com.pelmevex.app204634.event.OptionEvent
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

class DatingalbumActivity : BaseActivity() {

    var canDrag: Boolean = false
    var itemTouchHelper: ItemTouchHelper? = null

    // Inflated on first access, which also sets it as the content view
    private val binding: ActivityDatingalbumBinding by lazy {
        ActivityDatingalbumBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    lateinit var mAdapter: DatingalbumAdapter
    var photos: List<PhotoInfoEntity>? = null
    /**
     * Set by drag moves; onBackPressed posts the new order only when it is true.
     */
    var dataChanged: Boolean = false
    var canSelect: Boolean = false
    var selectedUrl: String? = null
    var selectedKey: String? = null
    fun onBackClick(view: View) {
        onBackPressed()
    }


    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        // May be null; the adapter then gets an empty list.
        photos = intent.getSerializableExtra("data") as List<PhotoInfoEntity>?
        canDrag = intent.getBooleanExtra("canDrag", false)
        canSelect = intent.getBooleanExtra("canSelect", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val key = intent.getStringExtra("key")
        // Stays -1 when the key is empty or unmatched; the loop checks every photo, so with
        // duplicate keys the last match wins.
        var selectedPos = -1
        try {
            if (!TextUtils.isEmpty(key)) {
                photos?.indices?.forEach {
                    if (key == photos?.get(it)?.key) {
                        selectedPos = it
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.b.setOnClickListener {
           onBackClick(it)
        }

        binding.c.layoutManager = GridLayoutManager(mContext, 3)
        // In select mode the boolean decides whether the tapped photo's url and key are kept or
        // cleared; otherwise the tap opens a viewer.
        mAdapter = DatingalbumAdapter(isMySelf, isAllVisible, mContext, photos?: ArrayList(), canSelect, selectedPos) { photoInfoEntity, selectold ->
            if (canSelect) {
                if (selectold) {
                    selectedUrl = photoInfoEntity.url
                    selectedKey = photoInfoEntity.key
                }else {
                    selectedUrl = null
                    selectedKey = null
                }
            }else {
                // Read at tap time from the launching intent; when true, this screen finishes
                // after starting the viewer.
                val showMenu = intent.getBooleanExtra("showMenu", false)
                // A non-empty video_url opens VideoFullScreenActivity with big_url as the cover;
                // anything else opens DatingPhotoActivity on the whole list with dragging and
                // selecting switched off.
                if (!TextUtils.isEmpty(photoInfoEntity.video_url)) {
                    val intent = Intent(mContext, VideoFullScreenActivity::class.java).apply {
                        putExtra("video_path", photoInfoEntity.video_url)
                        putExtra("cover_url", photoInfoEntity.big_url)
                    }
                    mContext.startActivity(intent)
                }else {
                    val intent = Intent(mContext, DatingPhotoActivity::class.java)
                    intent.putExtra("url", photoInfoEntity.big_url)
                    intent.putExtra("data", photos as Serializable?)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)
                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)
                    intent.putExtra("showMenu", showMenu)
                    mContext.startActivity(intent)
                }
                if (showMenu) {
                    finish()
                }

            }

        }
        binding.c.adapter = mAdapter

        // Only drag is enabled, in all four directions; the swipe flags are 0, so onSwiped has
        // nothing to handle.
        if (canDrag) {
            itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    val fromPosition: Int = viewHolder.adapterPosition //拖动的position
                    val toPosition: Int = target.adapterPosition //目标position
                    // Adjacent swaps shift the items in between by one: moving 1 to 3 swaps (1,2)
                    // then (2,3), so the dragged photo lands at 3 and the ones that were at 2 and
                    // 3 move up to 1 and 2.
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(photos, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(photos, i, i - 1)
                        }
                    }
                    mAdapter.notifyItemMoved(fromPosition, toPosition)
                    dataChanged = true
                    return true //true表示执行拖动
                }
            }).apply {
                attachToRecyclerView(binding.c)
            }

        }
    }

    /**
     * One OptionEvent serves both posts: type 13 with the photo list after a drag, then type 24
     * with the selected url and key, which are null if nothing was chosen.
     */
    override fun onBackPressed() {
        val event = OptionEvent()
        if (dataChanged) {
            event.setType(13)
            event.setPhotos(photos)
            MyApplication.getBus().post(event)
        }
        if (canSelect) {
            event.setType(24)
            event.setUrl(selectedUrl)
            event.setKey(selectedKey)
            MyApplication.getBus().post(event)
        }
        finish()
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init.
        MyApplication.getBus().unregister(this)
    }

    /**
     * Bus handler: when isChangliaoka is true the screen closes; otherwise, including a null
     * event, the adapter shows every photo.
     */
    fun onEvent(event: RewardSuccessEvent?) {
        if (event?.isChangliaoka == true) {
            finish()
        }else {
            mAdapter.setAllVisible(true)
        }
    }
}
