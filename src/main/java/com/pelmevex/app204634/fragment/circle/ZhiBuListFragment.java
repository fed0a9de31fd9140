/*
 * Shows a paged, searchable list of entries fetched from TribeService.getRank, and styles its
 * header from a skin module. init sets up an adapter whose rows load a cover and a name and open
 * the entry's link when tapped. It also wires up the search bar and starts the first load. Each
 * load sends the current keyword and the recycler view's current page, and the search box and
 * cancel button reset the page before they reload. A generation counter shared by all loads lets
 * only the newest request fill the list or show a failure.
 */
package com.pelmevex.app204634.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.ZhiBuEntity;
import com.pelmevex.app204634.entity.ZhiBuResponseEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.quadalio.qfimage.QfImage;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.apiservice.TribeService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class ZhiBuListFragment extends BaseHomeFragment {
    /**
     * The view fields below are filled by the constructor of ZhiBuListFragment_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    EditText editContactsName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Search text sent with every getRank request; it starts empty and cancel resets it to empty.
     */
    public String keyword = "";

    /**
     * Incremented by each loadList call. A callback whose captured value no longer matches belongs
     * to a newer request, so onSuc and onFail ignore it. Example: typing two letters starts loads
     * 1 and 2; if load 1 answers after load 2 has started, 1 != 2 and its list is dropped.
     */
    private int requestGeneration;

    /**
     * init reads this flag back to decide whether the back button shows. init unboxes it directly,
     * so the fragment must be built through this method.
     */
    public static ZhiBuListFragment newInstance(boolean fromMainActivity) {
        Bundle args = new Bundle();
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    @Override
    public void fastScrollToTop() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void init() {
        // Kept equal to the page size of 30 that loadList sends to getRank.
        recyclerView.setmPageSize(30);
        // Whichever callback of the first request runs dismisses this loading view.
        loadingView.showLoading(false);
        // The lambda passed as the second argument is the load-more hook. It ignores the page
        // values it receives, because loadList reads the page from the recycler view.
        recyclerView.setAdapter(new BaseQuickAdapter<ZhiBuEntity, BaseView>(R.layout.item_zhibu) {
            @Override
            public void convert(@NonNull final BaseView helper, final ZhiBuEntity item) {
                // Each row shows the entry's cover and name. A tap passes item.direct to
                // JumpUtils.routeUrlWithLogin with false.
                QfImage.INSTANCE.loadImage((ImageView) helper.getView(R.id.image), item.cover);

                helper.setText(R.id.tv_name, item.name);
                helper.itemView.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        JumpUtils.routeUrlWithLogin(ZhiBuListFragment.this.context,item.direct,false);
                    }
                });
            }

        }, (page, pageSize) -> reloadFromAdapter(page, pageSize));
        // Tapping the placeholder bar swaps it for the real search row; cancel swaps them back.
        rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is cleared before reload, so the next request carries no search
                // text.
                keyword = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                // start again from the first page
                recyclerView.resetPage();
                reload(ZhiBuListFragment.this);
            }
        });
        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                // Every edit reloads from the first page, so fast typing starts several requests;
                // the generation check in loadList keeps only the result of the last one.
                keyword = et.toString();
                recyclerView.resetPage();
                reload(ZhiBuListFragment.this);

            }
        });
        loadList();
        // The cast unboxes the argument, so newInstance must have set it or this line fails.
        final boolean isFromMain = (boolean) getArguments().get("fromMainActivity");
        if (isFromMain) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from the main screen, the button is hidden and a tap does nothing.
                // Otherwise a tap closes the host activity.
                if (!isFromMain) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Ignores its arguments: loadList always takes the page from recyclerView and uses a fixed
     * size of 30.
     */
    private void reloadFromAdapter(int page, int pageSize) {
        loadList();
    }

    public static void reload(ZhiBuListFragment fragment) {
        fragment.loadList();
    }

    /**
     * The new generation is captured before the call is queued, so each callback can tell whether
     * a newer load has started since.
     */
    public final void loadList() {
        final int generation = ++requestGeneration;
        RetrofitUtils.getInstance().create(TribeService.class).getRank(keyword, recyclerView.getmPage(), 30).enqueue(new QfCallback<BaseEntity<ZhiBuResponseEntity>>() {

            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> data) {
                // The loading view is dismissed before the staleness check, so even an outdated
                // response hides it.
                loadingView.dismissLoadingView();
                if (generation != requestGeneration) {
                    return;
                }
                if (data.getData() != null) {
                    // Only non-empty pages are appended; a null data object or an empty list
                    // leaves the rows unchanged.
                    if (data.getData().list.size() > 0) {
                        recyclerView.addPageData(data.getData().list);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> data, int ret) {
                // Any other return code only hides the loading view, and this path has no
                // generation check.
                loadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int ret) {
                loadingView.dismissLoadingView();
                if (generation != requestGeneration) {
                    return;
                }
                // A failure on page 1 replaces the content with the failed state. On later pages
                // only the load-more footer reports the failure, and rows already shown stay.
                if (recyclerView.getmPage() == 1) {
                    loadingView.showFailed(0);
                } else {
                    recyclerView.loadMoreFailed();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }


    @Override
    public void initSkin(Module module) {
        // fall back to the configured "tribe" module
        if (module == null) {
            ConfigProvider config = ConfigProvider.getInstance(getActivity());
            module = config.getModuleByType("tribe");
        }
        // If no module is given and none is configured, the tab bar and the backgrounds are left
        // as they are.
        if (module == null) {
            return;
        }
        mainTabBar.setConfig(module);
        // Blank colour entries are dropped first, so cls holds only usable colours. Each entry
        // that is kept must be a string that Color.parseColor accepts.
        String[] colors = module.getBar_color();
        List<String> colorStr = new ArrayList();
        for (int i = 0; i < colors.length; i++) {
            if (!TextUtils.isEmpty(colors[i])) {
                colorStr.add(colors[i]);
            }
        }
        int[] cls = new int[colorStr.size()];
        for (int i = 0; i < colorStr.size(); i++) {
            cls[i] = Color.parseColor(colorStr.get(i));
        }

        // Two or more colours give a left-to-right gradient, exactly one gives a solid fill, and
        // none falls back to the app's main colour. For example, entries {"#ff0000", "",
        // "#0000ff"} become a two-stop gradient. The tab bar and the root view share the same
        // drawable.
        if (cls.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, cls);
            mainTabBar.setBackground(gradientDrawable);
            rootView.setBackground(gradientDrawable);
        } else if (cls.length == 1) {
            ColorDrawable drawable = new ColorDrawable(cls[0]);
            mainTabBar.setBackground(drawable);
            rootView.setBackground(drawable);
        } else {
            ColorDrawable drawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
            mainTabBar.setBackground(drawable);
            rootView.setBackground(drawable);
        }


    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onFirstUserVisible() {
        LogUtils.d("dangzhibu=================onFirstUserVisible");

    }

    public void onEventMainThread(LoginEvent event) {
    }

    /**
     * Writes the fastjson JSONObject back to a JSON string and parses that string into clazz. If
     * data is not a JSONObject, the cast fails and null is returned.
     */
    public static <T> T parseJsonObject(Object data, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException e) {

        }
        return null;
    }

    @Override
    public void cleanCache() {

    }
}
