/*
 * Lists diagnosis rows for the url passed in the intent, adding each row as its result arrives.
 * The url row comes first. The DNS lookup runs on its own thread and the HTTP request goes through
 * OkHttp's enqueue; both post their rows back to the UI thread, so their order depends on which
 * finishes first. A missing url stops after the first row.
 */
package com.pelmevex.app204634.activity.Setting.help;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Setting.help.adapter.NetworkResultAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.NetworkResultBean;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Diagnosis report of a failed request's url ("url"): the host's DNS answer, then the HTTP answer (code and
 * headers) or the error, one row each.
 */
public class NetworkActivity extends BaseActivity {
    private NetworkResultAdapter adapter;

    public static void debugUrl(Activity activity, String url) {
        Intent intent = new Intent(activity, NetworkActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network);
        setSlideBack();
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NetworkResultAdapter(this, R.layout.item_activity_result_rv);
        recyclerView.setAdapter(adapter);
        final String url = getIntent().getStringExtra("url");
        // String.valueOf shows a missing url as the text null before the method returns.
        addResult("url", String.valueOf(url));
        if (url == null) {
            return;
        }
        final String host = Uri.parse(url).getHost();
        new Thread(() -> {
            String dns;
            try {
                // The lookup blocks on the network, which Android does not allow on the main
                // thread. Any failure becomes the row text.
                dns = Arrays.toString(InetAddress.getAllByName(host));
            } catch (Exception e) {
                dns = String.valueOf(e);
            }
            final String dnsResult = dns;
            runOnUiThread(() -> addResult("DNS " + host, dnsResult));
        }).start();
        Request request;
        try {
            // OkHttp throws IllegalArgumentException for a url that is not http or https or cannot
            // be parsed. The error becomes the HTTP row, while the DNS thread still runs.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            addResult("HTTP", String.valueOf(e));
            return;
        }
        RetrofitUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> addResult("HTTP", String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Example: code 200 with headers A: 1 and B: 2 gives {code:200,A: 1,B: 2}. trim
                // drops the trailing newline first, so the text does not end with a comma.
                final String result = "{code:" + response.code() + "," + response.headers().toString().trim().replace("\n", ",") + "}";
                // The body is never read, so closing the response releases its connection.
                response.close();
                runOnUiThread(() -> addResult("HTTP", result));
            }
        });
    }

    /**
     * Touches the adapter, so it must run on the UI thread; the background results reach it
     * through runOnUiThread.
     */
    private void addResult(String title, String param) {
        NetworkResultBean bean = new NetworkResultBean();
        bean.setTitle(title);
        bean.setParam(param);
        adapter.addItem(bean);
    }

    @Override
    public void setAppTheme() {

    }
}
