/*
 * A real-name form that validates a name and ID number and then verifies them in up to two
 * requests. If the first answer already says the account is verified, the screen moves to the
 * finish step. Otherwise a second request is sent with the same name and number, and the action
 * code from the first answer. Both requests share AuthCallback, which re-enables the submit button
 * and shows server messages.
 */
package com.pelmevex.app204634.activity.My.identification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.api.UserApi
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.my.LinkedPhoneEntity
import retrofit2.Call

/**
 * Real-name form: name and ID number go to user/face-auth-phone; an account not yet verified is then sent to
 * user/face-auth (no face video: the app carries no face SDK). A verified answer opens IdentificationFinishActivity.
 */
class IdentificationInfoActivity : BaseActivity() {
    /**
     * The first read, in init, runs the initializer: it inflates the layout and sets it as the
     * content view. The lazy delegate runs it only once.
     */
    val binding by lazy(IdentificationInfoActivityBindingInitializer(this))

    override fun init(savedInstanceState: Bundle?) {
        val root = binding.root
        val etName = root.findViewById<EditText>(R.id.et_name)
        val etNumber = root.findViewById<EditText>(R.id.et_number)
        val btnCommit = root.findViewById<Button>(R.id.btn_commit)
        root.findViewById<android.view.View>(R.id.btn_finish).setOnClickListener { finish() }
        btnCommit.setOnClickListener {
            val name = etName.text.toString().trim()
            val number = etNumber.text.toString().trim()
            // The name is checked before the number, so only the first missing field is reported.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(mContext, R.string.identification_name_hint, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(number)) {
                Toast.makeText(mContext, R.string.identification_number_hint, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Disabled so repeated taps cannot send parallel requests. AuthCallback.onAfter
            // enables it again.
            btnCommit.isEnabled = false
            RetrofitUtils.getInstance().create(UserApi::class.java).linkPhone(name, number)
                ?.enqueue(AuthCallback(btnCommit) { entity ->
                    if (entity?.is_auth == 1) {
                        onVerified()
                    } else {
                        RetrofitUtils.getInstance().create(UserApi::class.java)
                            .faceAuth(name, number, entity?.action ?: 1, "")
                            ?.enqueue(AuthCallback(btnCommit) { result ->
                                if (result?.auth_status == 1) {
                                    onVerified()
                                } else if (!TextUtils.isEmpty(result?.message)) {
                                    Toast.makeText(mContext, result?.message, Toast.LENGTH_SHORT).show()
                                }
                            })
                    }
                })
        }
    }

    private fun onVerified() {
        startActivity(Intent(mContext, IdentificationFinishActivity::class.java))
        // Finishing this screen means Back from the finish screen does not return to the form.
        finish()
    }

    override fun setAppTheme() {
    }

    /**
     * One callback type for both requests. Only the data part of a successful answer reaches
     * onResult, and it can be null.
     */
    private inner class AuthCallback(
        private val button: Button,
        private val onResult: (LinkedPhoneEntity?) -> Unit
    ) : QfCallback<BaseEntity<LinkedPhoneEntity>>() {
        override fun onSuc(t: BaseEntity<LinkedPhoneEntity>?) {
            onResult(t?.data)
        }

        override fun onAfter() {
            button.isEnabled = true
        }

        override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity>>?, t: Throwable?, code: Int) {
        }

        override fun onOtherRet(t: BaseEntity<LinkedPhoneEntity>?, ret: Int) {
            // For non-success returns, the server text is shown when it is not empty.
            if (!TextUtils.isEmpty(t?.text)) {
                Toast.makeText(mContext, t?.text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
