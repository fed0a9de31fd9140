/*
 * Bottom-sheet DialogFragment: show(info, manager) stores the item, onCreateView builds the list
 * and starts a folder load, and tapping a row calls moveTo for that folder. folders is the
 * adapter's only data. loadFolders replaces it on each success and refreshes the list, and it runs
 * again whenever the new-folder dialog closes, so a folder made there appears. A successful move
 * tells the listener, posts MoveCollectFolderEvent on the app bus, shows a toast and closes the
 * sheet.
 */
package com.cyrofen.base.wedgit.dialog.collect

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.NetResult
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.miterix.base.R
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity
import com.pelmevex.app204634.event.my.MoveCollectFolderEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Lists the user's collection folders and moves one collected item into the folder picked; the
 * caller hears which folder it went to.
 */
class ChooseCollectFolderDialog : DialogFragment() {

    /**
     * Set only by show(info, manager); while it is null, moveTo does nothing.
     */
    private var info: InfoFlowListEntity? = null
    private var onChooseFolderListener: ((CollectFolderEntity) -> Unit)? = null
    /**
     * Backing list of FolderAdapter; each successful load replaces it whole.
     */
    private val folders = ArrayList<CollectFolderEntity>()
    private var recyclerView: RecyclerView? = null

    fun show(info: InfoFlowListEntity, manager: FragmentManager) {
        this.info = info
        show(manager, "ChooseCollectFolderDialog")
    }

    fun setOnChooseFolderListener(listener: (CollectFolderEntity) -> Unit) {
        onChooseFolderListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_choose_collect_folder, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_folder)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FolderAdapter()
        }
        view.findViewById<TextView>(R.id.tv_new_folder)?.setOnClickListener {
            // The null second argument opens the dialog for a new folder, whereas the folder
            // menu's edit path passes the folder.
            NewCollectorFolderDialog(requireContext(), null).apply {
                // Reloads on any dismissal, whether the dialog saved a folder or was cancelled.
                setOnDismissListener { loadFolders() }
            }.show()
        }
        view.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        loadFolders()
        return view
    }

    /**
     * By onStart the dialog and its window exist, so the bottom gravity, animation and full width
     * take effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.AnimBottom)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun loadFolders() {
        // NetKits.request performs the call, and the result is handled on the main thread, where
        // the adapter can be refreshed. A failed load leaves the current list unchanged.
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request {
                RetrofitUtils.getInstance().creatBaseApi(FavoriteApi::class.java).listFavorites()
            }
            if (result is NetResult.Success) {
                folders.clear()
                folders.addAll(result.data)
                recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun moveTo(folder: CollectFolderEntity) {
        val item = info ?: return
        // The application context is taken up front, so the toasts do not need the fragment to
        // still be attached when the result arrives.
        val context = requireContext().applicationContext
        // side posts are relate type 1, everything else type 2, as when cancelling a collection
        val relateType = if (item.direct != null && item.direct.contains("side")) 1 else 2
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request {
                RetrofitUtils.getInstance().creatBaseApi(FavoriteApi::class.java)
                    .transferFavorite(folder.id, relateType, item.id)
            }
            when (result) {
                is NetResult.Success, is NetResult.SuccessNoData -> {
                    onChooseFolderListener?.invoke(folder)
                    MyApplication.getBus().post(MoveCollectFolderEvent())
                    Toast.makeText(context, "已移至" + folder.name, Toast.LENGTH_SHORT).show()
                    // dismissAllowingStateLoss is used because the result can arrive after the
                    // host has saved its state, where plain dismiss would throw.
                    dismissAllowingStateLoss()
                }
                is NetResult.Failure -> Toast.makeText(context, result.text ?: "移动失败", Toast.LENGTH_SHORT).show()
                is NetResult.Error -> Toast.makeText(context, "移动失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_collect_folder, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind reads the current folder list, so a refresh after loading shows the new
            // names. The cast expects the row layout's root to be a TextView.
            val folder = folders[position]
            (holder.itemView as TextView).text = folder.name
            holder.itemView.setOnClickListener { moveTo(folder) }
        }

        override fun getItemCount(): Int = folders.size
    }
}
