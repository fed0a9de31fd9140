/*
 * Shows a pager of full-size photos. `init` reads flags, a url and a serialized photo list from
 * the launching intent. It filters the list on a background coroutine, then hands the result and a
 * start page to the pager adapter on the main thread. The adapter callback opens the album screen
 * when it gets 0, and finishes this screen whatever value it gets.
 */
package com.pelmevex.app204634.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.viewbinding.ViewBinding

import com.pelmevex.app204634.activity.My.DatingalbumActivity
import com.pelmevex.app204634.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app204634.databinding.ActivityDatingphotoBinding
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.my.PhotoInfoEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {
    /**
     * Reading `binding` the first time inflates the layout and sets it as the content view.
     */
    @JvmField
    val bindingLazy: Lazy<ViewBinding> = lazy(DatingPhotoBindingInitializer(this))

    val binding: ActivityDatingphotoBinding
        get() = bindingLazy.value as ActivityDatingphotoBinding

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val url = intent.getStringExtra("url") ?: ""
        @Suppress("UNCHECKED_CAST")
        val photoList = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var position = 0
        val dataList = ArrayList<PhotoInfoEntity?>()
        val adapter = DatingBigPhotoAdapter(mContext, showMenu) {
            if (it == 0) {
                val intent = Intent(mContext, DatingalbumActivity::class.java)
                // The album gets the original unfiltered extra, so video entries are included
                // there.
                intent.putExtra("data", getIntent().getSerializableExtra("data"))
                intent.putExtra("showMenu", false)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(intent)
            }
            finish()
        }
        // The adapter is attached before any data exists, so the pager stays empty until `setData`
        // runs.
        binding.viewPager.adapter = adapter
        GlobalScope.launch {
            // The adapter receives dataList, which drops video entries, and position indexes
            // dataList, so it counts only the entries that are shown.
            photoList.let {
                for (i in it.indices) {
                    // Example: for [video, photo matching url, photo] with `isAllVisible`, the
                    // matching photo sees `shown` = 0 and becomes page 0.
                    val shown = dataList.size
                    // only entries without a video are shown; unless all are visible, just the first one
                    if (TextUtils.isEmpty(it[i]?.video_url)) {
                        if (isAllVisible) {
                            dataList.add(it[i])
                        } else {
                            if (i == 0) {
                                dataList.add(it[i])
                            }
                        }
                    }
                    // The shown page is the last shown entry whose big_url equals the url extra; with
                    // no match it stays at 0.
                    if (it[i]?.big_url == url && dataList.size > shown) {
                        position = shown
                    }

                }
            }
            // `setData` runs before `setCurrentItem` so the target index exists; both touch views
            // and need the main thread.
            withContext(Dispatchers.Main) {
                adapter.setData(dataList)
                // Passing false jumps straight to the page instead of scrolling to it.
                binding.viewPager.setCurrentItem(position, false)
            }
        }
    }
}
