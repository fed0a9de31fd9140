/*
 * Binds hot posts from an info flow into two-column cards, each with a height-adjusted cover
 * image, the author's avatar and name, a like counter and a video duration label. Taps on the card
 * or image follow the item's direct link through login-aware routing, and the avatar opens the
 * author's home page. A like tap first checks login, then plays an animation. When the animation
 * ends, the count, icon and is_liked on the item are updated locally before requestLike sends the
 * change; a failed or non-success reply reverses that local change. Incoming ModuleItemEntity
 * lists are converted by toEntities into the entities list, which is the list given to the
 * constructor and also handed to the base adapter.
 */
package com.pelmevex.app204634.activity.Pai.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.activity.My.PersonHomeActivity
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiHotEntity
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.DrawableTintUtil
import com.cyrofen.base.util.NumberUtils
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.cyrofen.skinlibrary.helper.ConfigHelper

import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.DensityUtil

import com.miterix.dbhelper.utils.UserDataUtils

import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

import com.pelmevex.app204634.base.retrofit.QfCallback

import tracking.TrackerRegistry

import app.api.SideApi

import com.miterix.retrofitutils.RetrofitUtils

import retrofit2.Call

import com.pelmevex.app204634.util.pos.JsonUtils

import java.util.Random

/**
 * Each bound row's item is changed in place by like actions, so later binds of that row show the
 * toggled state.
 */
