/*
 * Walks the user through a three-level address picker: a list of provinces, then the chosen
 * province's cities, then the chosen city's areas. Each list is fetched through WalletService and
 * shown in one RecyclerView adapter. The active level is not stored directly; it is inferred from
 * which of provinceName and cityName are still empty, so item clicks and the back button both
 * branch on those two fields. When the caller sets the isCity extra, the picker stops after the
 * city. The final choice is posted as an OptionEvent on the application bus and also returned as
 * the activity result with three name extras.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.AddressProvinceAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.wallet.AddressAreaEntity.AddressAreaData;
import com.pelmevex.app204634.wedgit.LoadingView;

import com.pelmevex.app204634.apiservice.WalletService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.event.OptionEvent;

public class AddressProvinceActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public AddressProvinceAdapter adapter;
    /**
     * Provinces from the last successful fetch. loadProvinces reuses them, so going back to the
     * first level needs no new request.
     */
    public List<AddressAreaData> provinceList;
    /**
     * Cities of the currently chosen province. They are emptied when the user backs out to the
     * province level, so another province's cities get fetched instead of reused.
     */
    public List<AddressAreaData> cityList;
    /**
     * Id of the chosen province, sent to cityAddress; reset to 0 when backing out of the city
     * level.
     */
    public int provinceId;
    /**
     * Id of the chosen city, sent to areaAddress; reset to 0 when backing out of the area level.
     */
    public int cityId;
    /**
     * A null or empty name means that level has not been picked yet; onItemClick and onBackPressed
     * rely on this to tell which list is on screen.
     */
    public String provinceName;
    public String cityName;
    public String areaName;
    /**
     * True while a list is being fetched. Item clicks are ignored until it clears, so a tap on an
     * item of the old list is not taken as a choice for the next level.
     */
    public boolean loading;
    /**
     * Read from the launching intent in initView. When true, the picker ends at the city level and
     * areaName stays unset.
     */
    public boolean isCity = false;
    @Override
    public void setAppTheme() {

    }

    /**
     * Routes through onBackPressed, so the toolbar back button steps up one level instead of
     * closing the screen at once.
     */
    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before findViews looks up the toolbar and list, and the adapter
        // must exist (initView) before loadProvinces fills it.
        setContentView(R.layout.activity_address_province);
        setSlideBack();
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        loadProvinces();
    }


    public final void initView() {
        adapter = new AddressProvinceAdapter(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Missing extra defaults to false, which means the full three-level pick down to area.
        isCity = getIntent().getBooleanExtra("isCity", false);
        adapter.setOnItemClickListener(new AddressProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AddressAreaData item) {
                // Ignore taps while the next list is still loading.
                if (loading) {
                    return;
                }
                // Each click advances one level: province, then city, then area
                if (TextUtils.isEmpty(provinceName)) {
                    // No province chosen yet, so this item is a province; its id drives the city
                    // request.
                    provinceId = item.getId();
                    provinceName = item.getName();
                    loadCities();
                } else if (TextUtils.isEmpty(cityName)) {
                    cityId = item.getId();
                    cityName = item.getName();
                    // Callers that only need province and city stop here; the result then carries
                    // a null area name.
                    if (isCity) {
                        sendResult();
                        finish();
                    } else {
                        loadAreas();
                    }
                } else {
                    areaName = item.getName();
                    sendResult();
                    finish();
                }
            }
        });

    }

    /**
     * Builds the address text by plain concatenation with no separator: province "A", city "B",
     * area "C" gives "ABC", or "AB" when isCity. It posts that text to the bus as event type 25
     * and also puts the three names on the launching intent, returned with result code 103. It
     * does not finish the activity, so each caller calls finish() right after.
     */
    public final void sendResult() {
        OptionEvent entity = new OptionEvent();
        entity.setType(25);
        if (isCity) {
            entity.setContent(provinceName + cityName);
        } else {
            entity.setContent(provinceName + cityName + areaName);
        }

        MyApplication.getBus().post(entity);
        Intent intent = getIntent();
        intent.putExtra("address_province_name", provinceName);
        intent.putExtra("address_city_name", cityName);
        intent.putExtra("address_area_name", areaName);
        setResult(103, intent);
    }

    /**
     * Shows the province list from provinceList when it holds data, otherwise from the server. A
     * success with a null or empty list leaves both the cache and the adapter untouched. On
     * failure or an unexpected return code, the loading view shows the failure, and a tap on it
     * runs loadProvinces again.
     */
    public final void loadProvinces() {
        loading = true;
        // The cached path finishes synchronously, so loading is cleared here rather than in
        // onAfter.
        if (provinceList != null && provinceList.size() > 0) {
            adapter.addData(provinceList);
            loading = false;
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        RetrofitUtils.getInstance().create(WalletService.class).provinceAddress()
                .enqueue(new QfCallback<BaseEntity<List<AddressAreaData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<AddressAreaData>> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            provinceList = entity.getData();
                            adapter.addData(entity.getData());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<AddressAreaData>>> call, Throwable e, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadProvinces();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<AddressAreaData>> entity, int ret) {
                        if (mLoadingView != null) {
                            // Shows the code carried in the response body rather than the ret
                            // argument.
                            mLoadingView.showFailed(false, entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadProvinces();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Lifts the click guard once the request has finished.
                        loading = false;
                    }
                });
    }

    /**
     * Same flow as loadProvinces, keyed on provinceId. cityList is only reused while the user
     * stays within one province, because onBackPressed empties it when leaving the city level;
     * backing out of the area level therefore redraws the cities without a request.
     */
    public final void loadCities() {
        loading = true;
        if (cityList != null && cityList.size() > 0) {
            adapter.addData(cityList);
            loading = false;
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        RetrofitUtils.getInstance().create(WalletService.class).cityAddress(provinceId)
                .enqueue(new QfCallback<BaseEntity<List<AddressAreaData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<AddressAreaData>> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            cityList = entity.getData();
                            adapter.addData(entity.getData());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<AddressAreaData>>> call, Throwable e, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadCities();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<AddressAreaData>> entity, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadCities();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    /**
     * Unlike the other levels, areas are not cached, so each call fetches the list for cityId from
     * the server, with the same failure view and retry handling.
     */
    public final void loadAreas() {
        loading = true;
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        RetrofitUtils.getInstance().create(WalletService.class).areaAddress(cityId)
                .enqueue(new QfCallback<BaseEntity<List<AddressAreaData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<AddressAreaData>> entity) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            adapter.addData(entity.getData());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<AddressAreaData>>> call, Throwable e, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadAreas();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<AddressAreaData>> entity, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadAreas();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });

    }

    public final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    /**
     * Steps back one level instead of closing. From the area list it clears the city and shows the
     * cities again; from the city list it clears the province, drops the cached cities and shows
     * the provinces; only on the province list does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(cityName)) {
            // Resetting to empty makes the next click count as a city choice again.
            cityName = "";
            cityId = 0;
            loadCities();
        } else if (!TextUtils.isEmpty(provinceName)) {
            provinceName = "";
            provinceId = 0;
            if (cityList != null) {
                // Dropping the cached cities makes loadCities fetch the next chosen province's
                // cities instead of showing the old ones.
                cityList.clear();
            }
            loadProvinces();
        } else {
            finish();
        }
    }
}
