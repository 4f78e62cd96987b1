/*
 * Paged list of comments. The first page (offset 0) is requested in onCreate and on pull-down;
 * pull-up requests the next page, using the current list size as the offset. isLoadMore tells
 * onSuccess whether to append or to clear and replace, and has_next_page from each response stops
 * further pull-ups. The title depends on the evaluateType extra and defaults to the driver view;
 * the request itself sends only the offset.
 */
package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Comment;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.adapters.EvaluateAdapter;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 对我的评价：下拉刷新，上拉加载更多
 */
public class EvaluateActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, PullToRefreshBase.OnLastItemVisibleListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private List<Comment> list;
    private EvaluateAdapter adapter;
    /**
     * Starts true so the first pull-up is allowed before any response arrives; pull-down sets it
     * back to true.
     */
    private boolean has_next_page = true;
    /**
     * Set just before each request. onSuccess reads it to choose append or replace, so it must
     * match the request in flight.
     */
    private boolean isLoadMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // 26：司机看货主对他的评价；22：货主看司机对他的评价
        if (getIntent().getIntExtra("evaluateType", Constant.REQUEST_CODE_DRIVER_EVALUATE) == Constant.REQUEST_CODE_DRIVER_EVALUATE) {
            setTitleText(R.string.driver_evaluate);
        } else {
            setTitleText(R.string.owner_evaluate);
        }

        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnLastItemVisibleListener(this);
        listView = pullToRefreshListView.getRefreshableView();
        list = new ArrayList<>();
        adapter = new EvaluateAdapter(this, list);
        listView.setAdapter(adapter);

        ZSKuaiCheNetUtils.getInstance().getComments(0, this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isLoadMore = false;
        has_next_page = true;
        ZSKuaiCheNetUtils.getInstance().getComments(0, this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With no further page the refresh indicator is stopped at once, since no request will
        // come back to stop it.
        if (!has_next_page) {
            pullToRefreshListView.onRefreshComplete();
        } else {
            isLoadMore = true;
            // The offset is the number of comments already shown: with 20 loaded, the request
            // starts at offset 20.
            ZSKuaiCheNetUtils.getInstance().getComments(list.size(), this);
        }
    }

    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (TextUtils.equals(mothedName, "getComments")) {
            // Stops the refresh indicator before checking success, so an unsuccessful result still
            // ends it.
            pullToRefreshListView.onRefreshComplete();
            if (netResult.isSuccess()) {
                Map<String, Object> map;
                List<Comment> comments;
                if (isLoadMore) {
                    map = GsonUtils.getInstance().fromJson(responseInfo.result, new EvaluateActivity$3(this).getType());
                    comments = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("comments")), new EvaluateActivity$4(this).getType());
                } else {
                    map = GsonUtils.getInstance().fromJson(responseInfo.result, new EvaluateActivity$1(this).getType());
                    comments = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("comments")), new EvaluateActivity$2(this).getType());
                    // Cleared only on a fresh load, and only after the new page has been parsed.
                    list.clear();
                }
                // Anything other than a JSON boolean true, including a missing key, counts as no
                // further page.
                has_next_page = Boolean.TRUE.equals(map.get("has_next_page"));
                if (comments != null) {
                    list.addAll(comments);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Any failure ends the refresh state and leaves the list as it was.
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onStart(String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }
}
