/*
 * A dialog that, given no folder, sends a create request with the typed name and default flag, and
 * given a folder, prefills its name and default state and sends an update for that folder's id.
 * The confirm button runs save, which checks the name, runs the request on the main dispatcher
 * through NetKits, and on either success kind posts an EditCollectFolderEvent on the app bus
 * before closing.
 */
package com.cyrofen.base.wedgit.dialog.collect

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.api.FavoriteApi
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.base.kt.NetResult
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.miterix.base.R
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.event.my.EditCollectFolderEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Creates a collection folder, or renames the given one; the folder lists reload on success.
 */
class NewCollectorFolderDialog(context: Context, private val folder: CollectFolderEntity?) :
    Dialog(context, R.style.DialogTheme) {

    private val nameEdit: EditText
    private val defaultCheck: CheckBox

    init {
        setContentView(R.layout.dialog_new_collect_folder)
        nameEdit = findViewById<EditText>(R.id.et_name)!!
        defaultCheck = findViewById<CheckBox>(R.id.cb_default)!!
        if (folder != null) {
            findViewById<TextView>(R.id.tv_title)?.text = "编辑收藏夹"
            nameEdit.setText(folder.name)
            // Only an isDefault of exactly 1 ticks the box; any other value leaves it unticked.
            defaultCheck.isChecked = folder.isDefault == 1
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener { save() }
    }

    private fun save() {
        // Trimmed, so a name of only spaces counts as empty and is rejected before any request is
        // made.
        val name = nameEdit.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入收藏夹名称", Toast.LENGTH_SHORT).show()
            return
        }
        // The box maps back to the same 1/0 encoding that was read from the folder.
        val isDefault = if (defaultCheck.isChecked) 1 else 0
        val api = RetrofitUtils.getInstance().creatBaseApi(FavoriteApi::class.java)
        GlobalScope.launch(Dispatchers.Main) {
            val result = NetKits.request {
                if (folder == null) api.createFavorite(name, isDefault) else api.updateFavorite(folder.id, name, isDefault)
            }
            // A Failure shows the server's text when it has one, and an Error always shows the
            // generic message; in both cases the dialog stays open so the user can try again.
            when (result) {
                is NetResult.Success, is NetResult.SuccessNoData -> {
                    MyApplication.getBus().post(EditCollectFolderEvent())
                    dismiss()
                }
                is NetResult.Failure -> Toast.makeText(context, result.text ?: "保存失败", Toast.LENGTH_SHORT).show()
                is NetResult.Error -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
