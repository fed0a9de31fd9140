/*
 * Shows goods rows with cover, title and price and lets the user tick up to ten of them. A row
 * whose id already appears in AddGoodsActivity.hasChooseList is drawn dimmed and locked, while
 * other rows toggle isSelect when the choose area is tapped. After each accepted toggle the
 * selected subset is rebuilt from mData and passed whole to the GoodsSelectListener. updateGoods
 * replaces the data and redraws every row.
 */
package com.pelmevex.app204634.newforum.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.live.LiveGoodsEntity
import com.pelmevex.app204634.newforum.activity.AddGoodsActivity
import com.pelmevex.app204634.newforum.entity.ForumItemEntity
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder
import com.miterix.utilslibrary.LogUtils
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

class AddGoodsAdapter(hasChooseList: MutableList<LiveGoodsEntity>?, var layouResId: Int, var goodEntitities: ArrayList<ForumItemEntity>, var goodsSelectListener: GoodsSelectListener) : BaseQuickAdapter<ForumItemEntity, BaseViewHolder>(layouResId, goodEntitities) {


    /**
     * Collects ticked items in adapter order. Rows locked through hasChooseList but not ticked
     * here are left out, so they do not count toward the limit.
     */
    fun getSelectedGoods(): List<ForumItemEntity> {
        val selectedGoodsList = arrayListOf<ForumItemEntity>()
        mData.forEach {
            if (it.isSelect) {
                selectedGoodsList.add(it)
            }
        }
        return selectedGoodsList
    }

    /**
     * Returns true at the first chosen entry whose data id, turned into text, equals this item's
     * id, and false when hasChooseList is null or empty.
     */
    fun hasSelected(forumItemEntity: ForumItemEntity): Boolean {
        AddGoodsActivity.hasChooseList?.forEach {
            if (it?.data?.id.toString() == forumItemEntity.id) return true
        }
        return false
    }

    /**
     * The list is cleared before copying, so passing goodEntitities itself would leave the adapter
     * empty.
     */
    fun updateGoods(goodsEntitities: List<ForumItemEntity>) {
        goodEntitities.clear()
        goodEntitities.addAll(goodsEntitities)
        notifyDataSetChanged()
    }

    /**
     * hasSelected is recomputed on every bind, so the lock follows the current hasChooseList.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(goodsHolder: BaseViewHolder, forumItemEntity: ForumItemEntity) {
        val sdvImage = goodsHolder.getView(R.id.sdv_image) as ImageView
        val tvTitle = goodsHolder.getView(R.id.tv_title) as TextView
        val tvPrice = goodsHolder.getView(R.id.tv_price) as TextView
        val rlChoose = goodsHolder.getView(R.id.rl_choose) as RelativeLayout
        val ivChoose = goodsHolder.getView(R.id.iv_choose) as ImageView
        forumItemEntity.hasSelected = hasSelected(forumItemEntity)
        QfImage.instance.loadImage(sdvImage, forumItemEntity.cover + "", ImageOptions.factory.newBuilder().centerCrop(true).placeholder(R.drawable.bg_corner_10_f2f2f2).errorImage(R.drawable.bg_corner_10_f2f2f2).cornerRadius(10).build())
        tvTitle.text = forumItemEntity.title + ""
        tvPrice.text = "" + forumItemEntity.price
        if (forumItemEntity.isSelect) {
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        } else {
            ivChoose.setBackgroundResource(R.mipmap.icon_checkbox_unselect)
        }
        // This check comes after the isSelect check, so a locked row shows the selected icon at
        // half opacity even when its own isSelect is false.
        if (forumItemEntity.hasSelected) {
            goodsHolder.itemView.alpha = 0.5f
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        } else {
            goodsHolder.itemView.alpha = 1.0f
        }
        rlChoose.setOnClickListener {
            // Goods already chosen elsewhere cannot be toggled
            if (forumItemEntity.hasSelected) {
                return@setOnClickListener
            }
            LogUtils.log("AddGoodsAdapter", goodEntitities.toString())
            if (!forumItemEntity.isSelect) {
                // With 9 ticked the tap goes through and makes 10. With 10 ticked it is refused
                // with a toast.
                if (getSelectedGoods().size > 9) {
                    Toast.makeText(mContext, "最多可选择十个商品，请取消后再选", Toast.LENGTH_SHORT).show()
                } else {
                    forumItemEntity.isSelect = !forumItemEntity.isSelect
                    this@AddGoodsAdapter.goodsSelectListener.goodsSelect(getSelectedGoods())
                }
            } else {
                forumItemEntity.isSelect = !forumItemEntity.isSelect
                this@AddGoodsAdapter.goodsSelectListener.goodsSelect(getSelectedGoods())
            }
            // This runs on every tap that gets past the lock check, refused ones included.
            notifyItemChanged(goodsHolder.adapterPosition)
        }
    }

    interface GoodsSelectListener {
        fun goodsSelect(goodsEntitities: List<ForumItemEntity>)
    }

}
