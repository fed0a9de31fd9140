/*
 * navToActivity parks the publish data in the companion. init builds a CustomWebview, puts its
 * view into the fl_webview frame and calls loadPreview. loadPreview posts that data to
 * previewPublish and loads the returned html into the web view. On failure it shows a failed view
 * whose retry calls loadPreview again. The web view is destroyed in onDestroy.
 */
package com.pelmevex.app204634.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.newforum.entity.PreviewForumResultData
import com.pelmevex.app204634.newforum.entity.PublishForumPageData
import com.cyrofen.base.entity.BaseEntity
import com.miterix.qfwebview.IWebView
import com.miterix.qfwebview.custom.CustomWebview
import com.miterix.retrofitutils.RetrofitUtils
import app.api.ForumApi
import retrofit2.Call

/**
 * Shows the post as it will look: the publish data is sent to publish/preview and the returned html
 * is shown in a web view.
 */
class ForumPreviewActivity : BaseActivity() {

    companion object Instance {
        var publishData: PublishForumPageData? = null

        @JvmStatic
        fun navToActivity(context: Context, data: PublishForumPageData?) {
            Instance.publishData = data
            context.startActivity(Intent(context, ForumPreviewActivity::class.java))
        }
    }

    /**
     * Kept as a field so the request callback and onDestroy can reach the web view created in
     * init.
     */
    private var iWebView: IWebView? = null

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forum_preview)
        setSlideBack()
        findViewById<View>(R.id.rl_finish)!!.setOnClickListener { finish() }
        // Created in code rather than from the layout; only its getIView() view is added to the
        // frame.
        val webView = CustomWebview(this)
        iWebView = webView
        findViewById<FrameLayout>(R.id.fl_webview)!!.addView(
            webView.getIView(),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        loadPreview()
    }

    private fun loadPreview() {
        // With no data the screen stays blank: no loading view is shown and no request is sent.
        val data = publishData ?: return
        mLoadingView.showLoading(true)
        RetrofitUtils.getInstance().create(ForumApi::class.java).previewPublish(data)
            .enqueue(object : QfCallback<BaseEntity<PreviewForumResultData>>() {
                override fun onSuc(t: BaseEntity<PreviewForumResultData>) {
                    mLoadingView.dismissLoadingView()
                    // The base URL is null and the page is loaded as text/html in utf-8. A missing
                    // html field loads an empty page instead of failing.
                    iWebView?.loadDataWithBaseUrl(null, t.data?.html ?: "", "text/html", "utf-8", null)
                }

                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<PreviewForumResultData>>, t: Throwable, code: Int) {
                    // Transport errors and non-success ret codes both end in the same retry view.
                    mLoadingView.showFailed(true, code)
                    mLoadingView.setOnFailedClickListener { loadPreview() }
                }

                override fun onOtherRet(t: BaseEntity<PreviewForumResultData>, ret: Int) {
                    mLoadingView.showFailed(true, ret)
                    mLoadingView.setOnFailedClickListener { loadPreview() }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the CustomWebview that init created.
        iWebView?.destroy()
    }
}
