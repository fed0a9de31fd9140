/*
 * Shows a single NewDetailVideoFragment for a video detail, launched either by a VIEW intent
 * carrying a scheme URI or by an ordinary intent with extras. init decides from the launch whether
 * back should return to the main screen, reads the target and scenario extras, shows the loading
 * view and calls jumpFragment. jumpFragment restores the fragment that onSaveInstanceState saved
 * under fragmentTag or builds a new one, and the loading view is dismissed when the fragment
 * reports that loading has finished. Both the back key and the slide-back gesture go through
 * onBackPressed.
 */
package com.pelmevex.app204634.activity.Pai

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.R
import com.pelmevex.app204634.fragment.pai.NewDetailVideoFragment
import com.pelmevex.app204634.base.BaseFragment
import com.pelmevex.app204634.base.BaseActivity
import com.miterix.utilslibrary.LogUtils
import com.cyrofen.base.util.StatusBarUtils

class VideoDetailActivity : BaseActivity() {
    /**
     * When true, leaving calls finishAndGoToMain instead of finish.
     */
    private var isGoToMain = false
    var fragment: BaseFragment? = null
    private var firstRelateId = 0

    private var scenario: String? = null

    private var fragmentTag = ""
    var mode = 2
    var firstTargetType = 1
    var firstTargetId = "0"
    var cursor: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        // Slide-back closes the panel and then takes the same exit path as the back key.
        setSlideBack { panel, state ->
            panel.close(true)
            onBackPressed()
        }
        // 解析Scheme带来的参数
        val action = intent.action
        // Parse failures are printed and ignored, leaving the defaults in place.
        try {
            if (Intent.ACTION_VIEW == action) {
                val uri = intent.data
                // Without URI data, neither isGoToMain nor scenario is set from the scheme.
                if (uri != null) {
                    // 返回时是否进入主界面
                    isGoToMain = isTaskRoot
                    // 获取场景参数
                    scenario = uri.getQueryParameter("scenario")
                }
            } else {
                val bundle = intent.extras
                if (bundle != null) {
                    isGoToMain = bundle.getBoolean("isGoToMain", false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLoadingView.showLoading()
        mLoadingView.loadingRootView.setFitsSystemWindows(false)
        intent?.let {
            // These extras are read even for scheme launches; the SCENARIO extra, when present,
            // takes precedence over the scenario taken from the URI.
            mode = it.getIntExtra("mode", 3)
            firstTargetType = it.getIntExtra("first_target_type", 0)
            // Missing string extras default to "0"; missing int extras default to 3 for mode and
            // to 0 for the rest.
            firstTargetId = it.getStringExtra("first_target_id") ?: "0"
            firstRelateId = it.getIntExtra("first_relate_id", 0)
            cursor = it.getStringExtra("mCursor") ?: "0"
            scenario = it.getStringExtra("SCENARIO") ?: scenario
        }
        jumpFragment(savedInstanceState)
    }

    /**
     * 跳转到对应的Fragment
     */
    fun jumpFragment(savedInstanceState: Bundle?) {
        fragmentTag = "video_detail"
        StatusBarUtils.init(this)
        // After a restore the fragment comes back from the saved state under the same tag that
        // onSaveInstanceState uses; otherwise a new one is built from the launch values and a
        // target rectangle whose missing extras are 0.
        fragment = if (savedInstanceState != null) {
            supportFragmentManager.getFragment(savedInstanceState, fragmentTag) as NewDetailVideoFragment?
        } else {
            val targetX = intent.getIntExtra("target_x", 0)
            val targetY = intent.getIntExtra("target_y", 0)
            val targetWidth = intent.getIntExtra("target_width", 0)
            val targetHeight = intent.getIntExtra("target_height", 0)

            NewDetailVideoFragment.newInstance(
                mode, firstTargetType, firstTargetId, firstRelateId, cursor,
                0, false, false, null, targetX, targetY, targetWidth, targetHeight, scenario
            )
        }
        // A restored fragment dismisses the loading view at once instead of waiting for its finish
        // listener.
        if (savedInstanceState != null) {
            mLoadingView?.dismissLoadingView()
        }
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, it).commit()
            it.setOnLoadingFinishListener {
                LogUtils.d("Fragment加载结束")
                // 停止加载
                mLoadingView?.dismissLoadingView()
            }
        }
    }

    override fun onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    override fun setAppTheme() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only an added fragment is saved, as putFragment requires the fragment to be attached to
        // this manager.
        if (fragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, fragmentTag, fragment!!)
        }
        super.onSaveInstanceState(outState)
    }
}
