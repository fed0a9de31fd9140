/*
 * Lets the user pick a city for the weather screen from two places: cities stored in the local
 * database, shown with the located current city, and a live search box whose matches come from a
 * network query. init binds the views, builds both adapters, loads history and starts location,
 * then wires the input listeners, in that order because each step uses what the one before
 * created. Location results reach the UI through handler messages. Search replies are dropped
 * unless they still match the box's text. Picking a stored city opens WeatherDetailActivity and,
 * for a city other than the located one, saves it as the selection.
 */
package com.pelmevex.app204634.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import location.LocationCallback;
import location.LocationProviderFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.AlreadySearchCityAdapter;
import com.pelmevex.app204634.activity.adapter.SearchCityAdapter;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.util.ValueUtils;
import com.greendao.CityInfoEntityDao;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.entity.weather.WeatherCityEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.MiscApi;

import app.holder.StringPairHolder;

import retrofit2.Call;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;


import com.cyrofen.base.util.WeatherConfig;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.OnCityActionListener {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.et_input_city)
    EditText et_input_city;
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * historyAdapter lists the stored cities in rv_content, with a footer for the located city.
     * cityAdapter lists search matches in rv_city.
     */
    public AlreadySearchCityAdapter historyAdapter;
    public SearchCityAdapter cityAdapter;
    /**
     * Click and delete handlers index into this by adapter position, so it has to match
     * historyAdapter's rows.
     */
    public List<CityInfoEntity> cityList;

    /**
     * Stays empty until a location succeeds. onItemClick compares the picked name against it, so
     * with no location every pick counts as a different city.
     */
    public String locationCity = "";
    /**
     * Key of a boolean intent extra. When it is true, this screen does not request location.
     */
    public static final String IS_ASKED_LOCATION = "is_asked_location";
    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;

    /**
     * The Handler is created as a field initializer while the activity is built on the main
     * thread. With no Looper given, it binds to that thread, so location results update the
     * adapters there.
     */
    public Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case BAIDU_LBS_FAIL:
                    // -1 is also the footer state initView starts with, so a failure shows the
                    // same footer as before any result.
                    historyAdapter.setFooterState(-1);
                    historyAdapter.notifyDataSetChanged();
                    break;
                case BAIDU_LBS_SUCCESS:
                    Bundle bundle = msg.getData();
                    String city = bundle.getString("LOCATION_CITY");
                    // The city is kept here so that onItemClick can tell the located city from the
                    // others.
                    locationCity = city;
                    historyAdapter.setLocation(city);
                    historyAdapter.setFooterState(1);
                    historyAdapter.notifyDataSetChanged();

                    break;
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        // This must follow setContentView, so the @BindView fields are found in the inflated
        // layout.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        // This runs after initView, because it fills historyAdapter and its location handlers
        // write to it.
        loadHistoryAndLocate();
        setListener();
    }

    public final void initView() {
        // It starts empty so the list exists before loadHistoryAndLocate replaces it with the
        // database rows.
        cityList = new ArrayList<>();

        historyAdapter = new AlreadySearchCityAdapter(this);
        historyAdapter.setFooterState(-1);

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(historyAdapter);

        cityAdapter = new SearchCityAdapter(this);
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(cityAdapter);
        // The search list starts at footer state 0, the same state a search with results sets.
        cityAdapter.setFooterState(0);
    }

    /**
     * 读取历史城市，定位城市
     */
    public final void loadHistoryAndLocate() {
        //进入到当前Acitivty询问过定位授权
        boolean isAskedLocation = false;
        if (getIntent() != null) {
            // The default false means location is requested unless the caller passes true.
            isAskedLocation = getIntent().getBooleanExtra(IS_ASKED_LOCATION, false);
        }

        cityList = DbUtil.getCityInfoEntityHelper().queryAll();
        // The adapter gets the rows only when the query returns at least one. On an empty table it
        // keeps its initial contents.
        if (cityList != null && cityList.size() > 0) {
            historyAdapter.setData(cityList);
        }

        if (!isAskedLocation) {
            // 定位当前城市
            PermissionUtils.checkLocationPermission(this, "", new PermissionUtils.PermissionCallback() {
                @Override
                public void hasPermission() {
                    LocationProviderFactory.getProvider().requestLocation(mContext, new LocationCallback() {
                        @Override
                        public void locationSuccess(LocationResultEntity locationResultEntity) {
                            //noinspection LogDetector
                            LogUtils.d("定位城市：" + locationResultEntity.getCity());
                            // The city travels in a Bundle under "LOCATION_CITY", the key the
                            // handler reads back.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("LOCATION_CITY", locationResultEntity.getCity());
                            message.setData(bundle);
                            message.what = BAIDU_LBS_SUCCESS;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void locationError(String failureReasonText) {
                            handler.sendEmptyMessage(BAIDU_LBS_FAIL);
                            // A failed location resets the footer and offers a dialog whose
                            // positive button opens the system settings.
                            buildSettingsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                        }
                    });
                }

                @Override
                public void noPermission() {
                    handler.sendEmptyMessage(BAIDU_LBS_FAIL);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search: it hides the results and keyboard, drops the matches
        // and empties the box. Only a back press while the results are hidden finishes the
        // activity.
        if (rv_city.getVisibility() == View.VISIBLE) {
            rv_city.setVisibility(View.GONE);
            hideKeyboard();
            cityAdapter.clear();
            et_input_city.clearFocus();
            // Setting empty text fires afterTextChanged, which clears cityAdapter a second time.
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        try {
            // Deletes every stored row whose City_id equals the tapped entry's, then removes that
            // row from the adapter. If the lookup or delete throws, the exception is printed and
            // the adapter is left as it was.
            DbUtil.getCityInfoEntityHelper().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(cityList.get(position).getCity_id()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            historyAdapter.removeCity(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is ignored.
        if (position != -1) {
            try {
                Intent intent1 = new Intent(this, WeatherDetailActivity.class);
                intent1.putExtra("city_name", cityList.get(position).getCity_name());
                intent1.putExtra("change_city", true);
                startActivity(intent1);

                // When the picked name differs from locationCity, its name and area code are
                // stored under select_name and select_city_adcode and WeatherConfig is flagged for
                // refresh. Picking the located city itself stores nothing.
                if (!locationCity.equals(cityList.get(position).getCity_name())) {
                    SpUtils.getInstance().putString("select_name", cityList.get(position).getCity_name());
                    SpUtils.getInstance().putString("select_city_adcode", cityList.get(position).getArea_code());
                    WeatherConfig weatherConfig = WeatherConfig.getInstance();
                    weatherConfig.needRefresh = true;
                }
                // The refresh_data event with the picked name is posted whichever branch ran
                // above, unless an earlier step threw.
                MyApplication.getBus().post(new StringPairHolder("refresh_data", cityList.get(position).getCity_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setListener() {
        // Returning "" drops the inserted text and null keeps it. Only an insertion that is
        // exactly one space or one newline can be dropped, so a pasted "a b" keeps its space.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };
        et_input_city.setFilters(new InputFilter[]{filter});
        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty change resets the results and starts a new request; replies to
                // earlier keystrokes are ignored when they arrive.
                String content = editable.toString().trim();
                // The text is trimmed first, so a box holding only spaces counts as empty and just
                // clears the matches.
                if (!StringUtils.isEmpty(content)) {
                    cityAdapter.resetWithFooterState(1);
                    searchCities(content);
                } else {
                    cityAdapter.clear();
                }
            }
        });
        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Results appear when the box gains focus. Losing focus does not hide them; only
                // cancel or back does.
                if (hasFocus) {
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel behaves like back: with results open it closes the search, and otherwise
                // it finishes.
                if (rv_city.getVisibility() == View.VISIBLE) {
                    rv_city.setVisibility(View.GONE);
                    hideKeyboard();
                    et_input_city.clearFocus();
                    et_input_city.setText("");
                    cityAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    public final void searchCities(String content) {
        MiscApi miscApi = RetrofitUtils.getInstance().create(MiscApi.class);
        // The second argument comes from ValueUtils. The query text is kept in the callback for
        // the staleness check below.
        Call<BaseEntity<WeatherCityEntity.DataBean>> searchCitysCall = miscApi.getCityWeatherInfo(content, ValueUtils.INSTANCE.getValue());
        searchCitysCall.enqueue(new QfCallback<BaseEntity<WeatherCityEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<WeatherCityEntity.DataBean> data) {
                try {
                    // If "a" and then "ab" are typed quickly, both are sent. If the reply for "a"
                    // arrives last, it no longer equals the box text "ab" and is skipped.
                    if (!content.trim().equals(et_input_city.getText().toString().trim())) {
                        return;
                    }
                    // A non-empty list is appended and sets footer state 0. Null data or an empty
                    // list sets footer state 2 instead.
                    if (data.getData() != null && data.getData().getList().size() > 0) {
                        cityAdapter.addData(data.getData().getList());
                        cityAdapter.setFooterState(0);
                    } else {
                        cityAdapter.setFooterState(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable e, int code) {
                // On failure a toast appears and the loading view shows the failed state with the
                // code. Tapping it searches again with the box's current text, not the original
                // query.
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                mLoadingView.showFailed(true, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = "" + et_input_city.getText().toString();
                        searchCities(name);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> data, int code) {
                // A reply with another return code is handled the same way as a failed request.
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                mLoadingView.showFailed(true, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = "" + et_input_city.getText().toString();
                        searchCities(name);
                    }
                });
            }
        });
    }

    public final Custom2btnDialog buildSettingsDialog() {
        // A new dialog is built on each call. Its negative button only dismisses it.
        Custom2btnDialog dlg = new Custom2btnDialog(this, R.style.DialogTheme);
        dlg.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // The positive button opens the general system settings screen.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dlg;
    }
}
