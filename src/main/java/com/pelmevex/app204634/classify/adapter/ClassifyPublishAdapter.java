/*
 * Drives a RecyclerView form for publishing a classified post. setPublishData turns a
 * ClassifyPublishBean into the fields list, appending an optional sticky row and a final publish
 * row, and an optional notice row sits in front of all fields. getItemViewType maps each field's
 * type string to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and writes the shown input back into its FieldsInfoEntity through
 * applyValue, so fields keeps what the user has entered. Choice, date, country-code, address and
 * photo pickers are left to the host through OnClassifyItemClickListener and PhotoPickListener,
 * whose results come back through the set methods; each stores the result (several keyed by
 * adapter position) and rebinds that row. getInputFields then returns the entered fields without
 * the two synthetic rows.
 */
package com.pelmevex.app204634.classify.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.helper.MyItemTouchCallback;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.classify.activity.ClassifyPublishNoticeActivity;
import com.pelmevex.app204634.classify.entity.ClassifyPublishBean;
import com.pelmevex.app204634.classify.entity.OnClassifyItemClickListener;
import com.pelmevex.app204634.classify.entity.RangeEntity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.FlowTagLayout;
import com.pelmevex.app204634.wedgit.ScatterAlignTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;

import com.pelmevex.app204634.event.classify.NoticeMeasuredEvent;
import com.cyrofen.base.entity.AddressEntity;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.ColorHelper;
import com.cyrofen.base.util.DateFormatUtils;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.VibrateUtils;
import com.pelmevex.app204634.wedgit.dialog.CommonTipDialog;
import com.cyrofen.base.wedgit.DrawableCenterSpan;
import com.cyrofen.base.util.PhotoOrderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions exist in two spaces here: adapter positions, used by RecyclerView, by the listener
 * callbacks and by the per-row caches, and field indexes into fields, which are one lower than the
 * adapter position whenever the notice row is present.
 */
public class ClassifyPublishAdapter extends RecyclerView.Adapter {

    /**
     * Publish configuration from setPublishData; its params decide whether the sticky row is shown
     * and give the default mobile number for an empty mobile field.
     */
    public ClassifyPublishBean bean;
    /**
     * Price text for the sticky row; when empty the row shows 0.00元 instead.
     */
    public String payText;
    /**
     * Chosen sticky option text; when empty the row shows 不置顶 in dark grey, otherwise this text in
     * orange.
     */
    public String stickyText;
    /**
     * When non-null, adds the notice row at adapter position 0 and shifts every field row down by
     * one.
     */
    public ClassifyPublishBean.PublishNoticeBean publishNotice;
    /**
     * Server fields followed by the synthetic sticky and publish entries; bound rows write user
     * input straight back into these entities, so this list is the form's state.
     */
    public List<FieldsInfoEntity> fields = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public OnClassifyItemClickListener itemClickListener;
    /**
     * Keyed by adapter position, not field index. The list stored for a row is the same instance
     * its photo grid adapter edits, and setCenterPhotos refills it in place.
     */
    public SparseArray<List<ClassifyPhotoEntity>> centerPhotos; // 存放中部图片
    /**
     * Keyed by adapter position; once a row has an entry, that entry takes precedence over the
     * field's stored value whenever the choice row is bound.
     */
    public SparseArray<ArrayList<String>> selectedChoices; // 存放所有选中之
    /**
     * Country code picked by the user; when non-empty it replaces the shown prefix each time a
     * mobile row is bound.
     */
    public String countryCode; // 手机号前缀
    /**
     * Address picked through the location button; the next bind of the address row stores it and
     * resets this to null.
     */
    public AddressEntity pendingAddress;

    /**
     * Top image row photos, possibly ending with an entry whose url is "add", which the grid shows
     * as the add tile.
     */
    public List<ClassifyPhotoEntity> topPhotos; // 最上图片
    public Activity activity;

    /**
     * Last picked time as display text; applied only when the row at pickedTimePosition is bound.
     */
    public String pickedTime = ""; // 时间
    private int pickedTimePosition = -1;
    public PhotoPickListener photoPickListener;
    public CommonTipDialog tipDialog;
    /**
     * Becomes true after the notice text is measured once; later binds clamp the notice to two
     * lines without measuring again.
     */
    public boolean noticeMeasured = false;

    /**
     * VIEW_TYPE_NOTICE is 0, the same value RecyclerView.Adapter returns from its default
     * getItemViewType, which getViewTypeForField falls back to for unknown field types, so such
     * rows are inflated with the notice layout.
     */
    public static final int VIEW_TYPE_NOTICE = 0;
    public static final int VIEW_TYPE_INPUT = 1;
    public static final int VIEW_TYPE_MUTLI = 2;
    public static final int VIEW_TYPE_NUMBER = 3; //  数字输入框类型
    public static final int VIEW_TYPE_MOBILE = 4; // 手机类型
    public static final int VIEW_TYPE_RANGE = 5;
    public static final int VIEW_TYPE_IMAGE = 6; // 图片
    public static final int VIEW_TYPE_SINGLE = 7; // 单选类型
    public static final int VIEW_TYPE_MULTI = 8; // 多选类型
    public static final int VIEW_TYPE_DATE = 9;
    public static final int VIEW_TYPE_TAG = 10;
    public static final int VIEW_TYPE_IMAGE_TOP = 11; // 最上面的图片
    public static final int VIEW_TYPE_PUBLISH_BTN = 12; // 发布按钮
    public static final int VIEW_TYPE_STICKY = 13; // 是否置顶
    public static final int VIEW_TYPE_ADDRESS = 14; // 地址


