/*
 * Builds a home screen with a city picker in the toolbar, a grid of service entries, a grid of
 * nearby organizations, an image carousel, a scrolling headline marquee and a tabbed pager of
 * column pages. On lazy load and on each pull-to-refresh, it rebuilds the two local grids and asks
 * the presenter for the column list. The column callback joins the column ids and uses them to
 * request banners and headlines, which come back through onGetBannerList and onGetContentList. The
 * refresh spinner is stopped by the column callback or by either error callback. Its enabled state
 * follows the app bar offset and the pager drag state. Login and profile values are read from
 * SPUtils at click time to choose between login, profile completion or a web page.
 */
package com.nornerex.sxjk.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.activity.CitySelectActivity;
import com.nornerex.sxjk.activity.LoginActivity;
import com.nornerex.sxjk.activity.PerfectInfoActivity;
import com.nornerex.sxjk.activity.ThirdWebViewActivity;
import com.nornerex.sxjk.activity.WebViewActivity;
import com.nornerex.sxjk.adapter.HomeModelAdapter;
import com.nornerex.sxjk.adapter.HomeOrganizationAdapter;
import com.nornerex.sxjk.adapter.ViewPagerAdapter;
import com.nornerex.sxjk.base.BaseMvpFragment;
import com.nornerex.sxjk.loader.GlideImageLoader;
import com.nornerex.sxjk.mvp.model.BannerModel;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.model.ColumnModel;
import com.nornerex.sxjk.mvp.model.HeadInfoModel;
import com.nornerex.sxjk.mvp.model.HomeModels;
import com.nornerex.sxjk.mvp.model.HomeNearbyModel;
import com.nornerex.sxjk.mvp.persenter.HomePagePresenter;
import com.nornerex.sxjk.mvp.view.HomePageView;
import com.nornerex.sxjk.utils.AesUtils;
import com.nornerex.sxjk.utils.EmptyUtils;
import com.nornerex.sxjk.utils.IntentUtils;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.utils.UrlEncodeUtils;
import com.nornerex.sxjk.widget.MarqueeView;
import com.nornerex.sxjk.widget.MyGridView;
import com.nornerex.sxjk.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view: createPresenter wires the presenter to it, and its three onGet
 * callbacks receive the loaded data. It also listens for swipe refresh and for app bar offset
 * changes.
 */
