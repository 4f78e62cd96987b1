/*
 * Shows the user's score and a list of shop goods. onCreate requests getScoreShopGoods, and the
 * success callback refills the list and refreshes the adapter. The score is read from the session
 * user in onResume, so it is shown again whenever the page returns to the front, for example after
 * the detail page. Tapping the score detail text opens ScoreShowDetailActivity.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.ScoreShop;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.adapters.ScoreShopAdapter;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 */
public class ScoreShopActivity extends BaseActivity implements ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    private TextView tv_my_score;
    private TextView tv_score_detail;
    private ListView lv_goods;
    /**
     * This list instance is shared with the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<ScoreShop> list;
    private ScoreShopAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreshop);
        setTitleText(R.string.profile_score_shop);

        tv_my_score = (TextView) findViewById(R.id.tv_my_score);
        tv_score_detail = (TextView) findViewById(R.id.tv_score_detail);
        tv_score_detail.setOnClickListener(this);
        lv_goods = (ListView) findViewById(R.id.lv_goods);
        list = new ArrayList<>();
        adapter = new ScoreShopAdapter(this, list);
        lv_goods.setAdapter(adapter);

        ZSKuaiCheNetUtils.getInstance().getScoreShopGoods(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session user's score is read on every resume, so changes made elsewhere show without
        // a new request.
        String integral = String.valueOf(Session.getInstance(this).getUser().getScore());
        // 去掉小数点后无用的零
        integral = integral.replaceAll("0+?$", "").replaceAll("[.]$", "");
        tv_my_score.setText(integral);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_score_detail) {
            // 积分明细
            startActivity(new Intent(this, ScoreShowDetailActivity.class));
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (TextUtils.equals(mothedName, "getScoreShopGoods") && netResult.isSuccess()) {
            // The reply is parsed to a map, and its "goods" entry is turned back into JSON and
            // parsed as a ScoreShop list. A missing entry parses to null, which leaves the list
            // empty.
            Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new ScoreShopActivity$1(this).getType());
            List<ScoreShop> goods = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("goods")), new ScoreShopActivity$2(this).getType());
            list.clear();
            if (goods != null) {
                list.addAll(goods);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures are ignored, and the goods list keeps whatever it held before.
     */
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
