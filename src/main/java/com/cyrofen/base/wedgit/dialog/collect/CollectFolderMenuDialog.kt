/*
 * A bottom-anchored, full-width DialogFragment with three buttons. Edit dismisses the menu and
 * opens NewCollectorFolderDialog for the same folder. Delete calls the favorite API with the
 * folder id. Cancel only dismisses. On a successful delete it runs the remove listener, posts a
 * RemoveCollectEvent on the app bus and then dismisses. On a failure it shows a toast and leaves
 * the menu open.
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
import app.api.FavoriteApi
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.NetResult
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.miterix.base.R
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.event.my.RemoveCollectEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Menu of one collection folder: edit it or delete it. A deleted folder is reported to the
 * caller's remove listener. The folder rides in the arguments, so a re-created menu keeps it.
 */
class CollectFolderMenuDialog() : DialogFragment() {

    /**
     * The no-arg constructor must stay, because the fragment manager re-creates the fragment
     * through it and then restores the arguments written here.
     */
    constructor(folder: CollectFolderEntity) : this() {
        arguments = Bundle().apply { putSerializable("folder", folder) }
    }

    /**
     * Read from the arguments on every access rather than cached. requireArguments throws if only
     * the no-arg constructor was used and no arguments were ever set.
     */
    private val folder get() = requireArguments().getSerializable("folder") as CollectFolderEntity

    /**
     * Held only in memory, so after the fragment is re-created it is null until set again; a
     * delete then reports only through the bus event.
     */
    private var onRemoveListener: (() -> Unit)? = null

    fun setOnRemoveListener(listener: () -> Unit) {
        onRemoveListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_collect_folder_menu, container, false)
        // The folder passed on comes from the arguments, so a menu restored after re-creation
        // still opens the edit dialog for the right folder.
        view.findViewById<TextView>(R.id.tv_edit)?.setOnClickListener {
            dismiss()
            NewCollectorFolderDialog(requireContext(), folder).show()
        }
        view.findViewById<TextView>(R.id.tv_delete)?.setOnClickListener { delete() }
        view.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so its gravity, slide animation and
        // width are set here in onStart rather than in onCreateView.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.AnimBottom)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun delete() {
        // requireContext throws once the fragment is detached, which can happen before the reply
        // arrives, so the application context is captured up front for the toasts.
        val context = requireContext().applicationContext
        // GlobalScope means dismissing the menu does not cancel the request; Dispatchers.Main
        // makes the result handling, the toasts and the dismiss run on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request {
                RetrofitUtils.getInstance().creatBaseApi(FavoriteApi::class.java).deleteFavorite(folder.id)
            }
            when (result) {
                is NetResult.Success, is NetResult.SuccessNoData -> {
                    // Both success kinds count as deleted, whether or not the reply carries data.
                    onRemoveListener?.invoke()
                    MyApplication.getBus().post(RemoveCollectEvent())
                    // The reply can arrive after the activity has saved its state, where a plain
                    // dismiss would throw; dismissAllowingStateLoss avoids that.
                    dismissAllowingStateLoss()
                }
                is NetResult.Failure -> Toast.makeText(context, result.text ?: "删除失败", Toast.LENGTH_SHORT).show()
                is NetResult.Error -> Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