public class HomeFragment extends BaseMvpFragment<HomePagePresenter> implements HomePageView, SwipeRefreshLayout.OnRefreshListener,AppBarLayout.OnOffsetChangedListener {
    /**
     * The fields below are injected by ButterKnife from these view ids; sr_home is null-checked in
     * the callbacks before use.
     */
    @BindView(R.id.sr_home)
    VpSwipeRefreshLayout sr_home;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.mv_view)
    MarqueeView mv_view;
    @BindView(R.id.gv_models)
    MyGridView gv_models;
    @BindView(R.id.gv_nearby_organization)
    MyGridView gv_nearby_organization;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.app_bar_home)
    AppBarLayout app_bar_home;

    private static final String TAG = "HomeFragment";

    private HomeModelAdapter modelAdapter;
    private HomeOrganizationAdapter organizationAdapter;
    /**
     * Rebuilt in place by initHomeModels; the grid click handler reads titles from it by position,
     * so its order must match the switch cases.
     */
    private List<HomeModels> modelsList;
    private List<HomeNearbyModel> nearbyOrganizationList;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Holds the last column list from the presenter; its size decides how many tabs exist, and
     * viewPagerAdapter only grows to match it.
     */
    private ArrayList<ColumnModel> columnModels;
    /**
     * Index of the selected tab, set in onPageSelected and used to refresh that page when a new
     * column list arrives.
     */
    private int mCurrentIndex = 0;
    /**
     * Replaced by each banner callback; carousel clicks index it by position, so it must stay in
     * the same order as list_path.
     */
    private List<BannerModel> bannerModelList;
    private List<String> list_path;
    /**
     * The marquee click handler indexes this list by the clicked position.
     */
    private List<HeadInfoModel> headInfoList;


    /**
     * Stores the title under the "title" argument. initTitleView calls toString on that argument,
     * so the fragment must be created through this method.
     */
    public static HomeFragment newInstance(String title) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the toolbar and refresh view, then the carousel click handler, which does nothing
     * until bannerModelList has entries.
     */
    @Override
    protected void initView(View view) {
        initTitleView();
        initRefreshView();

        //Banner图片点击监听
        if (banner != null) {
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Session values are read on every click, so values saved after a later login
                    // are picked up.
                    String saved_username = SPUtils.get(getActivity(), "username", "").toString();
                    String provinceName = SPUtils.get(getActivity(), "provinceName", "").toString();
                    String cityName = SPUtils.get(getActivity(), "cityName", "").toString();
                    String areaName = SPUtils.get(getActivity(), "areaName", "").toString();
                    String areaId = SPUtils.get(getActivity(), "areaId", "").toString();
                    String userId = SPUtils.get(getActivity(), "userId", "").toString();
                    String sessionKey = SPUtils.get(getActivity(), "sessionKey", "").toString();
                    Bundle bundle = new Bundle();
                    if (bannerModelList != null && bannerModelList.size() > 0) {
                        // Special marker links are matched with case-insensitive equality, and
                        // each special branch returns early. Any other non-empty link falls
                        // through to the generic detail page.
                        String link = bannerModelList.get(position).getAttr_image_link();//图片链接
                        // The download marker opens in WebViewActivity with the marker itself as
                        // the url and needs no login.
                        if (link.equalsIgnoreCase("http://download_new_version")) {

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("title", "版本更新");
                            bundle1.putString("url", link);
                            IntentUtils.startActivityClearTop(getActivity(), bundle1, WebViewActivity.class);
                            return;

                        } else if (link.equalsIgnoreCase("http://jump_mzjksc")) {//母子健康手册
                            // This marker and the next two need a non-empty saved username;
                            // otherwise LoginActivity opens and the click ends.
                            if (TextUtils.isEmpty(saved_username)) {
                                IntentUtils.startActivityClearTop(getActivity(), null, LoginActivity.class);
                                return;
                            }
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("title", "母子健康手册");
                            // districtName joins province, city and area with no separator, and no
                            // value is URL-encoded here. For example, names "A", "B" and "C" give
                            // districtName=ABC.
                            bundle1.putString("url", "http://handbook-a.example:5610/YYQ.WEB/Area/Home/Main_app.html?usercode=" + saved_username + "&districtNo=" +
                                    areaId + "&districtName=" + provinceName + cityName + areaName);
                            IntentUtils.startActivityClearTop(getActivity(), bundle1, ThirdWebViewActivity.class);
                            return;

                        } else if (link.equalsIgnoreCase("http://jump_dzjkk")) {
                            if (TextUtils.isEmpty(saved_username)) {
                                IntentUtils.startActivityClearTop(getActivity(), null, LoginActivity.class);
                                return;
                            }

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("title", "电子健康卡");
                            bundle1.putString("url", "http://card.example:8080/card/list.jspx?userId=" + userId + "&sessionKey=" + sessionKey);
                            IntentUtils.startActivityClearTop(getActivity(), bundle1, ThirdWebViewActivity.class);
                            return;

                        } else if (link.equalsIgnoreCase("http://jump_yygh")) {
                            if (TextUtils.isEmpty(saved_username)) {
                                IntentUtils.startActivityClearTop(getActivity(), null, LoginActivity.class);
                                return;
                            }

                            bundle.putString("title", "预约挂号");
                            bundle.putString("url", "http://register.example/Register/hosList?um=JKSX_APP");
                            IntentUtils.startActivityClearTop(getActivity(), bundle, WebViewActivity.class);
                            return;
                        } else if (link.equalsIgnoreCase("http://noJump")) {
                            link = "";
                        }
                        // Any other non-empty link opens as a content detail page in
                        // WebViewActivity.
                        if (!TextUtils.isEmpty(link)) {
                            bundle.putString("title", "内容详情");
                            bundle.putString("url", link);
                            IntentUtils.startActivityClearTop(getActivity(), bundle, WebViewActivity.class);
                        }
                    }
                }
            });
        }
    }

    private void initTitleView() {
        // Needs the "title" argument set by newInstance; an empty title leaves the layout's
        // default text.
        String mtitle = getArguments().get("title").toString();
        if (!EmptyUtils.isEmptyStr(mtitle)) {
            tv_toolbar_title.setText(mtitle);
        }
        // The right-hand toolbar text starts as the "all" string with a down arrow;
        // onActivityResult replaces it with the chosen city.
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setText(R.string.app_all);
        Drawable arrowDownDrawable = getResources().getDrawable(R.drawable.app_arrow_down);
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
        // The padding value is in pixels, as TextView expects.
        tv_toolbar_right.setCompoundDrawablePadding(4);
    }

    /**
 * 初始化下拉刷新设置
 */
    private void initRefreshView() {
        // The spinner shows at once because onLazyLoad starts a request; onGetContentColumnList,
        // showError or onErrorCode stops it.
        sr_home.setRefreshing(true);
        sr_home.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Scales the spinner and places its start and end positions in pixels.
        sr_home.setProgressViewOffset(true, -20, 100);
        sr_home.setOnRefreshListener(this);
        // The offset listener enables refresh only while the app bar is fully expanded.
        app_bar_home.addOnOffsetChangedListener(this);
    }



    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home1;
    }

    /**
     * Runs the same steps as onRefresh. Every column-list parameter is sent as an empty string.
     */
    @Override
    protected void onLazyLoad() {
        initHomeModels();
        initHomeNearby();
        //列表数据
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", "");
        params.put("siteId", "");//id
        params.put("hasContentOnly", "");
        params.put("first", "");
        params.put("count", "");
        presenter.getColumnList(params);
    }

    /**
     * Paired by index with R.array.home_models, so that string array must have at most eight
     * entries, or initHomeModels throws ArrayIndexOutOfBoundsException. Index order also fixes
     * which click case each tile gets.
     */
    private int[] modelsImgArr = {
            R.drawable.icon_s_yygh,
            R.drawable.icon_s_dzjkk,
            R.drawable.icon_s_mzjksc,
            R.drawable.icon_s_jkda,
            R.drawable.icon_s_jyyy,
            R.drawable.icon_s_ylbx,
            R.drawable.icon_s_jhmy,
            R.drawable.icon_s_zxzx
    };

    /**
     * 加载首页服务项目数据
     */
    private void initHomeModels() {
        // The list is reused so the adapter keeps the same reference. Clearing before refilling
        // stops a refresh from adding duplicates.
        if (modelsList == null) {
            modelsList = new ArrayList<>();
        }
        modelsList.clear();
        String[] textArr = getResources().getStringArray(R.array.home_models);
        for (int i = 0; i < textArr.length; i++) {
            HomeModels homeModels = new HomeModels();
            homeModels.setImgResId(modelsImgArr[i]);
            homeModels.setTitle(textArr[i]);
            modelsList.add(homeModels);
        }

        // The adapter is created once; later calls only notify it of the refilled list.
        if (modelAdapter == null) {
            modelAdapter = new HomeModelAdapter(getActivity(), modelsList);
            gv_models.setAdapter(modelAdapter);
        }
        modelAdapter.notifyDataSetChanged();
        // The listener is set again on every call and replaces the previous one.
        gv_models.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String saved_username = SPUtils.get(getActivity(), "username", "").toString();
                String userName = (String) SPUtils.get(getActivity(), "userName", "");
                String carId = (String) SPUtils.get(getActivity(), "carId", "");
                String userId = SPUtils.get(getActivity(), "userId", "").toString();
                String sessionKey = SPUtils.get(getActivity(), "sessionKey", "").toString();
                // Position 0 needs login and a complete profile and builds an encrypted code.
                // Position 1 needs login only, position 2 needs login and a complete profile, and
                // positions 3 to 7 show a placeholder toast.
                switch (position) {
                    case 0://登录后进行跳转
                        // Unlike cases 1 and 2, this case starts login and profile screens for a
                        // result, with request codes 1001 and 1003.
                        if (TextUtils.isEmpty(saved_username)) {
                            IntentUtils.startActivityForResult(getActivity(), null, LoginActivity.class, 1001);
                            return;
                        }
                        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(carId)) {
                            IntentUtils.startActivityForResult(getActivity(), null, PerfectInfoActivity.class, 1003);
                            return;
                        }
                        String code = "";
                        {
                            // The message is "userName|carId|username|timestamp", with the local
                            // time to the second. It is encrypted by AesUtils, then URL-encoded so
                            // it can be appended as the code query parameter.
                            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
                            String message = userName + "|" + carId + "|" + saved_username + "|" + date;
                            String aesMessage = AesUtils.encrypt(message);
                            code = UrlEncodeUtils.getUrlEncoderResult(aesMessage);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", modelsList.get(position).getTitle());
                            bundle.putString("url", "http://register.example/Register/hosList?um=JKSX_APP&code=" + code);
                            IntentUtils.startActivityClearTop(getActivity(), bundle, WebViewActivity.class);
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.showLongToast("建设中...");
                        break;
                    // Performs the same login and profile checks as case 0, but starts the screens
                    // without waiting for a result.
                    case 2:
                        if (TextUtils.isEmpty(saved_username)) {
                            IntentUtils.startActivityClearTop(getActivity(), null, LoginActivity.class);
                            return;
                        }
                        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(carId)) {
                            IntentUtils.startActivityClearTop(getActivity(), null, PerfectInfoActivity.class);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", modelsList.get(position).getTitle());
                        // Holds the same value as saved_username, read again.
                        String username = SPUtils.get(getActivity(), "username", "").toString();
                        String pName = SPUtils.get(getActivity(), "provinceName", "").toString();
                        String cName = SPUtils.get(getActivity(), "cityName", "").toString();
                        String aName = SPUtils.get(getActivity(), "areaName", "").toString();
                        bundle.putString("url", "http://handbook-b.example/YYQ.WEB/Area/Home/Main_app.html?usercode=" + username + "&districtNo=" +
                                SPUtils.get(getActivity(), "areaId", "").toString() + "&districtName=" + pName + cName + aName);
                        IntentUtils.startActivityClearTop(getActivity(), bundle, ThirdWebViewActivity.class);

                        break;

                    // Needs only login; the card page receives userId and sessionKey straight from
                    // SPUtils.
                    case 1:
                        if (TextUtils.isEmpty(saved_username)) {
                            IntentUtils.startActivityClearTop(getActivity(), null, LoginActivity.class);
                            return;
                        }

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", modelsList.get(position).getTitle());
                        bundle1.putString("url", "http://card.example:8080/card/list.jspx?userId=" + userId + "&sessionKey=" + sessionKey);
                        IntentUtils.startActivityClearTop(getActivity(), bundle1, ThirdWebViewActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Fills the nearby grid with two identical fixed entries on each call; no network data is
     * used.
     */
    private void initHomeNearby() {
        if (nearbyOrganizationList == null) {
            nearbyOrganizationList = new ArrayList<>();
        }
        nearbyOrganizationList.clear();
        for (int i = 0; i < 2; i++) {
            HomeNearbyModel homeNearbyModel = new HomeNearbyModel();
            homeNearbyModel.setImgResId(R.drawable.hospital);
            homeNearbyModel.setTitle("西安市第一医院");
            homeNearbyModel.setDistance("2312");
            nearbyOrganizationList.add(homeNearbyModel);
        }

        if (organizationAdapter == null) {
            organizationAdapter = new HomeOrganizationAdapter(getActivity(), nearbyOrganizationList);
            gv_nearby_organization.setAdapter(organizationAdapter);
        }
        organizationAdapter.notifyDataSetChanged();

    }

    /**
     * 加载二级栏目信息
     *
     * @param data
     */
    @Override
    public void onGetContentColumnList(Object data) {
        // The spinner is stopped first, so it stops even when the column list is empty.
        if (sr_home != null && sr_home.isRefreshing()) {
            sr_home.setRefreshing(false);
        }

        if (columnModels == null) {
            columnModels = new ArrayList<>();
        }

        columnModels.clear();
        // data must be a non-null ArrayList of ColumnModel, or the cast or addAll throws.
        columnModels.addAll((ArrayList<ColumnModel>) data);
        // Joins the ids with commas and cuts the trailing one. For example, ids 3, 7 and 9 give
        // "3,7,9," and then "3,7,9".
        StringBuffer parentIdStr = new StringBuffer();
        // An empty list sends no banner or headline request and leaves the pager untouched.
        if (columnModels != null && columnModels.size() > 0) {
            for (int i = 0; i < columnModels.size(); i++) {
                parentIdStr.append(columnModels.get(i).getId() + ",");
            }
            String parentId = parentIdStr.substring(0, parentIdStr.lastIndexOf(","));
            // The second arguments "1" and "4" are passed to the presenter unchanged.
            presenter.getBannerList(parentId, "1");//获取banner图列表
            presenter.getContentList(parentId,"4");//获取标题列表
            //初始化ViewPager
            if (viewPagerAdapter == null) {
                initViewPager();
            } else {
                //已有的栏目页不再重复添加
                for (int i = viewPagerAdapter.getCount(); i < columnModels.size(); i++) {
                    viewPagerAdapter.addItem(InfoFragment.newInstance(columnModels.get(i)), columnModels.get(i).getName());
                }
                // The visible page already exists, so it is told to update itself with fresh data.
                InfoFragment infoFragment = (InfoFragment) viewPagerAdapter.getItem(mCurrentIndex);
                infoFragment.update();
                viewPagerAdapter.notifyDataSetChanged();
            }

        }
    }

    private void initViewPager() {
        // The adapter receives the same columnModels list that later callbacks refill.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), columnModels);
        for (int i = 0; i < columnModels.size(); i++) {
            viewPagerAdapter.addItem(InfoFragment.newInstance(columnModels.get(i)), columnModels.get(i).getName());
        }
        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(mCurrentIndex);
        viewpager.setAdapter(viewPagerAdapter);
        // Bound after setAdapter so the tab strip can read the page titles.
        tablayout.setViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // Each tab switch asks the selected page to update, so pages reload whenever they
                // are shown.
                InfoFragment infoFragment = (InfoFragment) viewPagerAdapter.getItem(position);
                infoFragment.update();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Vertical refresh is disabled while the pager is dragged sideways and enabled
                // again once it settles. The idle state changes nothing here, and onOffsetChanged
                // also toggles this flag.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    sr_home.setEnabled(false);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    sr_home.setEnabled(true);
                }
            }
        });
    }


    /**
     * 加载首页幻灯片数据
     *
     * @param data Banner图数据
     */
    @Override
    public void onGetBannerList(Object data) {
        // A null or empty result leaves the carousel showing its earlier images, while clicks do
        // nothing because the click guard sees no entries.
        bannerModelList = (ArrayList<BannerModel>) data;
        if (bannerModelList != null && bannerModelList.size() > 0) {
            initBanner();
        }
    }

    /**
     * 首页幻灯片相关设置
     */
    private void initBanner() {
        // One URL per model, in model order, so a carousel position also indexes bannerModelList.
        list_path = new ArrayList<>();
        for (int i = 0; i < bannerModelList.size(); i++) {
            list_path.add(bannerModelList.get(i).getAttr_image_url());
        }
        if (list_path != null && list_path.size() > 0) {
            //设置样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片网址或地址的集合
            banner.setImages(list_path);
            //设置轮播的动画效果
            banner.setBannerAnimation(Transformer.Default);
            //是否自动轮播
            banner.isAutoPlay(true);
            //设置轮播间隔时间
            banner.setDelayTime(3000);
            //设置指示器的位置
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }


    /**
     * 首页跑马灯列表数据
     *
     * @param data
     */
    @Override
    public void onGetContentList(Object data) {
        // data is cast to a list of HeadInfoModel; the marquee starts only when it has entries.
        headInfoList = (ArrayList<HeadInfoModel>)data;
        if(headInfoList!=null&&headInfoList.size()>0) {
            initMarqueeView();
        }
    }

    /**
     * 首页跑马灯相关设置
     */
    private void initMarqueeView(){
        List<String> titles = new ArrayList<>();
        // Titles keep the order of headInfoList, so a clicked position maps straight back to its
        // model.
        for (HeadInfoModel headInfoModel:headInfoList){
            titles.add(headInfoModel.getTitle());
        }
        mv_view.startWithList(titles);
        mv_view.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "内容详情");
                // The item's URL is passed on unchecked; a null URL still opens the web screen.
                bundle.putString("url",headInfoList.get(position).getUrl());
                IntentUtils.startActivityClearTop(getActivity(), bundle, WebViewActivity.class);

            }
        });
    }



    /**
     * The layout shows the spinner during the swipe; the column callback or an error callback
     * hides it.
     */
    @Override
    public void onRefresh() {
        initHomeModels();
        initHomeNearby();

        //列表数据
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", "");
        params.put("siteId", "");//id
        params.put("hasContentOnly", "");
        params.put("first", "");
        params.put("count", "");
        presenter.getColumnList(params);
    }

    /**
     * Calls the base error handling, then stops the spinner so a failed request does not leave it
     * spinning.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (sr_home != null && sr_home.isRefreshing()) {
            sr_home.setRefreshing(false);
        }
    }

    /**
     * Also shows the server message as a toast before stopping the spinner.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        ToastUtils.showShortToast(model.getMessage());
        if (sr_home != null && sr_home.isRefreshing()) {
            sr_home.setRefreshing(false);
        }
    }

    /**
     * i is the app bar's vertical offset: 0 when fully expanded and negative when partly
     * collapsed. For example, -50 disables refresh, so pulling down scrolls the bar instead.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Log.d("HomeFragmentmov",""+i);
        if (i >= 0) {
            sr_home.setEnabled(true);
        } else {
            sr_home.setEnabled(false);
        }
    }


    /**
     * Opens the city picker with request code 100; the chosen city is handled in onActivityResult.
     */
    @OnClick({R.id.tv_toolbar_right})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class),100 );
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These two result codes are checked for any request code and before the null-data check.
        // If the profile is still incomplete, PerfectInfoActivity opens again.
        if (resultCode == 1002||resultCode==1004){
            String userName =(String) SPUtils.get(getActivity(), "userName","");
            String carId = (String) SPUtils.get(getActivity(), "carId","");
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(carId)) {
                startActivityForResult(new Intent(getActivity(), PerfectInfoActivity.class), 10003);
            }
        }
        // Without result data there is no city to show, so the toolbar text is unchanged.
        if (data==null){
            return;
        }
        // The city comes from the "city" extra that the picker returns.
        if (requestCode==100) {
            tv_toolbar_right.setText(data.getStringExtra("city"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
