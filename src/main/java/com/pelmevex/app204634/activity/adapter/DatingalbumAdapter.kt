/*
 * Shows album entries in a RecyclerView, taking each picture from a local path when its type is 0
 * and from the remote url otherwise. An entry is shown plainly when isMyself is true, or when its
 * status is 1 and either allVisible is set or it sits at position 0; any other entry loads rounded
 * under a lock layer. With canSelect, taps toggle a single selection and report it through
 * clickSelectListener. Without canSelect, taps on open entries report the entity, and taps on
 * locked entries show a membership dialog or a toast. setAllVisible rebinds every cell after the
 * rule changes.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cyrofen.base.wedgit.GlideRoundTransform

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyrofen.base.entity.my.PhotoInfoEntity
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.cyrofen.qfui.rlayout.RRelativeLayout
import com.miterix.utilslibrary.StringUtils

import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

/**
 * A selectIndex of -1 means nothing is preselected; any other value must be a valid index into
 * photos.
 */
class DatingalbumAdapter(
    var isMyself: Boolean,//是否自己看自己
    private var allVisible: Boolean,//是否可以展示
    var mContext: Context, var photos: List<PhotoInfoEntity>,
    var canSelect: Boolean,//可不可以选择
    selectIndex: Int,
    var clickSelectListener: (PhotoInfoEntity, Boolean) -> Unit,//选中点击事件
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds at most one position, because every add is preceded by clear.
     */
    var selectedPositions = arrayListOf<Int>()//记录选中的position

    /**
     * Reports the preselected entry to clickSelectListener during construction, before any cell is
     * bound. An out-of-range index throws here, since this block is outside the try in
     * onBindViewHolder.
     */
    init {
        if (selectIndex != -1) {
            selectedPositions.clear()
            selectedPositions.add(selectIndex)
            clickSelectListener.invoke(photos[selectIndex], true)
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * notifyDataSetChanged rebinds every cell, so the lock rule is evaluated again with the new
     * flag.
     */
    fun setAllVisible(visibled: Boolean) {
        allVisible = visibled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyHold(LayoutInflater.from(mContext).inflate(R.layout.item_datingablum, parent, false))
    }

    class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoView: ImageView = itemView.findViewById(R.id.iv_datingablum)
        var videoIconView: ImageView = itemView.findViewById(R.id.iv_isVideo_datingablum)
        var selectIconView: ImageView =
            itemView.findViewById(R.id.iv_isSelect_datingablum)
        var layerLayout: RRelativeLayout = itemView.findViewById(R.id.layer_datingablum)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so a failing cell keeps whatever
        // its holder showed before.
        try {
            val hold = holder as MyHold
            val entity = photos[position]
            // Entries of type 0 take loaclUrl and isLocalVideo; all others take url and treat a
            // non-empty video_url as a video.
            var picOrVideoUrl = ""//要展示的地址
            var isVideo: Boolean//是否是视频

            //加载图片（依据是本地还是网路）
            if (entity.type != 0) {
                picOrVideoUrl = entity.url
                isVideo = !StringUtils.isEmpty(entity.video_url)
            } else {
                picOrVideoUrl = entity.loaclUrl
                isVideo = entity.isLocalVideo
            }
            //判断是否可以查看
            if ((allVisible || position == 0) && entity.status == 1 || isMyself) {//可以查看
                if (isVideo) {
                    hold.videoIconView.visibility = View.VISIBLE
                } else {
                    hold.videoIconView.visibility = View.GONE
                }
                QfImage.loadImage(
                    hold.photoView, "" +picOrVideoUrl, ImageOptions.withPlaceholder(
                        R.color.color_333333
                    ).dontAnimate().error(R.color.color_333333).build()
                )
                hold.layerLayout.visibility = View.GONE
            }else{//锁住状态
                // Locked entries load through Glide with GlideRoundTransform and show layerLayout
                // over the picture.
                Glide.with(mContext).load(picOrVideoUrl).placeholder(R.color.color_333333)
                    .error(R.color.color_333333).dontAnimate().apply(
                        RequestOptions.bitmapTransform(
                            GlideRoundTransform(
                                35
                            )
                        )
                    ).into(hold.photoView)
                hold.layerLayout.visibility = View.VISIBLE
            }
            //判断选择态是不是需要改变
            if (canSelect) {
                // The checkbox shows only in select mode, and it is checked only for the one
                // position stored in selectedPositions.
                hold.selectIconView.visibility=View.VISIBLE
                if (selectedPositions.contains(position)) {
                    hold.selectIconView.setImageResource(R.mipmap.ic_checkbox_select)
                } else {
                    hold.selectIconView.setImageResource(R.mipmap.picture_unselected)
                }
            } else {
                hold.selectIconView.visibility=View.GONE
            }
            //点击事件
            holder.itemView.setOnClickListener {
                if (canSelect) {
                    var isSelected: Boolean
                    // Tapping the selected cell clears the selection, and tapping another cell
                    // replaces it. For example, with [2], tapping 5 gives [5] and reports (entity
                    // 5, true); tapping 5 again gives [] and reports (entity 5, false).
                    // notifyDataSetChanged then redraws every checkbox.
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove(position)
                        isSelected = false
                    } else {
                        selectedPositions.clear()
                        selectedPositions.add(position)
                        isSelected = true
                    }
                    notifyDataSetChanged()
                    //把选中的东西给外面,和是否选中变量
                    clickSelectListener.invoke(entity, isSelected)
                } else {
                    // Whether the cell is locked is read from the overlay visibility set during
                    // the last bind, not recomputed.
                    if (hold.layerLayout.visibility == View.VISIBLE) {//锁住的图片，看不到
                        // Status 1 offers a dialog whose positive button opens
                        // PayMakeFriendsActivity; any other status only shows a toast.
                        if (entity.status==1){//已经过审核,显示去开通
                            val dialog = Custom2btnDialog(mContext)
                            dialog.setContent("开通会员，查看更多照片", "去开通", "取消")
                            dialog.getPositiveButton().setOnClickListener {
                                dialog.dismiss()
                                val intent3 = Intent(
                                    mContext,
                                    PayMakeFriendsActivity::class.java
                                )
                                mContext.startActivity(intent3)
                            }
                            dialog.getNegativeButton().setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }else{//未过审核
                            Toast.makeText(mContext,"待审图片暂不能查看",Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Open entries outside select mode are reported with false, as no
                        // selection is involved.
                        clickSelectListener.invoke(entity, false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