    /**
     * The context must be an Activity: it is cast for the activity field used for vibration, and
     * the cast throws ClassCastException for any other context.
     */
    public ClassifyPublishAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        topPhotos = new ArrayList<>();
        activity = (Activity) this.context;
        selectedChoices = new SparseArray<>();
        tipDialog = new CommonTipDialog(this.context);
        centerPhotos = new SparseArray<>();
    }

    /**
     * Swaps in the given list by reference, then rebinds topPosition, which has to be the adapter
     * position of the top image row.
     */
    public void setTopPhotos(List<ClassifyPhotoEntity> topPhotosList, int topPosition) {
        this.topPhotos = topPhotosList;
        notifyItemChanged(topPosition);
    }


    public List<ClassifyPhotoEntity> getTopPhotos() {
        return topPhotos;
    }

    /**
     * Returns the cached list for an adapter position, add tile included, or null if that row has
     * neither been bound nor set.
     */
    public List<ClassifyPhotoEntity> getCenterPhotos(int position) {
        return centerPhotos.get(position);
    }

    @Override
    public int getItemCount() {
        // The notice takes one extra row; for example three fields plus a notice give four rows.
        if (publishNotice == null) {
            return fields.size();
        } else {
            return fields.size() + 1;
        }

    }

    /**
     * Maps an adapter position to a field index. With a notice, position 3 gives field 2, while
     * position 0, the notice itself, gives field 0, so the field lookup in onBindViewHolder stays
     * inside the list.
     */
    public final int toFieldIndex(int pos) {
        return publishNotice != null && pos != 0 ? pos - 1 : pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the notice only when one exists; otherwise every row reads its field one
        // place back when a notice is present and at the same index when not.
        if (position == 0 && publishNotice != null) {
            return VIEW_TYPE_NOTICE;
        } else {
            FieldsInfoEntity fieldsInfoEntity = publishNotice != null ? fields.get(position - 1) : fields.get(position);
            return getViewTypeForField(position, fieldsInfoEntity.getType());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The four single-line types share one layout and holder class and are told apart by the
        // viewType stored in the holder; date rows reuse the choice layout. A view type with no
        // case leaves the holder null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NOTICE:
                viewHolder = new NoticeViewHolder(inflater.inflate(R.layout.item_classify_publish_notice, viewGroup, false));
                break;
            case VIEW_TYPE_TAG:
                viewHolder = new TagViewHolder(inflater.inflate(R.layout.item_classify_tag_layout, viewGroup, false));
                break;
            case VIEW_TYPE_INPUT:
                viewHolder = new SingleInputViewHolder(inflater.inflate(R.layout.item_classify_input, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_MOBILE:
                viewHolder = new SingleInputViewHolder(inflater.inflate(R.layout.item_classify_input, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_NUMBER:
                viewHolder = new SingleInputViewHolder(inflater.inflate(R.layout.item_classify_input, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_ADDRESS:
                viewHolder = new SingleInputViewHolder(inflater.inflate(R.layout.item_classify_input, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_MUTLI:
                viewHolder = new MultiInputViewHolder(inflater.inflate(R.layout.item_classify_multi_input, viewGroup, false));
                break;
            case VIEW_TYPE_SINGLE:
                viewHolder = new ChoiceViewHolder(inflater.inflate(R.layout.item_classify_choice, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_MULTI:
                viewHolder = new ChoiceViewHolder(inflater.inflate(R.layout.item_classify_choice, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_IMAGE:
                viewHolder = new ImageViewHolder(inflater.inflate(R.layout.item_classify_image, viewGroup, false));
                break;
            case VIEW_TYPE_RANGE:
                viewHolder = new RangeViewHolder(inflater.inflate(R.layout.item_classify_range, viewGroup, false));
                break;
            case VIEW_TYPE_DATE:
                viewHolder = new DateViewHolder(inflater.inflate(R.layout.item_classify_choice, viewGroup, false), viewType);
                break;
            case VIEW_TYPE_IMAGE_TOP:
                viewHolder = new ImageTopViewHolder(inflater.inflate(R.layout.item_classify_image_top, viewGroup, false));
                break;
            case VIEW_TYPE_PUBLISH_BTN:
                viewHolder = new PublishViewHolder(inflater.inflate(R.layout.item_classify_publish, viewGroup, false));
                break;
            case VIEW_TYPE_STICKY:
                viewHolder = new StickyViewHolder(inflater.inflate(R.layout.item_classify_sticky, viewGroup, false));
                break;

        }
        return viewHolder;
    }

    /**
     * ivArrow's visibility also records whether the notice was cut to two lines, which the row's
     * click handler reads.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRemind;
        public ImageView ivArrow;
        public TextView tvNotice;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            tvNotice = itemView.findViewById(R.id.tv_notice);
            tvRemind = itemView.findViewById(R.id.tv_remind);
            ivArrow = itemView.findViewById(R.id.iv_arrow);

        }
    }

    public static class StickyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.rl_sticky)
        public RelativeLayout rl_sticky;

        @BindView(R.id.tv_pay_name)
        public TextView tv_pay_name;
        @BindView(R.id.tv_pay_content)
        public TextView tv_pay_content;

        public StickyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ImageTopViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llAdd;
        public LinearLayout llAddPhoto;
        public RecyclerView rvContent;
        public TextView tvCover;
        public FrameLayout flContent;

        /**
         * llAdd is the empty placeholder and flContent holds the photo grid; binding makes exactly
         * one of them visible. The divider view is looked up here but not kept.
         */
        public ImageTopViewHolder(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.ll_add);
            llAddPhoto = itemView.findViewById(R.id.ll_add_photo);
            rvContent = itemView.findViewById(R.id.rv_content);
            View vDivide = itemView.findViewById(R.id.v_divide);
            flContent = itemView.findViewById(R.id.fl_content);
            tvCover = itemView.findViewById(R.id.tv_fengmian);
        }
    }

    /**
     * Single and multi choice rows share this class and layout; type records which one, and it is
     * passed to the listener when the row is tapped.
     */
    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_single_select)
        public TextView tv_single_select;
        @BindView(R.id.satv_single_select)
        public ScatterAlignTextView satv_single_select;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.iv_help_ps)
        public ImageView iv_help_ps;
        @BindView(R.id.tv_must)
        public TextView tv_must;
        public int type;

        public ChoiceViewHolder(View itemView, int viewType) {
            super(itemView);
            this.type = viewType;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shares the choice layout with ChoiceViewHolder; the viewType argument is not stored because
     * date rows behave the same way regardless.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_single_select)
        public TextView tv_single_select;
        @BindView(R.id.satv_single_select)
        public ScatterAlignTextView satv_single_select;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.iv_help_ps)
        public ImageView iv_help_ps;
        @BindView(R.id.tv_must)
        public TextView tv_must;

        public DateViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One holder serves input, number, mobile and address rows; type picks the branch taken during
     * binding, and tv_country_code and iv_local are used by only the mobile and address rows
     * respectively.
     */
    public static class SingleInputViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_single_input)
        public TextView tv_single_input;
        @BindView(R.id.satv_single_input)
        public ScatterAlignTextView satv_single_input;
        @BindView(R.id.et_single_input)
        public EditText et_single_input;
        @BindView(R.id.tv_unit)
        public TextView tv_unit;
        @BindView(R.id.v_divide)
        public View divide;
        @BindView(R.id.tv_must)
        public TextView tv_must;
        @BindView(R.id.iv_help_ps)
        public ImageView iv_help_ps;
        @BindView(R.id.tv_country_code)
        public TextView tv_country_code;

        @BindView(R.id.iv_local)
        public ImageView iv_local;
        public int type;

        public SingleInputViewHolder(View itemView, int viewType) {
            super(itemView);
            this.type = viewType;
            ButterKnife.bind(this, itemView);
        }
    }

    public static class MultiInputViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMulInput;
        public EditText etMulInput;
        public View vDivide;

        public MultiInputViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMulInput = itemView.findViewById(R.id.tv_mul_input);
            etMulInput = itemView.findViewById(R.id.et_mul_input);
            vDivide = itemView.findViewById(R.id.v_divide);
        }
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.ftl_tag)
        public FlowTagLayout ftl_tag;
        @BindView(R.id.v_divide)
        public View v_divide;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RangeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_range_input)
        public TextView tv_range_input;
        @BindView(R.id.satv_range_input)
        public ScatterAlignTextView satv_range_input;
        @BindView(R.id.et_start)
        public EditText et_start;
        @BindView(R.id.et_end)
        public EditText et_end;
        @BindView(R.id.tv_unit)
        public TextView tv_unit;
        @BindView(R.id.tv_must)
        public TextView tv_must;
        @BindView(R.id.v_divide)
        public View divide;
        @BindView(R.id.iv_help_ps)
        public ImageView iv_help_ps;

        public RangeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * rv_add_photo hosts the four-column grid of middle-of-form photos plus the add tile.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.v_divide)
        public View v_divide;
        @BindView(R.id.rv_content)
        public RecyclerView rv_add_photo;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class PublishViewHolder extends RecyclerView.ViewHolder {
        public VariableStateButton btnPublish;

        public PublishViewHolder(View view) {
            super(view);
            btnPublish = view.findViewById(R.id.btn_publish);
        }
    }

    /**
     * Each branch writes its shown value back through applyValue, so binding keeps each entity in
     * step with the UI. All branches share one try block: an exception ends the rest of that row's
     * binding and is only printed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // 字段位置
            final int fieldPosition = toFieldIndex(position);
            // For the notice row this still reads field 0, which the notice branch never uses.
            FieldsInfoEntity entity = fields.get(fieldPosition);
            if (holder instanceof NoticeViewHolder) {
                NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
                if (publishNotice != null) {
                    String tips = publishNotice.getTips();
                    String cost = publishNotice.getCost();
                    String days = publishNotice.getDays();
                    String notice = publishNotice.getNotice();
                    if (StringUtils.isEmpty(notice)) {
                        noticeHolder.tvNotice.setVisibility(View.GONE);
                    } else {
                        noticeHolder.tvNotice.setVisibility(View.VISIBLE);
                    }
                    noticeHolder.tvNotice.setText(notice);
                    // Line count is only known after layout, so the check is posted to run once
                    // the text is laid out. More than two lines clamps the text with an end
                    // ellipsis and shows the arrow; then the flag is set and a NoticeMeasuredEvent
                    // is posted on the application bus.
                    if (!noticeMeasured) {
                        noticeHolder.tvNotice.post(new Runnable() {
                            @Override
                            public void run() {
                                if (noticeHolder.tvNotice.getLineCount() > 2) {
                                    noticeHolder.tvNotice.setMaxLines(2);
                                    noticeHolder.tvNotice.setEllipsize(TextUtils.TruncateAt.END);
                                    noticeHolder.ivArrow.setVisibility(View.VISIBLE);
                                } else {
                                    noticeHolder.ivArrow.setVisibility(View.GONE);
                                }
                                noticeMeasured = true;
                                MyApplication.getBus().post(new NoticeMeasuredEvent());
                            }
                        });
                    } else {
                        // Later binds clamp at once and leave ivArrow as it already is on this
                        // holder.
                        noticeHolder.tvNotice.setMaxLines(2);
                        noticeHolder.tvNotice.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    // tips must contain {cost} and {days}; otherwise substring gets -1 and throws.
                    // The days prefix is taken after cost is substituted so offsets match the
                    // final text, which holds when {cost} comes first. Example: "Pay {cost} for
                    // {days} days", cost 5, days 3 gives "Pay 5 for 3 days" with red spans on 4..5
                    // and 10..11.
                    String tipsPrefix = tips.substring(0, tips.indexOf("{cost}"));
                    tips = tips.replace("{cost}", cost);
                    String tipsPrefixDays = tips.substring(0, tips.indexOf("{days}"));
                    tips = tips.replace("{days}", days);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(tips);
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e84453)), tipsPrefix.length(), tipsPrefix.length() + cost.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e84453)), tipsPrefixDays.length(), tipsPrefixDays.length() + days.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    noticeHolder.tvRemind.setText(ssb);
                    // The full notice screen opens only when the arrow is visible, meaning the
                    // text was cut; fast repeated taps are ignored.
                    noticeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityRouter.isFastClick()) {
                                return;
                            }
                            if (noticeHolder.ivArrow.getVisibility() == View.VISIBLE) {
                                Intent intent = new Intent(context, ClassifyPublishNoticeActivity.class);
                                intent.putExtra("NOTICE_CONTENT", notice);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            } else if (holder instanceof TagViewHolder) { // tag
                final TagViewHolder tagHolder = (TagViewHolder) holder;
                // Type 1 adds the grey placeholder to the title; the movement method is needed for
                // the help icon's ClickableSpan to receive taps.
                SpannableStringBuilder ssb = buildTitle(entity, 1);
                tagHolder.tv_title.setText(ssb);
                tagHolder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());
                tagHolder.ftl_tag.setSelectType(FlowTagLayout.SelectType.MULTI);
                bindDivider(entity, tagHolder.v_divide);
                // max_choice caps the number of selected labels when present; a non-numeric value
                // throws and ends this row's binding through the outer catch.
                if (!StringUtils.isEmpty(entity.getMax_choice())) {
                    tagHolder.ftl_tag.setMaxSelect(Integer.valueOf(entity.getMax_choice()));
                }
                // Each toggle restyles the label with the skin's selected drawable and main
                // colour, or the grey unselected look, then stores the whole selection as a JSON
                // string array such as ["A","B"].
                tagHolder.ftl_tag.setOnLabelSelectChangeListener(new FlowTagLayout.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView tv, Object object, boolean isSelect, int position) {
                        List<String> selectLabelDatas = tagHolder.ftl_tag.getSelectLabelDatas();
                        if (isSelect) {
                            tv.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.bg_classify_tag_selected));
                            tv.setTextColor(ConfigHelper.getColorMainInt(context));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_classify_tag_unselected);
                            tv.setTextColor(context.getResources().getColor(R.color.color_bbbbbb));
                        }
                        String tagChice = JSON.toJSONString(selectLabelDatas);
                        applyValue(entity, tagChice);
                    }
                });
                // Earlier selections are restored by mapping each stored string back to its index
                // in choices.
                List<Integer> selects = new ArrayList<>();
                if (entity.getChoices() != null && entity.getChoices().size() > 0) {
                    String value = entity.getValue();
                    tagHolder.ftl_tag.setLabels(entity.getChoices());
                    if (!StringUtils.isEmpty(value)) {
                        List<String> checkedList = JSON.parseArray(value, String.class);
                        if (checkedList != null && checkedList.size() > 0) {
                            String checkString = "";
                            for (int i = 0; i < checkedList.size(); i++) {
                                checkString = checkedList.get(i);
                                selects.add(entity.getChoices().indexOf(checkString));
                            }
                        }
                    }
                    if (selects.size() > 0) {
                        tagHolder.ftl_tag.setSelects(selects);
                    }
                }
                // When the selected count already equals the cap and the tapped label is not one
                // of them, a toast reports the limit, for example 最多选择3个 for a cap of 3.
                tagHolder.ftl_tag.setOnLabelClickListener(new FlowTagLayout.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView tv, Object object, int position) {
                        String cla = (String) object;
                        if (tagHolder.ftl_tag.getMaxSelect() == tagHolder.ftl_tag.getSelectLabelDatas().size()) {
                            if (!tagHolder.ftl_tag.getSelectLabelDatas().contains(cla)) {
                                String toastString = "最多选择" + tagHolder.ftl_tag.getMaxSelect() + "个";
                                Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                // With no selection the value becomes an empty JSON array, so the field never
                // keeps a stale selection.
                if (tagHolder.ftl_tag.getSelectLabels().size() == 0) {
                    applyValue(entity, JSON.toJSONString(new ArrayList<String>()));
                }
            } else if (holder instanceof SingleInputViewHolder) {  // input
                final SingleInputViewHolder inputHolder = (SingleInputViewHolder) holder;
                // The holder is not recycled, so this EditText is not handed to another field's
                // row while it holds this row's text and watcher.
                inputHolder.setIsRecyclable(false);
                int type = inputHolder.type;
                inputHolder.iv_local.setVisibility(View.GONE);
                String finalValue = null;
                // Number rows accept digits with a decimal point, mobile rows digits only with a
                // Done action, text and address rows plain text.
                if (type == VIEW_TYPE_NUMBER) {
                    inputHolder.et_single_input.setText(entity.getValue());
                    inputHolder.et_single_input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (type == VIEW_TYPE_INPUT) {
                    inputHolder.et_single_input.setText(entity.getValue());
                    inputHolder.et_single_input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (type == VIEW_TYPE_MOBILE) {
                    inputHolder.et_single_input.setText(entity.getValue());
                    inputHolder.et_single_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputHolder.et_single_input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    // A stored mobile value wins; if it is empty the number in the bean's params
                    // is used, and with no params nothing is filled.
                    if (!StringUtils.isEmpty(entity.getValue())) {
                        bindCountryCode(inputHolder.tv_country_code, inputHolder.et_single_input, entity.getValue());
                    } else {
                        if (bean != null && bean.getParams() != null) {
                            bindCountryCode(inputHolder.tv_country_code, inputHolder.et_single_input, bean.getParams().getMobile()); // 绑定手机号的前缀
                        }
                    }
                    // The host is told the adapter position so it can pass it back to
                    // setCountryCode, which rebinds this row with the new prefix.
                    inputHolder.tv_country_code.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onCountryCode(position);
                            }
                        }
                    });
                    // finalValue starts as the visible prefix; the number is appended further
                    // down, giving for example "+1 5550100", the same prefix-space-number form
                    // bindCountryCode splits. A hidden prefix leaves only the number.
                    if (inputHolder.tv_country_code.getVisibility() == View.VISIBLE) {
                        finalValue = inputHolder.tv_country_code.getText().toString(); //手机前缀
                    } else {
                        finalValue = "";
                    }
                } else if (type == VIEW_TYPE_ADDRESS) {
                    // Address values are AddressEntity JSON; only its address text is shown, and
                    // an empty or absent value leaves the box as it was.
                    AddressEntity addressEntity = JSON.parseObject(entity.getValue(), AddressEntity.class);
                    if (addressEntity != null) {
                        inputHolder.et_single_input.setText(addressEntity.getAddress());
                    }

                    inputHolder.iv_local.setVisibility(View.VISIBLE);
                    inputHolder.et_single_input.setInputType(InputType.TYPE_CLASS_TEXT);
                    // The location button reports this adapter position; the picked address
                    // returns through setPendingAddress.
                    inputHolder.iv_local.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onSelectAddress(position);
                            }
                        }
                    });
                }
                // INVISIBLE rather than GONE keeps the marker's space so titles of required and
                // optional rows stay aligned.
                if ("1".equals(entity.getRequire())) { // 必填项
                    inputHolder.tv_must.setVisibility(View.VISIBLE);
                } else {
                    inputHolder.tv_must.setVisibility(View.INVISIBLE);
                }
                bindDivider(entity, inputHolder.divide);
                String finalTitle = entity.getName();
                // Titles of up to four characters go to the ScatterAlignTextView, longer ones to
                // the plain TextView; only one of the two is visible.
                if (finalTitle.length() > 4) {
                    inputHolder.tv_single_input.setVisibility(View.VISIBLE);
                    inputHolder.satv_single_input.setVisibility(View.GONE);
                    inputHolder.tv_single_input.setText(finalTitle);
                } else {
                    inputHolder.tv_single_input.setVisibility(View.GONE);
                    inputHolder.satv_single_input.setVisibility(View.VISIBLE);
                    inputHolder.satv_single_input.setAlingText(finalTitle);
                }
                if (StringUtils.isEmpty(entity.getUnit())) {
                    inputHolder.tv_unit.setVisibility(View.GONE);
                } else {
                    inputHolder.tv_unit.setVisibility(View.VISIBLE);
                    inputHolder.tv_unit.setText(entity.getUnit());
                }
                if (StringUtils.isEmpty(entity.getHint())) {
                    inputHolder.iv_help_ps.setVisibility(View.GONE);
                } else {
                    inputHolder.iv_help_ps.setVisibility(View.VISIBLE);
                    inputHolder.iv_help_ps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTipDialog(entity.getHint());
                        }
                    });
                }
                inputHolder.et_single_input.setHint(entity.getPlaceholder());
                // A missing max_length stays 0, which bindInputLimit treats as no limit; a
                // non-numeric value throws into the outer catch.
                int maxLength = 0;
                if (!StringUtils.isEmpty(entity.getMax_length())) {
                    maxLength = Integer.valueOf(entity.getMax_length());
                }
                // The watcher attached here also fires for the pending-address setText below; the
                // applyValue at the end of this branch then overwrites what it wrote.
                bindInputLimit(inputHolder.et_single_input, maxLength, entity, 0);
                if (type == VIEW_TYPE_MOBILE) {
                    if (StringUtils.isEmpty(finalValue)) {
                        finalValue = inputHolder.et_single_input.getText().toString();
                    } else {
                        finalValue = finalValue + " " + inputHolder.et_single_input.getText().toString();
                    }
                } else if (type == VIEW_TYPE_ADDRESS) {
                    // The watcher only copies the new text into the old JSON, so the full picked
                    // entity, coordinates included, is stored explicitly; clearing pendingAddress
                    // makes later binds use the stored value.
                    if (pendingAddress != null) {
                        inputHolder.et_single_input.setText(pendingAddress.getAddress());
                        finalValue = JSON.toJSONString(pendingAddress);
                        pendingAddress = null;
                    } else {
                        finalValue = entity.getValue();
                    }
                } else {
                    finalValue = inputHolder.et_single_input.getText().toString();
                }
                // Writes the assembled value: prefix and number for mobile rows, address JSON for
                // address rows, the box text for the rest.
                applyValue(entity, finalValue);
            } else if (holder instanceof PublishViewHolder) {
                ((PublishViewHolder) holder).btnPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ActivityRouter.isFastClick()) {
                            return;
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onPublish();
                        }
                    }
                });
            } else if (holder instanceof StickyViewHolder) { // sticky
                StickyViewHolder stickyHolder = (StickyViewHolder) holder;
                // bean is set by setPublishData, which is also what adds this row. The row is
                // shown only when allow_top is 1; with no params its visibility is left unchanged.
                ClassifyPublishBean.ParamsBean params = bean.getParams();
                if (params != null) {
                    if (params.getAllow_top() == 1) {
                        stickyHolder.rl_sticky.setVisibility(View.VISIBLE);
                    } else {
                        stickyHolder.rl_sticky.setVisibility(View.GONE);
                    }
                }
                stickyHolder.rl_sticky.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ActivityRouter.isFastClick()) {
                            return;
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onSticky(position);
                        }
                    }
                });
                if (StringUtils.isEmpty(stickyText)) {
                    stickyHolder.tv_content.setText("不置顶");
                    stickyHolder.tv_content.setTextColor(context.getResources().getColor(R.color.color_222222));
                } else {
                    stickyHolder.tv_content.setText(stickyText);
                    stickyHolder.tv_content.setTextColor(context.getResources().getColor(R.color.color_ff6633));
                }
                if (StringUtils.isEmpty(payText)) {
                    stickyHolder.tv_pay_content.setText("0.00元");
                } else {
                    stickyHolder.tv_pay_content.setText(payText);
                }
            } else if (holder instanceof MultiInputViewHolder) {  // multi input
                final MultiInputViewHolder multiHolder = (MultiInputViewHolder) holder;
                // Multi-line input is also kept out of recycling, for the same reason as the
                // single-line rows.
                multiHolder.setIsRecyclable(false);
                SpannableStringBuilder ssb = buildTitle(entity, 2);
                multiHolder.tvMulInput.setText(ssb);
                multiHolder.tvMulInput.setMovementMethod(LinkMovementMethod.getInstance());
                multiHolder.etMulInput.setHint(entity.getPlaceholder());
                bindDivider(entity, multiHolder.vDivide);
                multiHolder.etMulInput.setHint(entity.getPlaceholder());
                int maxLength = 0;
                if (!StringUtils.isEmpty(entity.getMax_length())) {
                    maxLength = Integer.valueOf(entity.getMax_length());
                }
                // Text is restored before bindInputLimit attaches the watcher, so restoring does
                // not trigger a write; the applyValue call then stores the text explicitly.
                multiHolder.etMulInput.setText(entity.getValue());

                bindInputLimit(multiHolder.etMulInput, maxLength, entity, 0);
                applyValue(entity, multiHolder.etMulInput.getText().toString());

                // While the box has text, is focusable and spans five or more lines, a touch down
                // asks the parent list not to intercept, so the box scrolls its own text;
                // otherwise, and on touch up, the list scrolls. Returning false leaves normal
                // EditText handling intact.
                multiHolder.etMulInput.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                            // 通知parent不要拦截子View的Touch事件的事件(设置父节点不能拦截touch事件)
                            // 即：解决textview在 scrollview中滑动冲突
                            if (!StringUtils.isEmpty(multiHolder.etMulInput.getText().toString()) && multiHolder.etMulInput.isFocusable()) {
                                if (multiHolder.etMulInput.getLineCount() >= 5) {
                                    v.getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                });
            } else if (holder instanceof RangeViewHolder) {  // range
                RangeViewHolder rangeHolder = (RangeViewHolder) holder;
                // Old watchers are removed before text is restored, so the setText calls below do
                // not write through watchers bound to an earlier field.
                detachWatcher(rangeHolder.et_start);
                detachWatcher(rangeHolder.et_end);
                if (!StringUtils.isEmpty(entity.getValue())) {
                    // Stored as RangeEntity JSON; min fills the start box and max the end box.
                    RangeEntity rangeEntity = JSON.parseObject(entity.getValue(), RangeEntity.class);
                    rangeHolder.et_start.setText(rangeEntity.getMin());
                    rangeHolder.et_end.setText(rangeEntity.getMax());
                } else {
                    rangeHolder.et_start.setText("");
                    rangeHolder.et_end.setText("");
                }
                if ("1".equals(entity.getRequire())) { // 必填项
                    rangeHolder.tv_must.setVisibility(View.VISIBLE);
                } else {
                    rangeHolder.tv_must.setVisibility(View.INVISIBLE);
                }
                if (StringUtils.isEmpty(entity.getHint())) {
                    // Both range markers use INVISIBLE so the row layout keeps its width whether
                    // or not a hint exists.
                    rangeHolder.iv_help_ps.setVisibility(View.INVISIBLE);
                } else {
                    rangeHolder.iv_help_ps.setVisibility(View.VISIBLE);
                    rangeHolder.iv_help_ps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityRouter.isFastClick()) {
                                return;
                            }
                            showTipDialog(entity.getHint());
                        }
                    });
                }
                bindDivider(entity, rangeHolder.divide);
                String finalTitle = entity.getName();
                if (finalTitle.length() > 4) {
                    rangeHolder.satv_range_input.setVisibility(View.GONE);
                    rangeHolder.tv_range_input.setVisibility(View.VISIBLE);
                    rangeHolder.tv_range_input.setText(finalTitle);
                } else {
                    rangeHolder.satv_range_input.setVisibility(View.VISIBLE);
                    rangeHolder.tv_range_input.setVisibility(View.GONE);
                    rangeHolder.satv_range_input.setAlingText(finalTitle);

                }
                rangeHolder.et_start.setHint(entity.getPlaceholder());
                rangeHolder.et_end.setHint(entity.getPlaceholder());
                if (!StringUtils.isEmpty(entity.getUnit())) {
                    rangeHolder.tv_unit.setVisibility(View.VISIBLE);
                    rangeHolder.tv_unit.setText(entity.getUnit());
                } else {
                    rangeHolder.tv_unit.setVisibility(View.INVISIBLE);
                }
                int maxLength = 0;
                if (!StringUtils.isEmpty(entity.getMax_length())) {
                    maxLength = Integer.valueOf(entity.getMax_length());
                }
                // The start box writes with type 1 into minValue and the end box with type 2 into
                // maxValue; applyValue merges both into one RangeEntity JSON, e.g. 10 and 20 give
                // min 10 and max 20, and two empty boxes give an empty value.
                bindInputLimit(rangeHolder.et_start, maxLength, entity, 1);
                applyValue(entity, rangeHolder.et_start.getText().toString(), null, 1);

                bindInputLimit(rangeHolder.et_end, maxLength, entity, 2);
                applyValue(entity, rangeHolder.et_end.getText().toString(), 2);
            } else if (holder instanceof DateViewHolder) {
                final DateViewHolder dateHolder = (DateViewHolder) holder;
                if ("1".equals(entity.getRequire())) { // 必填项
                    dateHolder.tv_must.setVisibility(View.VISIBLE);
                } else {
                    dateHolder.tv_must.setVisibility(View.INVISIBLE);
                }
                if (StringUtils.isEmpty(entity.getHint())) {
                    dateHolder.iv_help_ps.setVisibility(View.GONE);
                } else {
                    dateHolder.iv_help_ps.setVisibility(View.VISIBLE);
                    dateHolder.iv_help_ps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityRouter.isFastClick()) {
                                return;
                            }
                            showTipDialog(entity.getHint());
                        }
                    });
                }
                String finalTitle = entity.getName();
                if (finalTitle.length() > 4) {
                    dateHolder.satv_single_select.setVisibility(View.GONE);
                    dateHolder.tv_single_select.setVisibility(View.VISIBLE);
                    dateHolder.tv_single_select.setText(finalTitle);
                } else {
                    dateHolder.satv_single_select.setVisibility(View.VISIBLE);
                    dateHolder.tv_single_select.setVisibility(View.GONE);
                    dateHolder.satv_single_select.setAlingText(finalTitle);
                }
                dateHolder.tv_content.setHint(entity.getPlaceholder());
                String finalValue = "";
                // A picked time applies only to its own row and is converted to the stored format
                // with parseDate; other rows display their stored value formatted as yyyy/MM/dd
                // HH:mm. Storing it in the entity keeps the row's value after pickedTimePosition
                // moves to another row.
                if (!StringUtils.isEmpty(pickedTime) && position == pickedTimePosition) {
                    dateHolder.tv_content.setText(pickedTime);
                    finalValue = DateFormatUtils.parseDate(pickedTime, "yyyy/MM/dd HH:mm");
                } else {
                    if (!StringUtils.isEmpty(entity.getValue())) {
                        dateHolder.tv_content.setText(DateFormatUtils.formatDate(entity.getValue(), "yyyy/MM/dd HH:mm"));
                        finalValue = entity.getValue();
                    }
                }
                applyValue(entity, finalValue);
                // Passes the adapter position and current value so the host can open the picker
                // and return the result through setTimePicked.
                dateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityRouter.isFastClick()) {
                            return;
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onTimeSelect(position, entity.getValue());
                        }
                    }
                });
            } else if (holder instanceof ChoiceViewHolder) {
                final ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
                final int type = choiceHolder.type;
                if ("1".equals(entity.getRequire())) { // 必填项
                    choiceHolder.tv_must.setVisibility(View.VISIBLE);
                } else {
                    choiceHolder.tv_must.setVisibility(View.INVISIBLE);
                }
                if (StringUtils.isEmpty(entity.getHint())) {
                    choiceHolder.iv_help_ps.setVisibility(View.GONE);
                } else {
                    choiceHolder.iv_help_ps.setVisibility(View.VISIBLE);
                    choiceHolder.iv_help_ps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityRouter.isFastClick()) {
                                return;
                            }
                            showTipDialog(entity.getHint());
                        }
                    });
                }
                String finalTitle = entity.getName();
                if (finalTitle.length() > 4) {
                    choiceHolder.satv_single_select.setVisibility(View.GONE);
                    choiceHolder.tv_single_select.setVisibility(View.VISIBLE);
                    choiceHolder.tv_single_select.setText(finalTitle);
                } else {
                    choiceHolder.satv_single_select.setVisibility(View.VISIBLE);
                    choiceHolder.tv_single_select.setVisibility(View.GONE);
                    choiceHolder.satv_single_select.setAlingText(finalTitle);
                }
                // A selection from setSelectedChoices, keyed by adapter position, takes precedence
                // over the stored value.
                ArrayList<String> selectedList = selectedChoices.get(position);
                String values = StringUtils.isEmpty(entity.getValue()) ? "" : entity.getValue();
                String finalValue = "";
                // Without one, the stored value is read as a JSON string array; a value that does
                // not parse is kept whole as the field's value and display text.
                if (selectedList == null) { // 旧数据
                    try {
                        selectedList = (ArrayList<String>) JSON.parseArray(values, String.class);
                    } catch (Exception e) {
                        finalValue = values;
                    }
                }
                if (selectedList != null && selectedList.size() > 0) {
                    // A single choice stores its first item as a plain string, a multi choice
                    // stores the JSON array.
                    if (type == VIEW_TYPE_SINGLE) {
                        finalValue = selectedList.get(0);
                    } else {
                        finalValue = JSON.toJSONString(selectedList);
                    }
                    String content = "";
                    // Items are joined with a full-width comma for display, e.g. ["A","B"] shows
                    // A，B.
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (i == selectedList.size() - 1) {
                            content += selectedList.get(i);
                        } else {
                            content = content + selectedList.get(i) + "，";
                        }
                    }
                    values = content;
                }
                choiceHolder.tv_content.setText(values);
                choiceHolder.tv_content.setHint(entity.getPlaceholder());
                applyValue(entity, finalValue);
                choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the selection to hand to the picker: the cached selection if any,
                        // otherwise the stored value as a JSON array, or as a one-item list when
                        // it does not parse.
                        ArrayList<String> selectedList = new ArrayList<>();
                        if (selectedChoices.get(position) == null && !StringUtils.isEmpty(entity.getValue())) {
                            try {
                                selectedList = (ArrayList<String>) JSON.parseArray(entity.getValue(), String.class);
                            } catch (Exception e) {
                                selectedList.clear();
                                selectedList.add(entity.getValue());
                            }
                        } else {
                            selectedList.clear();
                            if (selectedChoices.get(position) != null) {
                                selectedList.addAll(selectedChoices.get(position));
                            }
                        }

                        if (itemClickListener != null) {
                            // The result is expected back through setSelectedChoices with the same
                            // position.
                            itemClickListener.onSelect(entity.getName(), entity.getChoices(), selectedList, entity.getMax_choice(), position, choiceHolder.type);
                        }
                    }
                });
            } else if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                SpannableStringBuilder ssb = buildTitle(entity, 1);
                imageHolder.tv_title.setText(ssb);
                imageHolder.tv_title.setMovementMethod(LinkMovementMethod.getInstance());

                // The row's list is built once per adapter position: from the field's images, else
                // from its value parsed as photo JSON, else empty.
                if (centerPhotos.get(position) == null) {
                    if (entity.getImages() == null || entity.getImages().size() == 0) {
                        if (!StringUtils.isEmpty(entity.getValue())) {
                            List<ClassifyPhotoEntity> list = JSON.parseArray(entity.getValue(), ClassifyPhotoEntity.class);
                            if (list != null && list.size() > 0) {
                                centerPhotos.put(position, list);
                            } else {
                                centerPhotos.put(position, new ArrayList<ClassifyPhotoEntity>());
                            }
                        } else {
                            centerPhotos.put(position, new ArrayList<ClassifyPhotoEntity>());
                        }
                    } else {
                        try {
                            centerPhotos.put(position, entity.getImages());
                        } catch (Exception e) {
                            centerPhotos.put(position, new ArrayList<ClassifyPhotoEntity>());
                        }
                    }
                }
                // A missing max_choice stays 0; since the list is never empty at that check, the
                // add tile is then always appended.
                int maxChoice = 0;
                if (!StringUtils.isEmpty(entity.getMax_choice())) {
                    maxChoice = Integer.valueOf(entity.getMax_choice());
                }
                final List<ClassifyPhotoEntity> photos = centerPhotos.get(position);
                // An add tile is appended when the list is empty or holds fewer or more photos
                // than max_choice and does not already end with one; with max 9, three photos give
                // four tiles and nine photos give no add tile.
                if (photos.size() == 0) {
                    ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
                    photo.setUrl("add");
                    photos.add(photo);
                } else {
                    if (photos.size() != maxChoice) {
                        if (!"add".equals(photos.get(photos.size() - 1).getUrl())) {
                            ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
                            photo.setUrl("add");
                            photos.add(photo);
                        }
                    }
                }

                bindDivider(entity, imageHolder.v_divide);
                // Screen width is passed to ClassifyPhotosAdapter along with the list it edits in
                // place.
                int width = context.getResources().getDisplayMetrics().widthPixels;
                if (photos.size() == 0) {
                    ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
                    photo.setUrl("add");
                    photos.add(photo);
                }
                entity.setImages(photos);
                final ClassifyPhotosAdapter adapter = new ClassifyPhotosAdapter(R.layout.item_classify_photo, width, photos);
                // Vertical scrolling is disabled so the grid expands inside the outer list instead
                // of scrolling on its own.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                imageHolder.rv_add_photo.setLayoutManager(layoutManager);
                imageHolder.rv_add_photo.setAdapter(adapter);
                // After a drag the reordered list is saved under center_items through
                // PhotoOrderHelper.
                final ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setDragFinishListener(new MyItemTouchCallback.DragFinishListener() {
                    @Override
                    public void onFinishDrag() {
                        PhotoOrderHelper.get(context).put("center_items", (ArrayList<ClassifyPhotoEntity>) photos);
                    }
                }));
                touchHelper.attachToRecyclerView(imageHolder.rv_add_photo);
                // A drag start begins the ItemTouchHelper drag and vibrates for 70 ms.
                adapter.setOnDragStartListener(new ClassifyPhotosAdapter.OnDragStartListener() {
                    @Override
                    public void onDragStart(RecyclerView.ViewHolder viewHolder) {
                        if (!"add".equals(photos.get(photos.size() - 1))) {
                            touchHelper.startDrag(viewHolder);
                            VibrateUtils.vibrate(activity, 70);
                        }
                    }
                });
                // Tapping the add tile asks the host for more photos with the centre pick mode,
                // the row's max_choice and adapter position. Tapping a photo opens the viewer with
                // every real photo, using the tapped index as the start position.
                adapter.setOnItemClickListener(new ClassifyPhotosAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if ("add".equals(photos.get(pos).getUrl())) {
                            photoPickListener.onPhotoAction(PHOTO_PICK_CENTER, entity.getMax_choice(), position);
                        } else {
                            ArrayList<AttachesEntity> files = new ArrayList<>();
                            AttachesEntity entity = null;
                            for (int i = 0; i < photos.size(); i++) {
                                entity = new AttachesEntity();
                                ClassifyPhotoEntity rect = photos.get(i);
                                if (!"add".equals(rect.getUrl())) {
                                    entity.setWidth(rect.getWidth());
                                    entity.setHeight(rect.getHeight());
                                    entity.setUrl(rect.getUrl());
                                    entity.setBig_url(rect.getUrl());
                                    files.add(entity);
                                }
                            }
                            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                            intent.putExtra("photo_list", files);
                            intent.putExtra("position", pos);
                            intent.putExtra("view_avator", true);
                            context.startActivity(intent);
                        }
                    }
                });

                // Stores the photos without add tiles as the field's images.
                applyPhotos(entity, photos);


                // When the grid adapter reports changes, the field's images are updated and this
                // row is rebound, which re-runs the add-tile logic above.
                adapter.setOnImagesChangedListener(new ClassifyPhotosAdapter.OnImagesChangedListener() {
                    @Override
                    public void onImagesChanged() {
                        entity.setImages(photos);
                        notifyItemChanged(position);
                    }
                });
            } else if (holder instanceof ImageTopViewHolder) {
                final ImageTopViewHolder imageHolder = (ImageTopViewHolder) holder;
                // The top photo list is seeded from the stored value only while it is still empty,
                // adding an add tile when fewer than max_choice photos were stored.
                if (!StringUtils.isEmpty(entity.getValue())) {
                    List<ClassifyPhotoEntity> topPhotos = JSON.parseArray(entity.getValue(), ClassifyPhotoEntity.class);
                    if (this.topPhotos.size() == 0) {
                        this.topPhotos.addAll(topPhotos);
                        int maxChoice = 0;
                        if (!StringUtils.isEmpty(entity.getMax_choice())) {
                            maxChoice = Integer.valueOf(entity.getMax_choice());
                        }
                        if (this.topPhotos.size() < maxChoice) {
                            ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
                            photo.setUrl("add");
                            this.topPhotos.add(photo);
                        }
                    }
                }
                // A list holding only the add tile counts as empty, so the row falls to the empty
                // placeholder below.
                if (topPhotos.size() == 1) {
                    if ("add".equals(topPhotos.get(0).getUrl())) {
                        topPhotos.clear();
                    }
                }
                // The grid shows when there are top photos or the field already has images; in the
                // second case the images are copied in and an add tile appended.
                if (topPhotos.size() > 0 || (entity.getImages() != null && entity.getImages().size() > 0)) {
                    if (topPhotos.size() > 0) {
                        if ("add".equals(topPhotos.get(0).getUrl())) {
                            topPhotos.clear();
                        }
                        entity.setImages(topPhotos);
                    } else {
                        topPhotos.addAll(entity.getImages());
                        ClassifyPhotoEntity photo = new ClassifyPhotoEntity();
                        photo.setUrl("add");
                        topPhotos.add(photo);
                    }
                    imageHolder.llAdd.setVisibility(View.GONE);
                    imageHolder.flContent.setVisibility(View.VISIBLE);
                    int width = context.getResources().getDisplayMetrics().widthPixels;
                    final ClassifyPhotosAdapter adapter = new ClassifyPhotosAdapter(R.layout.item_classify_photo, width, topPhotos);
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    imageHolder.rvContent.setLayoutManager(layoutManager);
                    imageHolder.rvContent.setAdapter(adapter);

                    FrameLayout.LayoutParams para;
                    para = (FrameLayout.LayoutParams) imageHolder.tvCover.getLayoutParams();
                    // The label is sized to one grid cell: (screen width minus 75 dp) divided by
                    // 4, plus 3 px, and pushed down by about one cell height. On a 1080 px screen
                    // at density 3 this gives width (1080-225)/4+3 = 216 and top margin 216-9+2 =
                    // 209.
                    para.width = ((width - ActivityRouter.dp2px(context, 75)) / 4) + 3;
                    para.topMargin = para.width - ActivityRouter.dp2px(context, 3) + 2;

                    // After a drag the reordered list is saved under top_items.
                    final ItemTouchHelper touchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setDragFinishListener(new MyItemTouchCallback.DragFinishListener() {
                        @Override
                        public void onFinishDrag() {
                            PhotoOrderHelper.get(context).put("top_items", (ArrayList<ClassifyPhotoEntity>) topPhotos);
                        }
                    }));
                    touchHelper.attachToRecyclerView(imageHolder.rvContent);
                    adapter.setOnDragStartListener(new ClassifyPhotosAdapter.OnDragStartListener() {
                        @Override
                        public void onDragStart(RecyclerView.ViewHolder viewHolder) {
                            if (topPhotos.size() > 0) {
                                if (!"add".equals(topPhotos.get(topPhotos.size() - 1))) {
                                    touchHelper.startDrag(viewHolder);
                                    VibrateUtils.vibrate(activity, 70);
                                }
                            }

                        }
                    });
                    // The add tile uses the top exchange pick mode; a photo tap opens the viewer
                    // at the tapped index. Errors here, such as a position outside the list, are
                    // printed and ignored.
                    adapter.setOnItemClickListener(new ClassifyPhotosAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            try {
                                ClassifyPhotoEntity url = topPhotos.get(pos);
                                if ("add".equals(url.getUrl())) {
                                    photoPickListener.onPhotoAction(PHOTO_PICK_TOP_EXCHANGE, entity.getMax_choice(), position);
                                } else {
                                    ArrayList<AttachesEntity> files = new ArrayList<>();
                                    AttachesEntity entity = null;
                                    for (int i = 0; i < topPhotos.size(); i++) {
                                        entity = new AttachesEntity();
                                        ClassifyPhotoEntity rect = topPhotos.get(i);
                                        if (!"add".equals(rect.getUrl())) {
                                            entity.setWidth(rect.getWidth());
                                            entity.setHeight(rect.getHeight());
                                            entity.setUrl(rect.getUrl());
                                            entity.setBig_url(rect.getUrl());
                                            files.add(entity);
                                        }
                                    }
                                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                                    intent.putExtra("photo_list", files);
                                    intent.putExtra("position", pos);
                                    intent.putExtra("view_avator", true);
                                    context.startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    applyPhotos(entity, topPhotos);

                    adapter.setOnImagesChangedListener(new ClassifyPhotosAdapter.OnImagesChangedListener() {
                        @Override
                        public void onImagesChanged() {
                            entity.setImages(topPhotos);
                            notifyItemChanged(position);
                        }
                    });
                } else {
                    // Empty state: the placeholder is tinted with the main colour at 15 percent
                    // alpha, its button asks for photos in top pick mode, and the field's images
                    // are cleared.
                    imageHolder.llAdd.setVisibility(View.VISIBLE);
                    imageHolder.flContent.setVisibility(View.GONE);
                    imageHolder.llAdd.setFocusable(true);
                    imageHolder.llAdd.setFocusableInTouchMode(true);
                    imageHolder.llAdd.setBackgroundColor(ColorHelper.withAlpha(ConfigHelper.getColorMainInt(context), 0.15f));
                    imageHolder.llAddPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityRouter.isFastClick()) {
                                return;
                            }
                            photoPickListener.onPhotoAction(PHOTO_PICK_TOP, entity.getMax_choice(), position);
                        }
                    });
                    applyPhotos(entity, new ArrayList<ClassifyPhotoEntity>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pick modes passed to PhotoPickListener: the top row's first pick, picks from the top row's
     * add tile, and picks for an image row further down.
     */
    public static final int PHOTO_PICK_TOP = 0;
    public static final int PHOTO_PICK_TOP_EXCHANGE = 1;
    public static final int PHOTO_PICK_CENTER = 2;

    public interface PhotoPickListener {
        void onPhotoAction(int type, String maxChoice, int position);
    }

    /**
     * Shows the hint in the shared dialog with 知道了 as the confirm text; the content view is made
     * non-clickable and the confirm button only dismisses.
     */
    public final void showTipDialog(String hint) {
        if (tipDialog != null) {
            tipDialog.setContent(hint, "知道了");
            tipDialog.show();

            tipDialog.getContentView().setClickable(false);
            tipDialog.getContentView().setEnabled(false);

            tipDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
        }
    }

    // 绑定国家码
    public final void bindCountryCode(TextView tvCountryCode, final EditText et_single_input, String values) {
        // Values are stored as "prefix number". Without a space, the whole value is treated as the
        // number, and with no value at all the number is left empty. A country code chosen by the
        // user overrides both the stored prefix and the default prefix.
        String[] numberValus = values == null ? new String[0] : values.split(" ");
        if (numberValus.length > 1) {
            tvCountryCode.setText(numberValus[0]);
            et_single_input.setText(numberValus[1]);
        } else {
            et_single_input.setText(values);
        }
        // The prefix is shown only when the base setting has open_national equal to 1; with no
        // setting or any other value it is hidden, and the mobile row then stores the number
        // without a prefix.
        BaseSettingDataEntity config = BaseSettingUtils.getInstance().getBaseSetting();
        if (config != null) {
            if (config.getOpen_national() == 1) {
                tvCountryCode.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(tvCountryCode.getText().toString())) {
                    tvCountryCode.setText(config.getDefault_national_prefix());
                }
                if (!StringUtils.isEmpty(countryCode)) {
                    tvCountryCode.setText(countryCode);
                }
            } else {
                tvCountryCode.setVisibility(View.GONE);
            }
        } else {
            tvCountryCode.setVisibility(View.GONE);
        }

    }

    /**
     * line_bottom 2 gives a 10 px spacer, 1 a 1 px line, anything else hides the divider. The
     * height is set on the view's existing RelativeLayout params, so the view must sit in a
     * RelativeLayout.
     */
    public final void bindDivider(FieldsInfoEntity entity, View divide) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divide.getLayoutParams();
        if (entity.getLine_bottom() == 2) {// 显示粗间距
            divide.setVisibility(View.VISIBLE);
            params.height = 10;

        } else if (entity.getLine_bottom() == 1) {// 显示细间距
            divide.setVisibility(View.VISIBLE);
            params.height = 1;
        } else {
            divide.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the watcher that bindInputLimit left in the view's tag.
     */
    private void detachWatcher(EditText editText) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
    }

    /**
     * @param type 0 单个输入框 1 区间起始 2 区间结束
     */
    public final void bindInputLimit(final EditText editText, final int maxLength, final FieldsInfoEntity fieldsInfoEntity, final int type) {
        // The watcher is kept in the view's tag so the next bind of this EditText can remove it
        // first; without that, each rebind would add another watcher writing into older fields.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = editText.getText();
                int len = editable.length();
                // Over-long text is cut to maxLength and the cursor is clamped into it, e.g.
                // pasting 7 characters into a 5 limit leaves 5 with the cursor at 5. The setText
                // re-enters this watcher, which then finds the text within the limit and stores
                // it.
                if (maxLength > 0 && len > maxLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLength);
                    editText.setText(newStr);
                    editable = editText.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                    // Range fields report the limit in digits (位数), other fields in characters
                    // (个字).
                    if ("number_area".equals(fieldsInfoEntity.getType())) {
                        String toastString = "最多输入" + maxLength + "位数";
                        Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
                    } else {
                        String toastString = "最多输入" + maxLength + "个字";
                        Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
                    }
                }
                // Address fields keep their value as AddressEntity JSON: typing replaces only the
                // address text, and clearing it resets longitude and latitude to 0; a new entity
                // starts with both at 0.
                if ("address".equals(fieldsInfoEntity.getType())) {
                    if (!StringUtils.isEmpty(fieldsInfoEntity.getValue())) {
                        AddressEntity addressEntity = JSON.parseObject(fieldsInfoEntity.getValue(), AddressEntity.class);
                        addressEntity.setAddress(editable.toString());
                        if (StringUtils.isEmpty(editable.toString())) {
                            addressEntity.setLongitude(0);
                            addressEntity.setLatitude(0);
                        }
                        String fText = JSON.toJSONString(addressEntity);
                        applyValue(fieldsInfoEntity, fText, type);
                    } else {
                        AddressEntity addressEntity = new AddressEntity();
                        addressEntity.setAddress(editable.toString());
                        addressEntity.setLatitude(0);
                        addressEntity.setLongitude(0);
                        String fText = JSON.toJSONString(addressEntity);
                        applyValue(fieldsInfoEntity, fText, type);
                    }
                } else {
                    // Other fields store the text as is; type routes range boxes to the min or max
                    // part.
                    applyValue(fieldsInfoEntity, editable.toString(), type);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
        // setFilters replaces any filters the EditText already had. The filter drops inserted text
        // that carries an UnderlineSpan by returning an empty string; returning null accepts the
        // input unchanged.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                try {
                    SpannableString ss = new SpannableString(charSequence);
                    Object[] obj = ss.getSpans(0, ss.length(), Object.class);
                    if (obj != null && obj.length > 0) {
                        for (Object ob : obj) {
                            if (ob instanceof UnderlineSpan) {

                                return "";

                            }
                        }
                    }
                } catch (Exception e) {

                }

                return null;
            }
        }});
    }

    public void setItemClickListener(OnClassifyItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }

    /**
     * Records the picked time for one adapter position and rebinds it; a later pick for another
     * row replaces both values.
     */
    public void setTimePicked(String pickedTime, int timePosition) {
        this.pickedTime = pickedTime;
        this.pickedTimePosition = timePosition;
        notifyItemChanged(timePosition);
    }

    /**
     * An existing list is refilled in place rather than replaced; either way the row is rebound to
     * show and store the new selection.
     */
    public void setSelectedChoices(ArrayList<String> selectedList, int position) {
        ArrayList<String> selecteds = selectedChoices.get(position);
        if (selecteds == null) {
            selectedChoices.put(position, selectedList);
        } else {
            selecteds.clear();
            selecteds.addAll(selectedList);
        }
        notifyItemChanged(position);
    }

    /**
     * Both texts apply to the single sticky row, which is rebound at the given position.
     */
    public void setStickyInfo(String stickyText, String payText, int positioin) {
        this.stickyText = stickyText;
        this.payText = payText;
        notifyItemChanged(positioin);
    }

    /**
     * The first call stores the given list itself. Later calls copy each photo into a new entity
     * and refill the cached list in place, so the grid adapter and drag callbacks holding that
     * list see the new photos.
     */
    public void setCenterPhotos(List<ClassifyPhotoEntity> photos, int position) {
        if (centerPhotos.get(position) == null) {
            centerPhotos.put(position, photos);
        } else {
            List<ClassifyPhotoEntity> array = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                ClassifyPhotoEntity newPhoto = new ClassifyPhotoEntity();
                ClassifyPhotoEntity photo = photos.get(i);
                newPhoto.setKey(photo.getKey());
                newPhoto.setTypeId(photo.getTypeId());
                newPhoto.setHeight(photo.getHeight());
                newPhoto.setWidth(photo.getWidth());
                newPhoto.setId(photo.getId());
                newPhoto.setSort(photo.getSort());
                newPhoto.setUrl(photo.getUrl());
                array.add(newPhoto);
            }
            centerPhotos.get(position).clear();
            centerPhotos.get(position).addAll(array);
        }
        notifyItemChanged(position);
    }

    /**
     * The code applies to mobile rows on their next bind; only the given position is rebound now.
     */
    public void setCountryCode(String countryCodeText, int position) {
        this.countryCode = countryCodeText;
        notifyItemChanged(position);
    }

    /**
     * The address is held until the row at this position binds and stores it.
     */
    public void setPendingAddress(AddressEntity addressEntity, int position) {
        this.pendingAddress = addressEntity;
        notifyItemChanged(position);
    }

    /**
     * Rebuilds fields from the bean; topPosition -1 appends the sticky row, and a publish row
     * always goes last. Caches keyed by adapter position are left as they are.
     */
    public void setPublishData(ClassifyPublishBean bean, String priceText, int topPosition) {
        this.payText = priceText;
        this.bean = bean;
        this.fields.clear();
        this.publishNotice = bean.getPublish_notice();
        if (bean.getFields_info() != null) {
            fields.addAll(bean.getFields_info());
        }
        if (topPosition == -1) {
            FieldsInfoEntity sticky = new FieldsInfoEntity();
            sticky.setType("sticky");
            fields.add(sticky);
        }
        FieldsInfoEntity publish = new FieldsInfoEntity();
        publish.setType("publish");
        fields.add(publish);
        // Each entity's index is its position in fields, which differs from the adapter position
        // by one when a notice is shown.
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setIndex(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the real form fields in order, leaving out the synthetic sticky and publish entries
     * added by setPublishData.
     */
    public List<FieldsInfoEntity> getInputFields() {
        List<FieldsInfoEntity> newFields = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            FieldsInfoEntity fieldsInfoEntity = fields.get(i);
            if (!"sticky".equals(fieldsInfoEntity.getType()) &&
                    !"publish".equals(fieldsInfoEntity.getType())) {
                newFields.add(fieldsInfoEntity);
            }
        }

        return newFields;
    }

    public void setPhotoPickListener(PhotoPickListener photoPickListener) {
        this.photoPickListener = photoPickListener;
    }

    /**
     * Meant for image fields; photos must be non-null for them, and the empty text is unused on
     * that path.
     */
    public final void applyPhotos(FieldsInfoEntity entity, List<ClassifyPhotoEntity> photos) {
        applyValue(entity, "", photos, 0);
    }

    public final void applyValue(FieldsInfoEntity entity, String fText) {
        applyValue(entity, fText, null, 0);
    }

    public final void applyValue(FieldsInfoEntity entity, String fText, int type) {
        applyValue(entity, fText, null, type);
    }

    /**
     * Range fields update the min or max part chosen by type (1 or 2) and rebuild the RangeEntity
     * JSON, clearing the value when both parts are empty. Image fields store the photos minus add
     * tiles as images and leave value alone. Every other type stores fText as the value.
     */
    public final void applyValue(FieldsInfoEntity entity, String fText, List<ClassifyPhotoEntity> photos, int type) {
        if ("number_area".equals(entity.getType())) {
            if (type == 1) {
                entity.setMinValue(fText);
            } else if (type == 2) {
                entity.setMaxValue(fText);
            }
            if (StringUtils.isEmpty(entity.getMinValue()) && StringUtils.isEmpty(entity.getMaxValue())) {
                entity.setValue("");
            } else {
                RangeEntity rangeEntity = new RangeEntity();
                rangeEntity.setMin(entity.getMinValue());
                rangeEntity.setMax(entity.getMaxValue());
                entity.setValue(JSON.toJSONString(rangeEntity));
            }
        } else if ("image".equals(entity.getType())) {// image
            List<ClassifyPhotoEntity> parentPhotos = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                if (!"add".equals(photos.get(i).getUrl())) {
                    parentPhotos.add(photos.get(i));
                }
            }
            entity.setImages(parentPhotos);
        } else {
            entity.setValue(fText);
        }

    }

    /**
     * position is the adapter position; it matters only for image fields.
     */
    public final int getViewTypeForField(int position, String type) {
        int result = VIEW_TYPE_IMAGE;
        switch (type) {
            case "input":
                result = VIEW_TYPE_INPUT;
                break;
            case "multi_input":
                result = VIEW_TYPE_MUTLI;
                break;
            case "number":
                result = VIEW_TYPE_NUMBER;
                break;
            case "mobile":
                result = VIEW_TYPE_MOBILE;
                break;
            case "number_area":
                result = VIEW_TYPE_RANGE;
                break;
            case "image":
                // The first field row holds the top image row: position 0 without a notice,
                // position 1 with one. Other image fields become ordinary image rows.
                if ((publishNotice == null && position == 0) || (publishNotice != null && position == 1)) { // 第一个为top image
                    result = VIEW_TYPE_IMAGE_TOP;
                } else {
                    result = VIEW_TYPE_IMAGE;
                }
                break;
            case "single_choice":
                result = VIEW_TYPE_SINGLE;
                break;
            case "multi_choice":
                result = VIEW_TYPE_MULTI;
                break;
            case "datetime":
                result = VIEW_TYPE_DATE;
                break;
            case "tag":
                result = VIEW_TYPE_TAG;
                break;
            case "publish":
                result = VIEW_TYPE_PUBLISH_BTN;
                break;
            case "sticky":
                result = VIEW_TYPE_STICKY;
                break;
            case "address":
                result = VIEW_TYPE_ADDRESS;
                break;
            // Unknown types take the base adapter's default, 0, which matches VIEW_TYPE_NOTICE.
            default:
                result = super.getItemViewType(position);
        }
        return result;
    }


    /**
     * Type 1 includes the grey placeholder, other types do not. Example: required field Price with
     * a hint and type 2 gives bold Price, a red 14 sp asterisk, then two spaces with the help icon
     * drawn over the last one.
     */
    public final SpannableStringBuilder buildTitle(final FieldsInfoEntity entity, int type) {
        String title = entity.getName() + " ";

        int length = title.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(title);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // Bold covers the name but not the trailing space.
        ssb.setSpan(boldSpan, 0, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if ("1".equals(entity.getRequire())) { // 必填项
            // For required fields the trailing space is replaced by the asterisk, so the asterisk
            // sits directly after the name.
            ssb.replace(length - 1, length, "");
            ssb.append("*");
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_error)), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(ActivityRouter.sp2px(context, 14)),ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        ssb.append("  ");
        // Because two spaces are appended first, placeHolder is never empty, so type 1 always gets
        // the grey placeholder segment.
        String placeHolder = (entity.getPlaceholder() + "  ");
        if (!StringUtils.isEmpty(placeHolder) && type == 1) {
            ssb.append(placeHolder);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_cccccc)), ssb.length() - placeHolder.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The last character, a space, is drawn as the help icon and made clickable to open the
        // hint dialog; the caller must set LinkMovementMethod for the tap to register.
        if (!StringUtils.isEmpty(entity.getHint())) {
            Drawable d = context.getResources().getDrawable(R.mipmap.icon_help_ps);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ssb.setSpan(new DrawableCenterSpan(d), ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (ActivityRouter.isFastClick()) {
                        return;
                    }
                    showTipDialog(entity.getHint());
                }
            }, ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }


}