class PaiHotVedioAdapter(
    layoutResId: Int,
    infoFlowPaiHotEntities: ArrayList<InfoFlowPaiHotEntity>
) : BaseQuickAdapter<InfoFlowPaiHotEntity, BaseView>(layoutResId, infoFlowPaiHotEntities) {

    /**
     * Kept from the constructor argument but never read in this class.
     */
    var layoutResId: Int
    /**
     * The backing rows; setData, addData, clear and the like-state methods all change this list in
     * place and then notify.
     */
    var entities: ArrayList<InfoFlowPaiHotEntity>
    /**
     * Color resources used both as the placeholder and as the error image for covers.
     */
    private val placeholderColors = intArrayOf(
        R.color.color_1,
        R.color.color_2,
        R.color.color_3,
        R.color.color_4,
        R.color.color_5,
        R.color.color_6,
        R.color.color_7,
        R.color.color_8
    )

    init {
        this.layoutResId = layoutResId
        entities = infoFlowPaiHotEntities
    }

    override fun convert(holder: BaseView, item: InfoFlowPaiHotEntity) {
        val ll_zan = holder.getView<LinearLayout>(R.id.ll_zan)
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        val tv_zan_num = holder.getView<TextView>(R.id.tv_zan_num)
        val imv_zan = holder.getView<ImageView>(R.id.imv_zan)
        val riv_content = holder.getView<ImageView>(R.id.riv_content)
        // A new random index is picked on every bind, so a recycled or rebound row may show a
        // different placeholder color.
        val ranColor =
            Random().nextInt(placeholderColors.size - 1)
        if (item.attaches != null && item.attaches.size > 0) {
            // Width-to-height ratio of the first attachment; it alone decides the cover's height.
            var imageSize =
                item.attaches[0].width * 1f / item.attaches[0].height * 1f
            // Column width in pixels: screen width minus 35 dp of spacing, split over two columns.
            val width =
                (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(
                    mContext,
                    10f + 12f + 13f
                )) / 2
            val height =
                DensityUtil.dp2px(
                    mContext,
                    116f
                )
            // Caps the ratio at the column's width over 116 dp, so wide images are never shown
            // shorter than 116 dp. Example: a 1080 px screen where 35 dp is 105 px and 116 dp is
            // 348 px gives a column of about 487 px and a cap of about 1.40. A 1200x600 image
            // (ratio 2.0) is cut to 1.40, giving a height of about 348 px.
            if (width * 1f / height * 1f < imageSize) {
                imageSize = width * 1f / height * 1f
            }
            // Floors the ratio so very tall images are at most about three column widths high; a
            // 300x1200 image (0.25) becomes 0.33, giving about 1476 px in the column above.
            if (imageSize < 0.33f) {
                imageSize = 0.33f
            }
            val containerWidth =
                (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(
                    mContext,
                    10f + 12f + 13f
                )) / 2 * 1f
            val layoutParams = riv_content.layoutParams
            // The height is the column width divided by the clamped ratio; the width set by the
            // layout is left unchanged.
            layoutParams.height = (containerWidth / imageSize).toInt()
            riv_content.layoutParams = layoutParams
            QfImage.loadImage(
                riv_content,
                item.attaches[0].url + "", ImageOptions.Companion.placeholder(
                    placeholderColors[ranColor]
                )
                    .error(placeholderColors[ranColor]).radius(4).centerCrop().build()
            )
            // Only attachments of type 2 show the duration label with video_time.
            if (item.attaches[0].type == 2) {
                holder.setText(R.id.tv_video, item.video_time)
                holder.setVisible(R.id.tv_video, true)
            } else {
                // Both else branches hide the label explicitly, because a recycled view may still
                // show it from an earlier row.
                holder.setVisible(R.id.tv_video, false)
            }
        } else {
            holder.setVisible(R.id.tv_video, false)
            QfImage.loadImage(
                riv_content, "", ImageOptions.Companion.placeholder(
                    placeholderColors[ranColor]
                )
                    .error(placeholderColors[ranColor]).radius(4).centerCrop().build()
            )
        }
        val sdv_head =
            holder.getView<ImageView>(R.id.sdv_head)
        // When author is null, the avatar, name, like count, like icon and friend badge are not
        // set in this bind, and the avatar gets no click listener.
        if (item.author != null) {
            AvatarLoader.loadAvatar(sdv_head, Uri.parse(item.author.avatar + ""))
            sdv_head.setOnClickListener { v ->
                val intent =
                    Intent(mContext, PersonHomeActivity::class.java)
                // The author's uid is passed to the home page as a string extra under "uid".
                intent.putExtra("uid", "" + item.author.uid)
                mContext.startActivity(intent)
            }
            holder.setText(R.id.tv_name, item.author.username)
            tv_zan_num.text = "" + item.like_num
            // Liked posts get the pressed icon tinted with the theme's main color; the same
            // drawing is repeated in the like handler and in the rollback paths.
            if (!item.hasLiked()) {
                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
            } else {
                imv_zan.setImageDrawable(
                    DrawableTintUtil.tint(
                        ContextCompat.getDrawable(
                            mContext,
                            R.mipmap.icon_like_small_pressed
                        ),
                        ConfigHelper.getColorMainInt(mContext)
                    )
                )
            }
            // The badge is shown only when is_join_meet is exactly 1.
            if (item.author.tags.is_join_meet == 1) {
                holder.setVisible(R.id.iv_friend, true)
            } else {
                holder.setVisible(R.id.iv_friend, false)
            }
        }
        holder.setVisible(R.id.ll_zan, true)
        // A new listener is attached on every bind, so each click acts on the item bound most
        // recently.
        holder.getView<LinearLayout>(
            R.id.ll_zan
        ).setOnClickListener { v ->
            holder.getView<LinearLayout>(R.id.ll_zan)
                .setClickable(false)
            if (UserDataUtils.getInstance().isLogin()) {
                if (!ClickUtil.isFastDoubleClick()) {
                    holder.getView<LinearLayout>(R.id.ll_zan)
                        .setEnabled(false)
                    // The state at tap time is captured, so the end-of-animation logic toggles
                    // from this value even if is_liked changes while the animation plays.
                    val isLiked = item.is_liked
                    val animator = AnimatorInflater.loadAnimator(
                        mContext,
                        R.animator.btn_like_click
                    )
                    val animatorSet =
                        animator as AnimatorSet
                    animatorSet.setTarget(imv_zan)
                    animatorSet.start()
                    animatorSet.addListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The count text shown before the toggle, handed to requestLike so a
                            // failed request can put it back.
                            val old_like_num = "" + tv_zan_num.text
                            try {
                                // The count is changed only when its string form has no "w" and
                                // parses as a number. Otherwise the text and like_num stay as they
                                // are, while the icon and is_liked below still flip.
                                if (!("" + item.like_num).contains("w")) {
                                    var int =
                                        ("" + item.like_num).toInt()
                                    // Liked (1) lowers the count and not liked (0) raises it; any
                                    // other value keeps it. Example: 12 while liked becomes 11.
                                    int = if (isLiked == 1) {
                                        int - 1
                                    } else if (isLiked == 0) {
                                        int + 1
                                    } else {
                                        int
                                    }
                                    item.like_num = int
                                    holder.setText(
                                        R.id.tv_zan_num,
                                        "$int"
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The icon and is_liked flip only for 0 or 1, so other values leave
                            // the visible state unchanged.
                            if (isLiked == 1) {
                                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
                                item.is_liked = 0
                            } else if (isLiked == 0) {
                                imv_zan.setImageDrawable(
                                    DrawableTintUtil.tint(
                                        ContextCompat.getDrawable(
                                            mContext, R.mipmap.icon_like_small_pressed
                                        ),
                                        ConfigHelper.getColorMainInt(mContext)
                                    )
                                )
                                item.is_liked = 1
                            }
                            // Sent after the local toggle, so requestLike's callbacks see the new
                            // is_liked.
                            requestLike(
                                item.id,
                                ll_zan,
                                tv_zan_num,
                                imv_zan,
                                old_like_num,
                                item
                            )
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }
                    })
                    // Runs right after the animation starts, before onAnimationEnd, so the button
                    // is enabled again during the animation.
                    ll_zan.setEnabled(true)
                }
            } else {
                // Not logged in: no request follows, so clickability is restored here instead of
                // in onAfter.
                mContext.startActivity(
                    Intent(
                        mContext,
                        LoginActivity::class.java
                    )
                )
                ll_zan.setClickable(true)
            }
        }
        riv_content.isClickable = true
        // The image and the whole row lead to the same direct link.
        riv_content.setOnClickListener { v ->
            JumpUtils.routeUrlWithLogin(
                mContext,
                item.getDirect(),
                false
            )
        }
        tv_content.text = NumberUtils.parseText(
            mContext,
            tv_content,
            item.content
        )
        // The rich-text result replaces the text set by the previous statement.
        tv_content.text = (NumberUtils.parseRichText(
            mContext,
            tv_content,
            item.content + "",
            item.content + "",
            false,
            null,
            0,
            0,
            false
        ))
        holder.itemView.setOnClickListener { v ->
            JumpUtils.routeUrlWithLogin(
                mContext,
                item.getDirect(),
                false
            )
        }
    }

    /**
     * Null or empty input gives a new empty list; otherwise each module's data is converted, one
     * entry per input, in input order.
     */
    fun toEntities(entities: List<ModuleItemEntity>?): List<InfoFlowPaiHotEntity> {
        if (entities == null || entities.isEmpty()) {
            return ArrayList()
        }
        val list = ArrayList<InfoFlowPaiHotEntity>()
        for (moduleEntity in entities) {
            list.add(
                JsonUtils.getInfoFlowEntity(
                    moduleEntity.data,
                    InfoFlowPaiHotEntity::class.java
                )
            )
        }
        return list
    }

    /**
     * Replaces every row and refreshes the whole list.
     */
    fun setData(moduleEntities: List<ModuleItemEntity>?) {
        entities.clear()
        entities.addAll(toEntities(moduleEntities))
        // The whole list is refreshed, so rows removed or added by the new data are reported too.
        notifyDataSetChanged()
    }

    /**
     * Appends at the end and notifies only the new range. Example: with 10 rows and 4 new modules,
     * positions 10 to 13 are reported. The count comes from converting the same input a second
     * time.
     */
    fun addData(moduleEntities: List<ModuleItemEntity>?) {
        val currentSize = entities.size
        entities.addAll(toEntities(moduleEntities))
        notifyItemRangeInserted(currentSize, toEntities(moduleEntities).size)
    }

    /**
     * Empties the rows and refreshes the whole list.
     */
    fun clear() {
        entities.clear()
        notifyDataSetChanged()
    }

    /**
     * Linear scan that returns the first position whose id matches, or -1 when none does.
     */
    fun indexOfId(sideId: Int): Int {
        var index = -1
        val count = entities.size
        for (i in 0 until count) {
            if (sideId == entities[i].id) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Sends the like change for tid and keeps ll_zan disabled until the request finishes. The
     * callbacks read the item's is_liked, which the tap handler has already toggled.
     */
    fun requestLike(
        tid: Int,
        ll_zan: LinearLayout,
        tv_zan_num: TextView,
        imv_zan: ImageView,
        old_like_num: String,
        infoFlowPaiHotEntity: InfoFlowPaiHotEntity
    ) {
        ll_zan.setEnabled(false)
        RetrofitUtils.getInstance().create(SideApi::class.java).likeSide("" + tid, 0, 2)
            .enqueue(object : QfCallback<BaseEntity<Void>?>() {
                // After the toggle, is_liked 0 means the tap was an unlike: that case is tracked
                // with the title and kind 1, and the other case with the content and kind 2.
                override fun onSuc(responses: BaseEntity<Void>?) {
                    if (infoFlowPaiHotEntity.is_liked == 0) {
                        TrackerRegistry.getTracker().trackLike(
                            "" + UserDataUtils.getInstance().getUid(),
                            tid.toString() + "",
                            "" + infoFlowPaiHotEntity.title,
                            1,
                            "6"
                        )
                    } else {
                        TrackerRegistry.getTracker().trackLike(
                            "" + UserDataUtils.getInstance().getUid(),
                            tid.toString() + "",
                            "" + infoFlowPaiHotEntity.content,
                            2,
                            "6"
                        )
                    }
                }

                // Restores the previous count text, then reverses the toggle on the item. Example:
                // 11 liked became 10 and not liked; here is_liked goes back to 1 and like_num to
                // 11.
                override fun onFail(
                    call: Call<BaseEntity<Void>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    tv_zan_num.text = old_like_num
                    if (infoFlowPaiHotEntity.hasLiked()) {
                        infoFlowPaiHotEntity.is_liked = 0
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num - 1
                        imv_zan.setImageResource(R.mipmap.icon_home_like_white)
                    } else {
                        infoFlowPaiHotEntity.is_liked = 1
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num + 1
                        imv_zan.setImageDrawable(
                            DrawableTintUtil.tint(
                                ContextCompat.getDrawable(
                                    mContext, R.mipmap.icon_like_small_pressed
                                ),
                                ConfigHelper.getColorMainInt(mContext)
                            )
                        )
                    }
                }

                // Restores both the enabled and the clickable flags that the tap handler cleared.
                override fun onAfter() {
                    ll_zan.setEnabled(true)
                    ll_zan.setClickable(true)
                }

                // A reply with a non-success ret is rolled back the same way as a failure.
                override fun onOtherRet(response: BaseEntity<Void>?, ret: Int) {
                    tv_zan_num.text = old_like_num
                    if (infoFlowPaiHotEntity.hasLiked()) {
                        infoFlowPaiHotEntity.is_liked = 0
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num - 1
                        imv_zan.setImageResource(R.mipmap.icon_home_like_white)
                    } else {
                        infoFlowPaiHotEntity.is_liked = 1
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num + 1
                        imv_zan.setImageDrawable(
                            DrawableTintUtil.tint(
                                ContextCompat.getDrawable(
                                    mContext, R.mipmap.icon_like_small_pressed
                                ),
                                ConfigHelper.getColorMainInt(mContext)
                            )
                        )
                    }
                }
            })
    }

    /**
     * Applies a like change made elsewhere, by post id; an id not in the list is ignored. The
     * previous flag is not checked, so two calls with true raise the count twice. The whole list
     * is refreshed.
     */
    fun updateLikeState(sideId: Int, like: Boolean) {
        val index = indexOfId(sideId)
        if (index >= 0) {
            var like_num = entities[index].like_num
            if (like) {
                entities[index].is_liked = 1
                like_num++
            } else {
                entities[index].is_liked = 0
                like_num--
            }
            entities[index].like_num = like_num
            notifyDataSetChanged()
        }
    }

    /**
     * Sets only the flag at a position and leaves the count unchanged; a position outside the list
     * throws from the list access.
     */
    fun setLikedState(position: Int, is_like: Int) {
        entities[position].is_liked = is_like
        notifyDataSetChanged()
    }
}
