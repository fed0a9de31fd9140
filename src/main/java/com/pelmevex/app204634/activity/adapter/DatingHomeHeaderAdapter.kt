/*
 * Renders a single profile header row inside a vlayout list. It shows a photo pager, the name and
 * VIP badge, a dot-joined detail line, gender, age, height and education tags, like and
 * online-reminder buttons, and a text and audio self introduction. onQfBindViewHolder reads
 * profile fields from headerEntity and the viewer's VIP, unlock and introduction data from
 * extEntity. It wires click listeners that call loadDeclarationLike, loadMeetReminder and
 * toggleLike, which hand the network results to callback objects. The pager callbacks share
 * scrollOffset and canOpenAlbum, so dragging past the last photo and letting go opens the album
 * screen.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelmevex.app204634.apiservice.HomeService
import network.api.MeetService
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.My.DatingalbumActivity
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity
import com.pelmevex.app204634.entity.DeclarationLikeEntity
import com.pelmevex.app204634.entity.MeetReminderEntity
import com.pelmevex.app204634.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app204634.entity.home.ExtItemEntity
import com.pelmevex.app204634.util.PageNavigator
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.cyrofen.qfui.rlayout.RTextView
import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.ViewShapeUtil
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import com.miterix.dbhelper.utils.UserDataUtils
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

/**
 * The header and ext entities are held by reference and read again inside click listeners and
 * pager callbacks, so those listeners see whatever values the entities hold when they fire, not
 * the values at bind time.
 */
