/*
 * Builds the text of a retweet chain and makes its picture links open the right pictures. Callers
 * append their own post with appendFollowEntity and each layer with appendRetweetEntity into one
 * StringBuffer. Along the way, topics are collected into tags and one picture list per layer with
 * pictures into uploadPics. buildRetweetText then renders the finished text and pairs the n-th
 * "查看图片" with the n-th list, so appends must happen in text order.
 */
package com.cyrofen.base.util

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.router.RouterHelper
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.pelmevex.app204634.entity.pai.TopicEntity
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity
import com.pelmevex.app204634.util.MatcherStringUtils

/**
 * 转发链文字：本人内容 + 每一层 "//@作者:内容"，收集各层话题和图片；有图的一层后面跟 "查看图片"，
 * 点开的是那一层的图片（顺序与 uploadPics 一致）
 */
object PaiTextBuilder {
    private const val PHOTO_LINK = "查看图片"

    @JvmStatic
    fun appendFollowEntity(
        sb: StringBuffer,
        uploadPics: MutableList<List<PhotoPreviewEntity>>,
        entity: InfoFollowEntity,
        tags: MutableList<TopicEntity.DataEntity>
    ) {
        sb.append(entity.feed.title ?: "")
        entity.feed.tags?.let { tags.addAll(it) }
    }

    @JvmStatic
    fun appendRetweetEntity(
        sb: StringBuffer,
        uploadPics: MutableList<List<PhotoPreviewEntity>>,
        retweet: PaiZhuanFaEntity,
        tags: MutableList<TopicEntity.DataEntity>,
        showUser: Boolean
    ) {
        sb.append("//")
        val user = retweet.user
        if (showUser && user != null && !user.username.isNullOrEmpty()) {
            // The author is written as qf_at markup with the colon inside it, for the rich-text
            // parser to turn into a mention. Without showUser or a username, only the "//" marks
            // the layer.
            sb.append("[qf_at=").append(user.user_id).append("]").append(user.username).append(":[/qf_at]")
        }
        sb.append(retweet.content ?: "")
        retweet.tags?.let { tags.addAll(it) }
        val attaches = retweet.attaches
        if (!attaches.isNullOrEmpty()) {
            // Each attachment contributes its big_url; the list is added together with its link
            // text, so list order matches link order.
            uploadPics.add(attaches.map { PhotoPreviewEntity().apply { src = it.big_url } })
            sb.append(PHOTO_LINK)
        }
    }

    @JvmStatic
    fun buildRetweetText(
        context: Context,
        topicPros: Boolean,
        tv: TextView,
        content: String,
        tags: List<TopicEntity.DataEntity>,
        topicBackground: Boolean,
        isOneself: Int,
        uploadPics: List<List<PhotoPreviewEntity>>
    ): CharSequence {
        val builder = MatcherStringUtils.getWeiboContentAT(context, tv, content, content, topicPros, tags, 0, isOneself, topicBackground)
        var from = 0
        for (photos in uploadPics) {
            // Searching on from the end of the last match gives each link at most one span. If
            // fewer links survive the conversion than there are lists, the remaining lists get no
            // span.
            val start = builder.toString().indexOf(PHOTO_LINK, from)
            if (start < 0) {
                break
            }
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, RouterHelper.getActivityClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
                    intent.putExtra("photo_list", ArrayList(photos))
                    intent.putExtra("position", 0)
                    intent.putExtra("hide_num", false)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 0xFF265DB2 is a Long literal in Kotlin, so toInt() is needed to use it as an
                    // ARGB colour.
                    ds.color = 0xFF265DB2.toInt()
                    ds.isUnderlineText = false
                }
            }, start, start + PHOTO_LINK.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = start + PHOTO_LINK.length
        }
        tv.movementMethod = LinkMovementMethod.getInstance()
        return builder
    }
}
