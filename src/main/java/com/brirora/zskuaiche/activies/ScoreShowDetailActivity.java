package com.brirora.zskuaiche.activies;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.ScoreDetail;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.adapters.ScoreShopDetailAdapter;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 积分明细
 */
public class ScoreShowDetailActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private ListView lv_detail;
    /**
     * Backing list shared with the adapter; it is only changed in place, so the adapter keeps
     * seeing it.
     */
    private List<ScoreDetail> list;
    private ScoreShopDetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_show_detail);
        setTitleText(R.string.profile_score_detail);

        lv_detail = (ListView) findViewById(R.id.lv_detail);
        list = new ArrayList<>();
        adapter = new ScoreShopDetailAdapter(this, list);
        lv_detail.setAdapter(adapter);

        // The request starts as soon as the screen is built, and its result arrives in onSuccess
        // below.
        ZSKuaiCheNetUtils.getInstance().getScoreDetails(this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // Responses for other methods, and responses the server marks as failed, leave the list
        // untouched.
        if (TextUtils.equals(mothedName, "getScoreDetails") && netResult.isSuccess()) {
            // First parses the whole body into a generic map, using the type supplied by the
            // helper object's getType().
            Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new ScoreShowDetailActivity$1(this).getType());
            // The "score_details" entry is serialized back to JSON and parsed again as a typed
            // list, because in the map it is only a generic structure.
            List<ScoreDetail> details = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("score_details")), new ScoreShowDetailActivity$2(this).getType());
            // Clearing first means a repeated response replaces the rows instead of appending
            // duplicates; a missing list leaves the screen empty.
            list.clear();
            if (details != null) {
                list.addAll(details);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {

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