class DatingHomeHeaderAdapter(
    internal var mContext: Context,
    internal var headerEntity: DatingHomeHeaderEntity,
    private var extEntity: ExtItemEntity,
    private var pool: RecyclerView.RecycledViewPool
) : QfModuleAdapter<DatingHomeHeaderEntity, DatingHomeHeaderAdapter.HeaderHolder>() {
    /**
     * Holds the positionOffset from the previous onPageScrolled call on the last photo. The next
     * offset is compared against it, so the release hint stays only while the drag keeps growing;
     * for example offsets 0.30 then 0.40 at 250 px set canOpenAlbum, and a following 0.35 clears
     * it.
     */
    internal var scrollOffset = 0f
    /**
     * Written by onPageScrolled and read by onPageScrollStateChanged. It is cleared before the
     * album starts, so a later settle does not open the album a second time.
     */
    internal var canOpenAlbum = false

    override fun getBindData(): DatingHomeHeaderEntity {
        return headerEntity
    }

    /**
     * The layout is inflated with attachToRoot false because the RecyclerView attaches the item
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val initView: View = LayoutInflater.from(mContext).inflate(
            R.layout.item_datinghome_header,
            parent, false
        )
        return HeaderHolder(initView)
    }

    override fun onQfBindViewHolder(holder: HeaderHolder, position: Int, offsetTotal: Int) {
        // The uid is turned into a string and compared with user_id. A null user_id never matches,
        // so such a profile is treated as someone else's.
        val isMySelf: Boolean = "${UserDataUtils.getInstance().getUid()}" == headerEntity.user_id
        // The photo adapter and the album screen both get this flag: it is true for the viewer's
        // own profile, for a VIP viewer, or when chat is unlocked.
        val isAllVisible: Boolean =
            isMySelf || extEntity.login_vip == 1 || extEntity.chat_unlock == 1
        // Photo pager with a page counter
        val attaches = headerEntity.attaches
        // With null or empty attaches no pager adapter is set and the counter reads 0/0.
        if (attaches != null && attaches.size > 0) {
            val photoAdapter: DatingHomePhotoAdapter =
                DatingHomePhotoAdapter(
                    mContext,
                    attaches,
                    isAllVisible,
                    isMySelf,
                    UnlockPhotoListener
                )
            holder.viewPager.adapter = photoAdapter
            // Dragging past the last photo far enough opens the album page
            holder.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // This is the index of the last real photo; with 5 photos it is position 4.
                    // With null attaches it becomes -1, which no position matches.
                    if (position == (headerEntity.attaches?.size ?: 0) - 1) {
                        // Both conditions must hold: more than 200 px into the drag and an offset
                        // larger than last time. Otherwise the hint goes back to the scroll text.
                        if (positionOffsetPixels > 200 && positionOffset > scrollOffset) {
                            canOpenAlbum = true
                            // On the last photo, currentItem + 1 is the extra page at index size,
                            // which also drives the snap-back in onPageSelected.
                            val adapterPooion: Int = holder.viewPager.currentItem + 1
                            val txt006: String = mContext.resources.getString(R.string.release)
                            photoAdapter.updateExpandText(adapterPooion, txt006)
                        } else {
                            canOpenAlbum = false
                            val adapterPosion: Int = holder.viewPager.currentItem + 1
                            val txt005: String = mContext.resources.getString(R.string.scroll)
                            photoAdapter.updateExpandText(adapterPosion, txt005)
                        }
                        scrollOffset = positionOffset
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // SETTLING comes after the finger lifts, so the album opens on release and not
                    // during the drag.
                    if (state == ViewPager2.SCROLL_STATE_SETTLING && canOpenAlbum) {
                        canOpenAlbum = false
                        val intent = Intent(
                            mContext,
                            DatingalbumActivity::class.java
                        )
                        // The `as Serializable?` cast throws ClassCastException if the attaches
                        // list is not Serializable at runtime; a null list passes as null.
                        intent.putExtra("data", headerEntity.attaches as Serializable?)
                        intent.putExtra("canDrag", false)
                        intent.putExtra("canSelect", false)
                        intent.putExtra("isAllVisible", isAllVisible)
                        intent.putExtra("isMySelf", isMySelf)
                        intent.putExtra("showMenu", false)
                        mContext.startActivity(intent)
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The total comes from attach_num, not attaches.size, so the server count is
                    // shown even if fewer pages are loaded; position 0 with attach_num 8 reads
                    // 1/8.
                    holder.pageNum.text = "${position + 1}/${headerEntity.attach_num}"
                    // The page after the last photo snaps back to the last photo
                    if (position == (headerEntity.attaches?.size ?: 0)) {
                        val adapterPosion: Int = holder.viewPager.currentItem
                        val txt005: String = mContext.resources.getString(R.string.scroll)
                        photoAdapter.updateExpandText(adapterPosion, txt005)
                        // Moving the pager back one page keeps the extra page from ever staying
                        // selected.
                        holder.viewPager.currentItem = position - 1
                    }
                }
            })
            // Each bind resets the counter to the first page.
            holder.pageNum.text = "1/${headerEntity.attach_num}"
        } else {
            holder.pageNum.text = "0/0"
        }

        holder.nickname.text = headerEntity.username
        // Only an is_vip() value of exactly 1 shows the badge; every other value hides it.
        if (headerEntity.is_vip() != 1) {
            holder.vipIcon.visibility = View.GONE
        } else {
            holder.vipIcon.visibility = View.VISIBLE
        }
        // Habitation, constellation and charm value joined by a middle dot
        val sbHabit = StringBuilder()
        var hasHabit = false
        headerEntity.habitation?.let {
            if (it.isNotEmpty()) {
                hasHabit = true
                sbHabit.append(headerEntity.habitation!!)
            }
        }
        var hasConstel = false
        headerEntity.constellation?.let {
            if (it.isNotEmpty()) {
                hasConstel = true
                if (hasHabit) {
                    sbHabit.append(" \u00b7 ")
                }
                sbHabit.append(headerEntity.constellation!!)
            }
        }
        headerEntity.hot_num?.let {
            if (it.isNotEmpty()) {
                if (hasHabit || hasConstel) {
                    sbHabit.append(" \u00b7 ")
                }
                sbHabit.append("${mContext.resources.getString(R.string.charm_value)}:${headerEntity.hot_num}")
            }
        }
        setTextOrHide(sbHabit.toString(), holder.detailText)
        setTextOrHide(headerEntity.distance, holder.distanceText)
        setTextOrHide(headerEntity.distance_desc, holder.descText)
        val txt022: String
        // Only gender 1 gets the male text, colour and icon; any other value, including 0, gets
        // the female styling.
        if (headerEntity.gender != 1) {
            txt022 = mContext.resources.getString(R.string.she)
            ViewShapeUtil.setCornerBackground(
                holder.sexLayout,
                Color.parseColor("#FF6596"),
                DensityUtil.dp2px(mContext, 15f)
            )
            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
        } else {
            txt022 = mContext.resources.getString(R.string.he)
            ViewShapeUtil.setCornerBackground(
                holder.sexLayout,
                Color.parseColor("#3BC9FF"),
                DensityUtil.dp2px(mContext, 15f)
            )
            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
        }
        if (headerEntity.is_online() == 1) {
            holder.onlineText.visibility = View.VISIBLE
            // The pronoun chosen above is put in front of the online label, so the pronoun and
            // this label must be set together.
            holder.onlineText.text = txt022 + "" + mContext.resources.getString(R.string.onlining)
        } else {
            holder.onlineText.visibility = View.GONE
        }
        holder.ageText.text = headerEntity.age
        setTextOrHide(headerEntity.height, holder.heightText)
        setTextOrHide(headerEntity.education, holder.educationText)
        // Like and online reminder are only offered on other users' pages
        if (!isMySelf) {
            holder.likeLayout.visibility = View.VISIBLE
            holder.remindIcon.visibility = View.VISIBLE
            if (headerEntity.is_like != 1) {
                holder.likeIcon.setImageResource(R.mipmap.ic_unlike)
            } else {
                holder.likeIcon.setImageResource(R.mipmap.ic_like)
            }
            if (headerEntity.online_reminder != 1) {
                holder.remindIcon.setImageResource(R.mipmap.ic_line_unhorn)
            } else {
                holder.remindIcon.setImageResource(R.mipmap.ic_line_horn)
            }
            holder.likeLayout.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                if (!UserDataUtils.getInstance().isLogin()) {
                    PageNavigator.launchLoginFromAppContext()
                    return@setOnClickListener
                }
                // A null user_id is sent as 0. A non-numeric user_id makes toInt throw
                // NumberFormatException inside the click handler.
                toggleLike((headerEntity.user_id ?: "0").toInt())
            }
            holder.remindIcon.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                if (!UserDataUtils.getInstance().isLogin()) {
                    PageNavigator.launchLoginFromAppContext()
                    return@setOnClickListener
                }
                // Turning the reminder on needs a VIP account
                if (0 == headerEntity.online_reminder && 0 == extEntity.login_vip) {
                    val dialog0: Custom2btnDialog =
                        Custom2btnDialog(mContext)
                    dialog0.showInfo(
                        mContext.resources.getString(R.string.online_remind_tip),
                        mContext.resources.getString(R.string.go_open),
                        mContext.resources.getString(R.string.cancel)
                    )
                    dialog0.getOkButton().setOnClickListener {
                        dialog0.dismiss()
                        mContext.startActivity(
                            Intent(
                                mContext,
                                PayMakeFriendsActivity::class.java
                            )
                        )
                    }
                    dialog0.getCancelButton().setOnClickListener {
                        dialog0.dismiss()
                    }
                } else {
                    // The ImageView is passed on so the callback can switch the horn icon when the
                    // server replies.
                    loadMeetReminder(holder.remindIcon, headerEntity.user_id?.toInt() ?: 0)
                }
            }
        } else {
            holder.likeLayout.visibility = View.GONE
            holder.remindIcon.visibility = View.GONE
        }
        // Self introduction: text declaration and audio
        var noAudio = true
        extEntity.introduce?.audio?.let {
            noAudio = StringUtils.isEmpty(it.url)
        }
        // The whole introduction block is hidden only when there is neither declaration text nor
        // audio; either one alone keeps it visible.
        if (TextUtils.isEmpty(extEntity.introduce?.declaration) && noAudio) {
            holder.declarationLayout.visibility = View.GONE
        } else {
            holder.declarationLayout.visibility = View.VISIBLE
            if (TextUtils.isEmpty(extEntity.introduce?.declaration)) {
                holder.declarationInfoLayout.visibility = View.GONE
                holder.zanLayout.visibility = View.GONE
            } else {
                holder.declarationInfoLayout.visibility = View.VISIBLE
                holder.declarationText.text = extEntity.introduce?.declaration
                if (isMySelf) {
                    holder.zanLayout.visibility = View.GONE
                } else {
                    holder.zanLayout.visibility = View.VISIBLE
                    // declaration_like_num is shown as given; the like callback gets these two
                    // views to update the count and icon.
                    holder.zanText.text = extEntity.introduce?.declaration_like_num
                    val isZan: Boolean = extEntity.introduce?.declaration_is_like == 1
                    if (isZan) {
                        holder.zanIcon.setImageResource(R.mipmap.ic_zan)
                    } else {
                        holder.zanIcon.setImageResource(R.mipmap.ic_unzan)
                    }
                    holder.zanLayout.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        if (!UserDataUtils.getInstance().isLogin()) {
                            PageNavigator.launchLoginFromAppContext()
                            return@setOnClickListener
                        }
                        loadDeclarationLike(
                            holder.zanText,
                            holder.zanIcon,
                            headerEntity.user_id?.toInt() ?: 0
                        )
                    }
                }
            }
            if (noAudio) {
                holder.audioInfoLayout.visibility = View.GONE
            } else {
                holder.audioInfoLayout.visibility = View.VISIBLE
                val audioTime: Int = extEntity.introduce?.audio?.attach_time ?: 0
                // attach_time defaults to 0 when missing and is shown with a double-prime mark, so
                // 12 reads 12″.
                holder.audioText.text = audioTime.toString() + "\u2033"
                holder.audioLayout.setOnClickListener {
                    // The url is checked again at click time because extEntity is read when the
                    // tap happens, not captured at bind.
                    if (TextUtils.isEmpty(extEntity.introduce?.audio?.url)) {
                        return@setOnClickListener
                    }
                    playAudio(holder.audioIcon, extEntity.introduce?.audio?.url ?: "")
                }
            }
        }
    }

    /**
     * The safe call on enqueue means nothing is sent when create returns a null Call; the result
     * goes to LikeCountCallback along with the views it updates.
     */
    fun loadDeclarationLike(txt: TextView, iv: ImageView, uid: Int) {
        val call: Call<BaseEntity<DeclarationLikeEntity>>? = RetrofitUtils.getInstance().create(
            HomeService::class.java
        ).likeDeclaration(uid)
        call?.enqueue(LikeCountCallback(txt, iv))
    }

    /**
     * Same pattern as loadDeclarationLike: a null Call sends nothing, and ReminderStatusCallback
     * receives the icon to update.
     */
    fun loadMeetReminder(iv_remind: ImageView, uid: Int) {
        val callRemind: Call<BaseEntity<MeetReminderEntity>>? = RetrofitUtils.getInstance().create(
            HomeService::class.java
        ).setMeetReminder(uid)
        callRemind?.enqueue(ReminderStatusCallback(iv_remind))
    }

    // Plays the audio while the icon shows its playing animation
    fun playAudio(iv: ImageView, audio_path: String) {
        // Each tap creates its own MediaPlayer, so taps that overlap play separate players. A
        // player is released only in its completion listener.
        val mediaPlayer = MediaPlayer()
        iv.setBackgroundResource(R.drawable.play_audio_anim)
        // The cast needs play_audio_anim to be an animation-list drawable; any other drawable type
        // throws ClassCastException here.
        val playAnim: AnimationDrawable = iv.background as AnimationDrawable
        playAnim.start()
        mediaPlayer.reset()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        try {
            mediaPlayer.setDataSource(audio_path)
            // prepareAsync() buffers off the calling thread; playback starts once the source is ready.
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            playAnim.stop()
        }
        // On completion the animation stops, the player is released and the static voice icon is
        // restored in place of the animation drawable.
        mediaPlayer.setOnCompletionListener {
            playAnim.stop()
            mediaPlayer.release()
            iv.setBackgroundResource(R.mipmap.icon_yuyin3)
        }
    }

    // Sends the opposite of the current like state
    fun toggleLike(user_id: Int) {
        // The AtomicReference holds the state being requested and goes to LikeToggleCallback with
        // this adapter. For example, when is_like is 1 the request sends 0.
        val like = AtomicReference<Int?>()
        like.set(
            if (headerEntity.is_like != 1) {
                1
            } else {
                0
            }
        )
        RetrofitUtils.getInstance().create(
            MeetService::class.java
        ).chooseMeet(user_id, like.get()!!, 1, 3).enqueue(LikeToggleCallback(like, this))
    }

    /**
     * Null and empty both hide the view. A view hidden on an earlier bind is shown again when the
     * view is rebound with text, which matters because holders are recycled.
     */
    private fun setTextOrHide(info: String?, textView: TextView) {
        if (TextUtils.isEmpty(info)) {
            textView.visibility = View.GONE
        } else {
            textView.text = info
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The holder is an inner class so its init can read mContext for the dp conversions.
     */
    inner class HeaderHolder(initView: View) : RecyclerView.ViewHolder(initView) {
        var viewPager: ViewPager2
        var pageNum: TextView
        var nickname: TextView
        var vipIcon: ImageView
        var onlineText: TextView
        var detailText: TextView
        var distanceText: TextView
        var descText: TextView
        var likeLayout: LinearLayout
        var likeIcon: ImageView
        var remindIcon: ImageView
        var sexLayout: LinearLayout
        var sexIcon: ImageView
        var ageText: TextView
        var heightText: RTextView
        var educationText: RTextView
        var declarationLayout: RelativeLayout
        // Audio introduction
        var audioInfoLayout: LinearLayout
        var audioLayout: LinearLayout
        var audioIcon: ImageView
        var audioText: TextView
        // Text declaration
        var declarationInfoLayout: LinearLayout
        var declarationText: TextView
        var zanLayout: LinearLayout
        var zanIcon: ImageView
        var zanText: TextView

        init {
            viewPager = initView.findViewById(R.id.vp_dating_header)
            pageNum = initView.findViewById(R.id.tv_num_dating_header)
            nickname = initView.findViewById(R.id.tv_nick_dating_header)
            vipIcon = initView.findViewById(R.id.iv_vip_dating_header)
            onlineText = initView.findViewById(R.id.tv_line_dating_header)
            detailText = initView.findViewById(R.id.tv_detail_dating_header)
            distanceText = initView.findViewById(R.id.tv_distance_dating_header)
            descText = initView.findViewById(R.id.tv_des_dating_header)
            likeLayout = initView.findViewById(R.id.ll_like_dating_header)
            likeIcon = initView.findViewById(R.id.iv_like_dating_header)
            remindIcon = initView.findViewById(R.id.iv_remind)
            sexLayout = initView.findViewById(R.id.ll_sex_dating_header)
            sexIcon = initView.findViewById(R.id.iv_sex_dating_header)
            ageText = initView.findViewById(R.id.tv_age_dating_header)
            heightText = initView.findViewById(R.id.tv_height_dating_header)
            educationText = initView.findViewById(R.id.tv_education_dating_header)
            declarationLayout = initView.findViewById(R.id.layout_declaration_info)
            audioInfoLayout = initView.findViewById(R.id.ll_audio_info)
            audioLayout = initView.findViewById(R.id.ll_audio_dating_header)
            audioIcon = initView.findViewById(R.id.iv_audio_dating_header)
            audioText = initView.findViewById(R.id.tv_audio_dating_header)
            declarationInfoLayout = initView.findViewById(R.id.ll_declaration_info)
            declarationText = initView.findViewById(R.id.tv_declaration_info)
            zanLayout = initView.findViewById(R.id.ll_zan_declaration_info)
            zanIcon = initView.findViewById(R.id.iv_zan_declaration_info)
            zanText = initView.findViewById(R.id.tv_zan_declaration_info)

            // These rounded translucent backgrounds are applied once per holder when it is
            // created, not on every bind.
            ViewShapeUtil.setCornerBackground(
                onlineText,
                Color.parseColor("#B3303030"),
                DensityUtil.dp2px(mContext, 15f)
            )
            ViewShapeUtil.setCornerBackground(
                pageNum,
                Color.parseColor("#B3303030"),
                DensityUtil.dp2px(mContext, 25f)
            )
        }
    }

    /**
     * The module always has exactly one header row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * A LinearLayoutHelper lays the single header out as a plain vertical item within the vlayout
     * list.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }
}
