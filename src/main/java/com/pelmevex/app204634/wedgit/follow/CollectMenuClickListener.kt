/*
 * Handles taps on the two swipe-menu buttons of a collected info-flow row: menu position 0 opens a
 * folder picker that moves the item, and any other position cancels the favorite on the server.
 * Each row is one sub-adapter inside the InfoFlowDelegateAdapter, and a CollectTopAdapter folder
 * header may sit at the index just before it. Both actions look up and update that header through
 * findCollectTopAdapter. The delete path runs its network call on GlobalScope and switches to
 * Dispatchers.Main for the progress dialog and for every adapter change.
 */
package com.pelmevex.app204634.wedgit.follow

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.api.FavoriteApi
import app.dialog.ProgressDialogFactory

import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.NetResult
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.cyrofen.base.wedgit.adapter.CollectTopAdapter
import com.cyrofen.base.wedgit.dialog.collect.ChooseCollectFolderDialog
import com.miterix.utilslibrary.ActivityUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.miterix.retrofitutils.RetrofitUtils

import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class CollectMenuClickListener : OnItemMenuClickListener {
    var context: Context
    var adapter: InfoFlowDelegateAdapter
    /**
     * Created on the first delete and reused by later deletes.
     */
    var progressDialog: ProgressDialog? = null

    constructor(context: Context, adapter: InfoFlowDelegateAdapter) {
        this.context = context
        this.adapter = adapter
    }

    override fun onItemClick(menu: SwipeMenuBridge, adapterPosition: Int) {
        // adapterPosition indexes adapter.adapters directly, so the row must be a QfModuleAdapter
        // whose bound data is an InfoFlowListEntity, or these casts throw ClassCastException.
        val info = (adapter.adapters[adapterPosition] as QfModuleAdapter<*, *>).getBindData() as InfoFlowListEntity
        // Position 0 is the move item, because CollectSwipeMenuCreator adds it first; position 1
        // is delete.
        if (menu.getPosition() == 0) {
            showMoveDialog(menu,info,adapterPosition)
        } else {
            deleteCollect(menu,info,adapterPosition)
        }

    }

    fun deleteCollect(menu: SwipeMenuBridge, info: InfoFlowListEntity, adapterPosition: Int) {
        GlobalScope.launch {
            withContext(Dispatchers.Main){
                if (progressDialog == null) {
                    progressDialog = ProgressDialogFactory.create(context)
                }
                progressDialog?.setMessage("取消收藏中...")
                progressDialog?.show()
            }

            // side-direction items are type 1, all others type 2
            val favorite = if (info.direct.contains("side")) 1 else 2
            // This runs off the main thread inside the GlobalScope coroutine and sends the
            // favorite type and the item id.
            val result = NetKits.request { RetrofitUtils.getInstance().create(FavoriteApi::class.java).cancelFavorite(favorite,info.id) }
            // Failure and Error change nothing, so the row stays and only the dialog is dismissed
            // below.
            when(result){
                is NetResult.Failure -> {

                }
                is NetResult.Error -> {

                }
                is NetResult.Success -> {
                    withContext(Dispatchers.Main){
                        // Removing the row at, say, index 5 leaves index 4 in place, so the lookup
                        // at adapterPosition-1 still finds any header above the removed row, and
                        // that header is removed too.
                        adapter.removeQfAdapter(adapterPosition)
                        val collectTopAdapter = findCollectTopAdapter(adapterPosition)
                        collectTopAdapter?.let {
                            adapter.removeQfAdapter(adapterPosition -1)
                        }
                        Toast.makeText(context,"取消收藏成功",Toast.LENGTH_SHORT).show()
                        menu.closeMenu()
                    }
                }
                is NetResult.SuccessNoData -> {
                    // SuccessNoData takes the same removal path as Success.
                    withContext(Dispatchers.Main){
                        adapter.removeQfAdapter(adapterPosition)
                        val collectTopAdapter = findCollectTopAdapter(adapterPosition)
                        collectTopAdapter?.let {
                            adapter.removeQfAdapter(adapterPosition -1)
                        }
                        Toast.makeText(context,"取消收藏成功",Toast.LENGTH_SHORT).show()
                        menu.closeMenu()
                    }
                }
            }
            // The dialog is dismissed after every result branch, whether or not the delete
            // succeeded.
            withContext(Dispatchers.Main){
                progressDialog?.dismiss()
            }
        }
    }


    // the folder header adapter, if present, sits directly before the item
    fun findCollectTopAdapter(adapterPosition: Int): CollectTopAdapter? {
        // The check covers both bounds, so a position of 0 has no header.
        return if (adapterPosition-1 < 0 || adapterPosition-1 >= adapter.adapters.size) {
            null
        } else if (adapter.adapters[adapterPosition-1] is CollectTopAdapter){
            adapter.adapters[adapterPosition-1] as CollectTopAdapter
        } else {
            null
        }
    }

    fun showMoveDialog(menu: SwipeMenuBridge, info: InfoFlowListEntity, adapterPosition: Int) {
        ChooseCollectFolderDialog().apply {
            // The dialog is attached to whatever activity ActivityUtils reports as top, cast to
            // AppCompatActivity, so any other activity type throws here.
            this.show(info, (ActivityUtils.getTopActivity() as AppCompatActivity).supportFragmentManager)
            this.setOnChooseFolderListener {
                // A FavoriteEntity is created when absent, so the chosen folder id and name have
                // somewhere to be stored.
                if (info.favorite == null) {
                    info.favorite = InfoFlowListEntity.FavoriteEntity()
                }
                info.favorite.favorite_id = it.id
                info.favorite.favorite_name = it.name

                adapter.notifyItemChanged(adapterPosition)
                val collectTopAdapter = findCollectTopAdapter(adapterPosition)
                // If a header exists, it takes the new folder in place; otherwise a new
                // CollectTopAdapter for this item is inserted at adapterPosition, which pushes the
                // item to adapterPosition+1.
                collectTopAdapter?.let { topAdapter ->
                    topAdapter.getInfoFlow().favorite.favorite_name = it.name
                    topAdapter.getInfoFlow().favorite.favorite_id = it.id
                    adapter.notifyItemChanged(adapterPosition)

                }?: let {
                    val topAdapter = CollectTopAdapter(this@CollectMenuClickListener.context, info)
                    adapter.adapters.add(adapterPosition,topAdapter)
                }
            }
            // The menu closes as soon as the dialog is shown, without waiting for a folder to be
            // chosen.
            menu.closeMenu()
        }
    }
}
