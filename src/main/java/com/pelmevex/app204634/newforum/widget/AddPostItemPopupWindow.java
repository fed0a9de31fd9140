/*
 * Small popup menu of post items to add: a text-and-image block, an attachment, a vote, goods, a
 * location and an activity. Each option closes the popup and builds a ForumItemEntity with its own
 * type. Some options build it directly; others build it from the result of a selection screen. The
 * item is then handed to the callback set through setCallBack.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app204634.newforum.activity.AddGoodsActivity;
import com.pelmevex.app204634.newforum.activity.AddVotingActivity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.miterix.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.common.AppConfig;
import com.zyyoona7.popup.BasePopup;

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {

    Context currentContext;
    DataCallback<ForumItemEntity> callBack;

    /**
     * currentContext is assigned before apply() because initAttributes reads it to convert dp
     * sizes.
     */
    public AddPostItemPopupWindow(Context context) {
        currentContext = context;
        setContext(context).apply();
    }

    public DataCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    /**
     * Sizes the popup at 170 dp wide by 141 dp high, converted to pixels for this context, and
     * makes it focusable and closable by an outside touch.
     */
    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        setHeight(DensityUtil.dp2px(currentContext, 141));
        setWidth(DensityUtil.dp2px(currentContext, 170));
        setFocusAndOutsideEnable(true);
    }

    /**
     * Every listener reads callBack when it is clicked, so setCallBack must have been called
     * before the popup is shown.
     */
    @Override
    public void initViews(View view, AddPostItemPopupWindow editorPopupWindow) {
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Type 7 is delivered at once with an empty attaches list and opens no other
                // screen.
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(7);
                forumItemEntity.attaches = new ArrayList<>();
                callBack.getData(forumItemEntity);
            }
        });
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(2);
                // Type 2 goes through the attachment screen, and a result is forwarded only when
                // it is non-null.
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        if (data != null) {
                            callBack.getData(data);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                ForumItemEntity forumItemEntity = new ForumItemEntity();
                forumItemEntity.setType(3);
                // Type 3 goes through the voting screen, and its result is forwarded without a
                // null check.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        callBack.getData(data);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // The goods screen returns a list. Each item gets id "0" and is delivered by its
                // own callback call, so picking three goods calls callBack three times.
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new DataCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> data) {
                        for (ForumItemEntity item : data) {
                            item.id = "0";
                            callBack.getData(item);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //选择地址
                LbsMapRouter.pickLocation(currentContext,"","", AppConfig.PermissionDescriptions.LocationPermissionText.label7,new DataCallback<MapAddressResultData>() {

                            @Override
                            public void getData(MapAddressResultData data) {

                                // Location results become type 5. The placeholder label "显示位置" is
                                // stored as empty content, and any other poi_name becomes the
                                // content. Latitude and longitude are copied from the result.
                                ForumItemEntity item = new ForumItemEntity();
                                item.setType(5);
                                if ("显示位置".equals(data.poi_name)) {
                                    item.content = "";
                                } else {
                                    item.content = data.poi_name;
                                }
                                item.latitude = data.latitude;
                                item.longitude = data.lontitude;
                                callBack.getData(item);
                            }
                        }
                );
            }
        });
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This option only shows a toast and delivers no item.
                Toast.makeText(v.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void setCallBack(DataCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }
}
