/*
 * Shows the server's grouped country list and lets the user pick an entry from that list or from a
 * search view. The picked CountryDetailEntity is posted on the application bus and the page
 * closes. loadCountries fetches the groups, hands them to the list adapter and flattens every
 * group's entries into allCountries, which is the only data searchCountry reads. Each edit of the
 * search box filters allCountries, and showSearch switches between the list and the search views.
 * The page that opens this one has to be registered on the bus to receive the choice.
 */
package com.pelmevex.app204634.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.CountryListAdapter;
import com.pelmevex.app204634.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.pelmevex.app204634.entity.login.SelectCountryEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import network.api.LoginService;
import retrofit2.Call;

/**
 * 选择国家和地区：选中后把国家（名称和手机号前缀）发给打开本页的页面
 */
public class SelectCountryActivity extends BaseActivity {

    private ListView lvCountry;
    private View llSearch;
    private EditText etSearch;
    private RecyclerView rvSearch;
    private CountryListAdapter countryAdapter;
    private CountrySearchAdapter searchAdapter;
    /**
     * Flat copy of every country across all groups. It stays empty until the list loads, so a
     * search typed before then finds nothing.
     */
    private List<CountryDetailEntity> allCountries = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlideBack();
        lvCountry = findViewById(R.id.lv_country);
        llSearch = findViewById(R.id.ll_search);
        etSearch = findViewById(R.id.et_search);
        rvSearch = findViewById(R.id.rv_search);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing search also clears the text. That fires afterTextChanged with an empty
                // keyword, which empties the search results.
                showSearch(false);
            }
        });

        countryAdapter = new CountryListAdapter(this);
        countryAdapter.setOnCountryClickListener(new CountryListAdapter.OnCountryClickListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity entity) {
                selectCountry(entity);
            }
        });
        countryAdapter.setOnSearchClickListener(new CountryListAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                showSearch(true);
            }
        });
        lvCountry.setAdapter(countryAdapter);

        searchAdapter = new CountrySearchAdapter(this);
        searchAdapter.setListener(new CountrySearchAdapter.CountrySelectListener() {
            @Override
            public void onCountrySelected(CountryDetailEntity detail) {
                selectCountry(detail);
            }
        });
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so results follow each keystroke. The text is trimmed first,
                // so spaces around it don't change the search.
                searchCountry(s.toString().trim());
            }
        });
        loadCountries();
    }

    @Override
    protected void setAppTheme() {

    }

    private void loadCountries() {
        // The loading view covers the page until a reply arrives. Success and other results
        // dismiss it; a failure replaces it with a failed state.
        mLoadingView.showLoading();
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).getNationalMobileList()
                .enqueue(new QfCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity) {
                        mLoadingView.dismissLoadingView();
                        if (entity.getData() != null) {
                            // Cleared before refilling so that calling loadCountries again does
                            // not add the same countries twice.
                            allCountries.clear();
                            for (SelectCountryEntity.CountryDataEntity data : entity.getData()) {
                                // Groups whose list is null are skipped rather than dereferenced.
                                if (data.getList() != null) {
                                    allCountries.addAll(data.getList());
                                }
                            }
                            // The list adapter gets the grouped data, while search uses the flat
                            // copy built just above.
                            countryAdapter.setCountries(entity.getData());
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int code) {
                        mLoadingView.showFailed(code);
                        // Tapping the failed view repeats the whole request, which shows the
                        // loading view again.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCountries();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity, int ret) {
                        // Other results only remove the loading view, and the list stays empty.
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    /**
     * Matching is a case-sensitive substring test on the country name or the mobile prefix. For
     * example, the keyword 86 matches any entry whose prefix contains 86. An empty keyword clears
     * the results instead of listing every country.
     */
    private void searchCountry(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            searchAdapter.clearCountries();
            return;
        }
        List<CountryDetailEntity> result = new ArrayList<>();
        for (CountryDetailEntity country : allCountries) {
            if ((country.getCountry() != null && country.getCountry().contains(keyword))
                    || (country.getMobile_prefix() != null && country.getMobile_prefix().contains(keyword))) {
                result.add(country);
            }
        }
        searchAdapter.setCountries(result);
    }

    /**
     * The search bar and the search results share one visibility, and the main list gets the
     * opposite.
     */
    private void showSearch(boolean show) {
        llSearch.setVisibility(show ? View.VISIBLE : View.GONE);
        rvSearch.setVisibility(show ? View.VISIBLE : View.GONE);
        lvCountry.setVisibility(show ? View.GONE : View.VISIBLE);
        if (!show) {
            etSearch.setText("");
        }
    }

    private void selectCountry(CountryDetailEntity entity) {
        // The entity itself is posted, and the page closes right away, so the receiver has to be
        // registered before this happens.
        MyApplication.getBus().post(entity);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search mode, and it closes the page only when the full list is
        // showing.
        if (llSearch.getVisibility() == View.VISIBLE) {
            showSearch(false);
        } else {
            finish();
        }
    }
}
