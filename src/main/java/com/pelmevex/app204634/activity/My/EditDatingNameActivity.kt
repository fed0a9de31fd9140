/*
 * Lets the user edit a dating nickname, prefilled from the "name" intent extra, with tappable
 * suggestions from the "list" extra. A TextWatcher checks the length on every edit, which sets
 * nameValid and enables or disables the save button. Saving, from the save button or from the
 * back-press dialog, sends the text through UserApi.updateNickname. On success, UpdateNameCallback
 * posts an OptionEvent carrying the new nickname on the application bus and closes the screen.
 * Pressing back with a valid name asks before leaving; otherwise the screen just finishes.
 */
package com.pelmevex.app204634.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import app.dialog.TwoButtonDialog

import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app204634.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app204634.entity.my.BasicInfoEntity
import com.pelmevex.app204634.wedgit.AutoLineFeedLayoutManager
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.utilslibrary.ClickUtil

import com.pelmevex.app204634.base.retrofit.QfCallback

import app.api.UserApi

import com.miterix.retrofitutils.RetrofitUtils

import retrofit2.Call

import com.pelmevex.app204634.event.OptionEvent

class EditDatingNameActivity : BaseActivity() {

    // Set while the entered nickname is valid; going back then asks whether to save it
    private var nameValid = false

    private lateinit var mAdapter: EditDatingNameAdapter

    /**
     * Inflated on first access, which also sets it as the content view; the first use is in init,
     * so the layout is attached there.
     */
    private val binding by lazy {
        ActivityEditDatingnameBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        // 保存
        updateName()
    }

    private fun onCopyClick(view: View) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("username", "${binding.nameText.text}"))
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra leaves the field empty. The text is set before the TextWatcher is added,
        // so the initial name does not change nameValid or the save button state.
        binding.nameText.text = intent?.getStringExtra("name") ?: ""
        binding.nameList.layoutManager = AutoLineFeedLayoutManager()
        // Picking a suggestion marks the name valid and then sets the text; the watcher then
        // re-checks its length and may clear nameValid again.
        mAdapter = EditDatingNameAdapter(this) { name ->
            nameValid = true
            binding.nameText.text = name
        }
        binding.nameList.adapter = mAdapter
        binding.nameText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The accepted length is 2 to 12 characters inclusive. For example, 1 character
                // shows the low_limit toast and 13 shows most_limit, and both disable save; an
                // empty field only restores the hint.
                if (p0 == null || p0.isEmpty()) {
                    nameValid = false
                    binding.nameText.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (p0.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else if (p0.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }
        })
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(it) }
        binding.copyButton.setOnClickListener { onCopyClick(it) }
        // Suggestions are loaded only when this extra is present.
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setData(it)
        }
    }

    /**
     * Enabled uses opaque grey #666666; disabled uses the same grey with alpha 0x80, so it looks
     * faded.
     */
    fun canEnabled(can: Boolean) {
        if (can) {
            binding.saveButton.isEnabled = true
            binding.saveButton.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.saveButton.isEnabled = false
            binding.saveButton.setTextColor(Color.parseColor("#80666666"))
        }
    }

    /**
     * With a valid name, a dialog offers Save, which closes the screen only once the request
     * succeeds, or Cancel, which closes without saving; otherwise the screen closes at once.
     */
    override fun onBackPressed() {
        if (nameValid) {
            val d = TwoButtonDialog(this@EditDatingNameActivity)
            d.showTitleAndTwoButtons(resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel))
            d.okButton.setOnClickListener {
                d.dismiss()
                // 保存
                updateName()
            }
            d.cancelButton.setOnClickListener {
                d.dismiss()
                finish()
            }

        } else {
            finish()
        }
    }

    private fun updateName() {
        // Taps that ClickUtil.isFastClick reports as too quick are dropped, so a double tap sends
        // one request.
        if (ClickUtil.isFastClick()) return

        val name = binding.nameText.text.toString()
        // If updateNickname returns null, no request is sent.
        val call = RetrofitUtils.getInstance().create(UserApi::class.java).updateNickname(name)
        call?.enqueue(UpdateNameCallback(name, this))  // 更新自己信息
    }

    /**
     * Keeps the nickname that was submitted rather than rereading the field, so the event carries
     * exactly what was sent.
     */
    class UpdateNameCallback(private val nickname: String, private val activity: EditDatingNameActivity): QfCallback<BaseEntity<Any>>() {

        override fun onSuc(response: BaseEntity<Any>?) {
            val event = OptionEvent()
            event.setType(23)
            // Attaches a fresh BasicInfoEntity when the event has none, so setting the nickname
            // below has an object to write to.
            if (event.getBasicInfo() == null) {
                event.setBasicInfo(BasicInfoEntity())
            }
            event.getBasicInfo().nickname = nickname
            MyApplication.getBus().post(event)
            activity.finish()
        }

        override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

        }

        override fun onAfter() {
            // Dismisses the loading view held by the activity.
            activity.mLoadingView.dismissLoadingView()
        }
    }
}
