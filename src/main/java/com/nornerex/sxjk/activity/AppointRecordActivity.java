/*
 * Shows appointment orders for the user whose details are stored in SPUtils, as a list that loads
 * 20 rows per page. initData and loadMore each read those details, build a JSON query for one
 * page, AES-encrypt it, sign the ciphertext with an MD5 over an ordered map, and wrap everything
 * into one request parameter for the presenter. The answer comes back through
 * onGetAppointRecordList, which replaces the rows, appends to them or switches to the empty-state
 * view. pageIndex and isLoadMore are shared between the request builders and that callback.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.AppointRecordAdapter;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.divider.ListDivider;
import com.nornerex.sxjk.mvp.model.AppointList;
import com.nornerex.sxjk.mvp.model.AppointRecordModel;
import com.nornerex.sxjk.mvp.persenter.AppointRecordPresenter;
import com.nornerex.sxjk.mvp.view.AppointRecordView;
import com.nornerex.sxjk.utils.AesUtils;
import com.nornerex.sxjk.utils.Md5Utils;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppointRecordActivity extends BaseMvpActivity<AppointRecordPresenter> implements AppointRecordView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.ly_show)
    LinearLayout ly_show;

    @BindView(R.id.ly_no_data)
    LinearLayout ly_no_data;

    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    private LinearLayoutManager linearLayoutManager;

    private AppointRecordAdapter appointRecordAdapter;

    private List<AppointRecordModel> data;

    /**
     * Rows per page. It is sent as pageSize in every request, and the paging end is decided by
     * comparing the rows collected so far with the server's total.
     */
    private int pageSize = 20;

    /**
     * One-based page number. initData sends page 1, and each loadMore call raises it by one before
     * building its request, so the second request asks for page 2.
     */
    private int pageIndex = 1;
    //加载更多的标识
    private boolean isLoadMore = false;
    /**
     * username is sent as mobile, userName as memName and carId as idCode. All three are re-read
     * from SPUtils before every request and are empty strings when nothing is stored.
     */
    private String username;
    private String carId;
    private String userName;

    @Override
    protected AppointRecordPresenter createPresenter() {
        return new AppointRecordPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_appoint_record);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new ListDivider(this, 0, 3,
                ContextCompat.getColor(this, R.color.colorDividerLine)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ly_show.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);


        data = new ArrayList<>();

        // Starts empty; rows arrive only through setNewData or addData in onGetAppointRecordList.
        appointRecordAdapter = new AppointRecordAdapter(null, data);
        // BaseQuickAdapter calls this when the list nears its end and stays in its loading state
        // until the callback reports loadMoreComplete; loadMoreEnd stops further calls.
        appointRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mRecyclerView.setAdapter(appointRecordAdapter);

    }


    @Override
    protected void initData() {
        username = SPUtils.get(this, "username", "").toString();
        userName = SPUtils.get(this, "userName", "").toString();
        carId = SPUtils.get(this, "carId", "").toString();

        // Timestamp in the device's default time zone, sent as currentTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);

        // A LinkedHashMap keeps the fields in this order in the JSON that gets encrypted.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("idCode", carId);
        linkedHashMap.put("mobile", username);
        linkedHashMap.put("memName", userName);
        linkedHashMap.put("pageSize", pageSize);
        linkedHashMap.put("pageIndex", pageIndex);
        linkedHashMap.put("orderNo", "");
        linkedHashMap.put("currentTime", time);
        // Every key here is a String, so both maps come out as plain JSON objects.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String requestResult = gson.toJson(linkedHashMap);
        // Only this AES ciphertext carries the query; the outer request holds it beside the
        // signature fields.
        String reqEncrypted = AesUtils.encrypt(requestResult);
        // Insertion order fixes the order in which StringUtils.getStringBufferResult sees the four
        // entries, so the signature depends on keeping funCode, reqEncrypted, userName, key in
        // this sequence. The key entry is signed but not sent.
        LinkedHashMap<String, String> mapSign = new LinkedHashMap<>();
        mapSign.put("funCode", "GetOrderInfo");
        mapSign.put("reqEncrypted", reqEncrypted);
        mapSign.put("userName", "JKSX_APP");
        mapSign.put("key", "YOUR_SIGN_KEY");

        String sign = Md5Utils.md5(StringUtils.getStringBufferResult(mapSign)).toUpperCase();
        // A plain HashMap, so field order in this JSON is not fixed; only the signed map needs a
        // fixed order.
        Map map = new HashMap();
        map.put("funCode", "GetOrderInfo");
        map.put("userName", "JKSX_APP");
        map.put("sign", sign);
        map.put("signType", "MD5");
        map.put("reqEncrypted", reqEncrypted);
        String request = gson.toJson(map);
        HashMap<String, Object> mapParams = new HashMap<>();
        // The presenter receives one parameter, request, whose value is the whole outer JSON
        // string.
        mapParams.put("request", request);
        presenter.getAppointRecordList(mapParams);


    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Answers both the first page and later pages; isLoadMore tells which kind of request this
     * result belongs to.
     */
    @Override
    public void onGetAppointRecordList(Object data) {
        // A null result, or an empty orderList on the first page, shows the no-data view and
        // hides the list. The no-network view stays hidden in both cases.
        if(data==null){
            ly_show.setVisibility(View.VISIBLE);
            ly_no_data.setVisibility(View.VISIBLE);
            ll_no_network.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            // Any non-null result is expected to be an AppointList; another type makes this cast
            // throw ClassCastException.
            AppointList appointList = (AppointList) data;
            List<AppointRecordModel> orderList = appointList.getOrderList();
            if ((orderList == null || orderList.size() == 0) && isLoadMore) {
                // An empty later page keeps the rows already shown and ends paging.
                appointRecordAdapter.loadMoreEnd(true);
            } else if (orderList == null || orderList.size() == 0) {
                ly_show.setVisibility(View.VISIBLE);
                ly_no_data.setVisibility(View.VISIBLE);
                ll_no_network.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                if (isLoadMore) {
                    //添加数据
                    appointRecordAdapter.addData(orderList);
                } else {
                    // The first page replaces whatever the adapter held.
                    appointRecordAdapter.setNewData(orderList);
                }
                // Paging stops once the rows shown reach the server's count. With a count of 45,
                // pages bring 20, 40 and 45 rows, so the first two answers call loadMoreComplete
                // and the third calls loadMoreEnd.
                if (appointRecordAdapter.getData().size() >= appointList.getCount()) {
                    appointRecordAdapter.loadMoreEnd(true);
                } else {
                    appointRecordAdapter.loadMoreComplete();
                }
            }
        }
    }

    private void loadMore() {
        // The page number is advanced before the request is built, so this call asks for the page
        // after the last one requested.
        pageIndex++;
        //加载更多的监听
        isLoadMore = true;
        // From here on the request is built as in initData, differing only in the advanced
        // pageIndex.
        username = SPUtils.get(this, "username", "").toString();
        userName = SPUtils.get(this, "userName", "").toString();
        carId = SPUtils.get(this, "carId", "").toString();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("idCode", carId);
        linkedHashMap.put("mobile", username);
        linkedHashMap.put("memName", userName);
        linkedHashMap.put("pageSize", pageSize);
        linkedHashMap.put("pageIndex", pageIndex);
        linkedHashMap.put("orderNo", "");
        linkedHashMap.put("currentTime", time);
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String requestResult = gson.toJson(linkedHashMap);
        String reqEncrypted = AesUtils.encrypt(requestResult);
        LinkedHashMap<String, String> mapSign = new LinkedHashMap<>();
        mapSign.put("funCode", "GetOrderInfo");
        mapSign.put("reqEncrypted", reqEncrypted);
        mapSign.put("userName", "JKSX_APP");
        mapSign.put("key", "YOUR_SIGN_KEY");

        String sign = Md5Utils.md5(StringUtils.getStringBufferResult(mapSign)).toUpperCase();
        Map map = new HashMap();
        map.put("funCode", "GetOrderInfo");
        map.put("userName", "JKSX_APP");
        map.put("sign", sign);
        map.put("signType", "MD5");
        map.put("reqEncrypted", reqEncrypted);
        String request = gson.toJson(map);
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("request", request);
        presenter.getAppointRecordList(mapParams);
    }
}
