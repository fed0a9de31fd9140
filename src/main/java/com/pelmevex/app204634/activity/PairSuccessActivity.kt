/*
 * Shows a pairing result for another user, whose id, name, avatar and profile fields come from
 * intent extras, beside the logged-in user's avatar. The say-hi button ignores fast repeat taps
 * and sends guests to LoginActivity. When the advanced setting equals 1 it posts a greeting
 * through MeetApi.sayHi; otherwise it opens ChatActivity with the same data under the chat
 * screen's keys. The back and pair buttons only finish the screen.
 */
package com.pelmevex.app204634.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.Toast
import com.pelmevex.app204634.apiservice.MeetApi
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.Chat.ChatActivity
import com.pelmevex.app204634.databinding.ActivityPairsuccessBinding
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AvatarLoader
import com.miterix.utilslibrary.ClickUtil
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import app.setting.AppSettings
import com.miterix.dbhelper.utils.UserDataUtils
import com.pelmevex.app204634.util.ImageUtils

class PairSuccessActivity : BaseActivity() {

    val binding by lazy {
        ActivityPairsuccessBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private var userId: Int = 0
    var joinStatus = 0
    var nickname: String? = null
    var avatar: String? = null
    var age: String? = null
    var distance: String? = null
    var height: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // A missing "uid" extra defaults to 0, and that 0 is then used by both sayHi and the chat
        // intent.
        userId = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        avatar = intent.getStringExtra("avatar")
        joinStatus = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height = intent.getStringExtra("height")

        AvatarLoader.loadAvatar(binding.ivMyPairsuccess, ImageUtils.relpaceJING(UserDataUtils.getInstance().faceurl))
        AvatarLoader.loadAvatar(binding.ivOtherPairsuccess, ImageUtils.relpaceJING(avatar))

        // The nickname is HTML-escaped before being wrapped in bold tags, so markup in a name
        // shows as text; a null nickname concatenates as "null".
        var html =
            resources.getString(R.string.you_and) + " <b><font>" + nickname?.let { TextUtils.htmlEncode(it) } + "</font></b> " + resources.getString(
                R.string.double_like
            )
        binding.tvDesPairsuccess.text = Html.fromHtml(html)

        binding.rlBackPairsuccess.setOnClickListener { finish() }
        binding.llSayhiPairsuccess.setOnClickListener {
            // Repeated taps inside ClickUtil's interval are dropped before any login check or
            // request.
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }

            if (!UserDataUtils.getInstance().isLogin) {
                startActivity(Intent(mContext, LoginActivity::class.java))
                return@setOnClickListener
            }

            // With the setting equal to 1 only the greeting request is sent, and the chat screen
            // is not opened.
            if (AppSettings.getInstance().openJiaoyouAdvanced == 1) {
                sendMsg()
                return@setOnClickListener
            }

            val intent = Intent(mContext, ChatActivity::class.java)
            // The id is read as an int but passed on as a string.
            intent.putExtra("uid", userId.toString())
            intent.putExtra("nickname", nickname)
            intent.putExtra("headimagename", avatar)
            intent.putExtra("isFromPaiFriend", true)
            // The join status received as "isJoin" is forwarded under the key "is_join".
            intent.putExtra("is_join", joinStatus)
            intent.putExtra("age", age)
            intent.putExtra("distance", distance)
            intent.putExtra("height", height)
            startActivity(intent)
        }
        binding.btPairPairsuccess.setOnClickListener { finish() }
    }

    fun sendMsg() {
        // Only a successful response gives feedback; failures and other return codes are ignored
        // without any message.
        RetrofitUtils.getInstance().create(MeetApi::class.java).sayHi(userId)?.enqueue(object :
            QfCallback<BaseEntity<Any?>?>() {
            override fun onAfter() {

            }

            override fun onFail(
                call: Call<BaseEntity<Any?>?>?,
                t: Throwable?,
                httpCode: Int
            ) {

            }

            override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {

            }

            override fun onSuc(response: BaseEntity<Any?>?) {
                Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }

        })
    }

    override fun setAppTheme() {

    }
}
