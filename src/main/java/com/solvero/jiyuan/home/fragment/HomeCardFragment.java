/*
 * Shows a scrolling list of service rows fetched through the presenter under request code 46, and
 * opens the entry a user taps. newInstance stores the tab, the channel, the page type and the
 * system, floor and module ids in the arguments. initView reads them back, builds the list with
 * NewsInfoAdapter and wires its click callbacks. initData clears newsList and sends the request
 * with these ids and the saved city code. onResponse appends the returned rows, caches the reply
 * as JSON and refreshes the adapter, so initView must have created mAdapter before a reply
 * arrives. Each tap passes a login check, then opens WebViewActivity for a type-0 entry or routes
 * a type-1 entry through IconJumpUtils.
 */
package com.solvero.jiyuan.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvero.jiyuan.R;
import com.solvero.jiyuan.WebViewActivity;
import com.solvero.jiyuan.base.MVPFragment;
import com.solvero.jiyuan.base.NetPresenter;
import com.solvero.jiyuan.home.adapter.NewsInfoAdapter;
import com.solvero.jiyuan.home.definition.SpaceItemDecorationNews;
import com.solvero.jiyuan.local_utils.AppUtils;
import com.solvero.jiyuan.tourism.SpUtil;
import com.solvero.jiyuan.tourism.bean.NewsBean;
import com.solvero.jiyuan.tourism.bean.NewsSvBean;
import com.solvero.jiyuan.tourism.smart_medicine.model.NewsInfoModel;
import com.solvero.jiyuan.tourism.util.IconJumpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarttop.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeCardFragment extends MVPFragment<NetPresenter, NewsInfoModel> {
    private static final String TAG = "HomeCardFragment";
    private String tab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    private int mPageSize = 10;
    private NewsBean newsBean;
    private NewsSvBean newsSvBean;
    /**
     * Rows shown by the list; each Data holds the ListData entries from which a click callback
     * picks one by index.
     */
    private List<NewsSvBean.Data> newsList = new ArrayList<>();
    private int leftPage = 1;
    private NewsInfoAdapter mAdapter;
    /**
     * These defaults of 1 hold only when the fragment has no arguments; with arguments, initView
     * overwrites them, and a missing key reads as 0.
     */
    private int systemId = 1;            //系统id
    private int moduleId = 1;            //模块id
    private int floors=1;            //楼层
    private String mNewsId;
    private int mPageType;

    //mChannelId 栏目id
    private String mChannelId;

    /**
     * Packs the values into the fragment arguments under the keys that initView reads back; the
     * framework keeps arguments when it re-creates the fragment, which plain fields would not
     * survive.
     */
    public static HomeCardFragment newInstance(String tab, String channelId, int pageType, int systemId, int floors, int moduleId) {
        HomeCardFragment fragment = new HomeCardFragment();
        Bundle args = new Bundle();
        args.putString("tab", tab);
        args.putString("channelId", channelId);
        args.putInt("page_type", pageType);
        args.putInt("systemId", systemId);
        args.putInt("floors", floors);
        args.putInt("moduleId", moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tab stays null until initView reads the arguments, so this log fires only for a
        // page that is visible and already initialised.
        if (isVisibleToUser && tab != null) {
            Log.e(tab, "我不等于null");
        }
    }

    @Override
    protected void initView() {
        Log.d("gpgogo", "内容=initView");
        // Without arguments, tab and mChannelId stay null and the three ids keep their initial
        // value of 1.
        if (getArguments() != null) {
            tab = getArguments().getString("tab");
            mChannelId = getArguments().getString("channelId");
            mPageType = getArguments().getInt("page_type");
            systemId = getArguments().getInt("systemId");
            floors = getArguments().getInt("floors");
            moduleId = getArguments().getInt("moduleId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SmartRefresh.setEnableRefresh(false);
        SmartRefresh.setEnableLoadMore(true);
        recyclerView.addItemDecoration(new SpaceItemDecorationNews(10));
        //适配器
        mAdapter = new NewsInfoAdapter(getActivity(), newsList);
        recyclerView.setAdapter(mAdapter);
        //点击
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new NewsInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClickOne(View view, int position) {
                    // Unlike the other callbacks there is no size check here, so the row's list
                    // must hold at least one entry; the entry is also read before the login check
                    // runs.
                    NewsSvBean.ListData listData = newsList.get(position).getList().get(0);//第一个元素
                    // When this check returns false, the tap has no further effect here.
                    if (AppUtils.getInstance().checkIsLoginAndJump()) {
                        // Type 0 opens the URL in WebViewActivity with signName as the title, but
                        // only when the URL is non-empty; type 1 routes by sign; any other type is
                        // ignored.
                        if(listData.getType()==0){//跳转到wenview
                            if(!TextUtils.isEmpty(listData.getUrl())){
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url",listData.getUrl());
                                intent.putExtra("title",listData.getSignName() );
                                startActivity(intent);
                            }
                        }else if(listData.getType()==1){
                            // A zero id suppresses the jump, even though the route number is taken
                            // from sign and not from id.
                            if (listData.getId()!=0) {
                                jumpRoute(Integer.valueOf(listData.getSign()));
                            }
                        }

                    }
                }

                @Override
                public void onItemClickTwo(View view, int position) {
                    NewsSvBean.Data data = newsList.get(position);

                    // The size guard makes index 1 valid: a row with three entries opens its
                    // second one, while a row with a single entry ignores the tap.
                    if(data.getList().size()>1){
                        NewsSvBean.ListData listData = data.getList().get(1);//第二个元素
                        //判断是否登录 没登录调到登录
                        if (AppUtils.getInstance().checkIsLoginAndJump()) {
                            if(listData.getType()==0){
                                if(!TextUtils.isEmpty(listData.getUrl())){
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url",listData.getUrl());
                                    intent.putExtra("title",listData.getSignName() );
                                    startActivity(intent);
                                }
                            }else if(listData.getType()==1){
                                if (listData.getId()!=0) {
                                jumpRoute(Integer.valueOf(listData.getSign()));
                            }
                            }

                        }
                    }
                }

                @Override
                public void onItemClickThree(View view, int position) {
                    NewsSvBean.Data data = newsList.get(position);

                    // Same pattern for the third entry: the list needs at least three items, so a
                    // list of two ignores the tap.
                    if(data.getList().size()>2){
                        NewsSvBean.ListData listData = data.getList().get(2);
                        //判断是否登录 没登录调到登录
                        if (AppUtils.getInstance().checkIsLoginAndJump()) {
                            if(listData.getType()==0){
                                if(!TextUtils.isEmpty(listData.getUrl())){
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url",listData.getUrl());
                                    intent.putExtra("title",listData.getSignName() );
                                    startActivity(intent);
                                }
                            }else if(listData.getType()==1) {
                                if (listData.getId()!=0) {
                                    jumpRoute(Integer.valueOf(listData.getSign()));
                                }

                            }
                        }
                    }
                }

                @Override
                public void onItemClickFour(View view, int position) {
                    NewsSvBean.Data data = newsList.get(position);

                    // Same pattern for the fourth entry, which needs at least four items in the
                    // list.
                    if(data.getList().size()>3){
                        NewsSvBean.ListData listData = data.getList().get(3);
                        //判断是否登录 没登录调到登录
                        if (AppUtils.getInstance().checkIsLoginAndJump()) {
                            if(listData.getType()==0){
                                if(!TextUtils.isEmpty(listData.getUrl())){
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url",listData.getUrl());
                                    intent.putExtra("title",listData.getSignName() );
                                    startActivity(intent);
                                }
                            }else if(listData.getType()==1) {
                                if (listData.getId()!=0) {
                                    jumpRoute(Integer.valueOf(listData.getSign()));
                                }

                            }
                        }
                    }
                }

                @Override
                public void onItemClick(View view, int position, int index) {
                    NewsSvBean.Data data = newsList.get(position);
                    // This checks only that the list is not empty, so the caller must pass an
                    // index smaller than the list size.
                    if (data.getList().size()> 0) {
                        NewsSvBean.ListData listData = data.getList().get(index);
                        //判断是否登录 没登录调到登录
                        if (AppUtils.getInstance().checkIsLoginAndJump()) {
                            if(listData.getType()==0){
                                if(!TextUtils.isEmpty(listData.getUrl())){
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url",listData.getUrl());
                                    intent.putExtra("title",listData.getSignName() );
                                    startActivity(intent);


                                }
                            }else if(listData.getType()==1) {
                                if (listData.getId()!=0) {
                                    jumpRoute(Integer.valueOf(listData.getSign()));
                                }
                            }
                        }
                    }
                }

            });
        }
        addListener();
    }

    /**
     * iconjump跳路由
     *
     * @param iconJump
     */
    public void jumpRoute(int iconJump) {
        // Every type-1 tap ends here, passing the route code parsed from sign, together with this
        // fragment's context, to IconJumpUtils.
        IconJumpUtils.getInstace().iconJump(getContext(), iconJump);
    }

    @Override
    protected void initData() {
        super.initData();
        Log.d("gpgogo", "内容=");
        if (newsList != null) {
            // Clearing first lets onResponse simply append, so a repeated load does not show the
            // rows twice.
            newsList.clear();
        }

        // The saved city code is cast to String, so the stored value must be a String; the fixed
        // default is used when nothing has been saved.
        String cityId = (String) SpUtil.getParam("picked_city_code", "419001");        //市级id
        // Code 46 is the request code that onResponse checks; the ids are passed in the order
        // systemId, floors, cityId, moduleId.
        mPresenter.getData(46, systemId,floors,cityId, moduleId);
        leftPage=1;
    }


    private void addListener() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_information;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected NewsInfoModel initModel() {
        return new NewsInfoModel();
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        // Replies carrying any other request code are ignored.
        if (requestCode == 46) {
            // Expects the presenter to put the NewsSvBean in the first result slot.
            newsSvBean = (NewsSvBean) result[0];
            // Only a 200 reply with non-null data is cached (channel "5" under "5info") and shown.
            // Rows are appended, so this depends on initData having cleared the list.
            if (newsSvBean.getCode()==200&&newsSvBean.getData()!=null) {
                // The cache key is the channel id followed by "info"; if no channelId argument was
                // given, the concatenation yields "nullinfo".
                SpUtil.setParam(mChannelId + "info", new Gson().toJson(newsSvBean));
               newsList.addAll(newsSvBean.getData());
               mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Errors are only logged, and newsList keeps whatever it held, which after initData is an
        // empty list.
        LogUtil.d(TAG, "errorMsg: " + msg);
    }

}
