/*
 * Shows a popularity ranking in two pager tabs, week and total, each a
 * DatingGiftPopularityFragment given a "type" of 0 or 1 and the uid from the launching intent.
 * Both fragments call back into setCon with a UserSend, which fills the shared bottom bar with
 * rank, avatar and name, so whichever page reports last decides what the bar shows. Tapping the
 * bar opens login for a logged-out user and otherwise closes the screen.
 */
package com.pelmevex.app204634.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app204634.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app204634.entity.UserSend
import com.pelmevex.app204634.fragment.DatingGiftPopularityFragment
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.miterix.dbhelper.utils.UserDataUtils
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

class DatingGiftPopularityActivity : BaseActivity() {
    private val binding: ActivityDatinggiftpopuBinding by binding()
    /**
     * Stays "0" when the intent carries no "uid" extra, and the same value is passed to both
     * fragments.
     */
    var uid: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"

        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16f)
        val tabArr = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val listFrag: MutableList<Fragment> = ArrayList()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("uid", uid)
        val getFragment1 = DatingGiftPopularityFragment()
        getFragment1.arguments = bundle1
        getFragment1.setOnUserSendListener { x -> setCon(x) }
        listFrag.add(getFragment1)


        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", uid)
        val getFragment2 = DatingGiftPopularityFragment()
        getFragment2.arguments = bundle2
        getFragment2.setOnUserSendListener { x -> setCon(x) }
        listFrag.add(getFragment2)
        val giftPagerAdapter = DatingCharmPagerAdapter(
            supportFragmentManager,
            listFrag,
            tabArr
        )
        binding.viewPager.adapter = giftPagerAdapter
        // Linked only after the adapter is set, so the strip reads both titles from a pager that
        // already has its pages.
        binding.tabLayout.setViewPager(binding.viewPager)

        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 未登录时跳转登录页，已登录则关闭页面
        binding.bottomBar.setOnClickListener {
            if (!UserDataUtils.getInstance().isLogin()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                finish()
            }
        }
    }

    override fun setAppTheme() {

    }

    /**
     * A null userSend sets the rank to "0", clears the name and loads an empty avatar path, which
     * shows icon_default_avatar because that image is set as both the placeholder and the error
     * image.
     */
    fun setCon(userSend: UserSend?) {
        binding.tvRank.text = userSend?.rank ?: "0"
        QfImage.loadImage(
            binding.ivavatarBottomDatingpopu, userSend?.avatar ?: ""
            , ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
        );
        binding.tvName.text = userSend?.username
    }
}
