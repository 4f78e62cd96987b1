/*
 * Order list shared by several driver and owner views, chosen by the orderType extra. orderType
 * sets the title and is passed to the adapter and to every getOrders call. loadOrders records the
 * offset so onSuccess knows whether to replace the list (offset 0) or append to it. Pull-down,
 * picking a city and a successful result from a child screen all reload from 0. Paying requests
 * getPayInfo and runs OrderActivity$4 on a new thread; when modifyOrderStatus succeeds, payOrder
 * is marked finished and the evaluation screen opens for it.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Order;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.adapters.OrderAdapter;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单列表（司机：订单记录、进行中、抢单、我的车源；货主：我的订单、进行中、订单记录、司机找货）
 */
public class OrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener, OrderAdapter.addOrderComment, OrderAdapter.OrderPay,
        ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {

    /**
     * Stays -1 when no orderType extra is given, and -1 matches none of the title cases.
     */
    private int orderType = -1;
    /**
     * Empty until a place is picked; a picked place with a null id also sets it back to empty.
     */
    private String cityId = "";
    /**
     * Offset of the request in flight. onSuccess reads it to decide whether to clear the list, so
     * overlapping requests share this one field.
     */
    private int offset = 0;
    private boolean has_next_page = true;
    private TextView cityBtn;
    private PullToRefreshListView pullToRefreshListView;
    private List<Order> list;
    private OrderAdapter adapter;
    private Order payOrder; // 正在付款的订单
    /**
     * Exposed together with payOrder through the static accessors below.
     */
    private Handler mHandler = new OrderActivity$1(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        orderType = getIntent().getIntExtra("orderType", orderType);
        switch (orderType) {
            // Values 1 and 11 share the order record title; any other value leaves the title text
            // unset.
            case 1:
            case 11:
                setTitleText(R.string.order_record);
                break;
            case 5:
                setTitleText(R.string.order_ongoing);
                break;
            case 6:
                setTitleText(R.string.i_has_van);
                break;
            case 7:
                setTitleText(R.string.orders_title_driver_release);
                break;
            case 9:
                setTitleText(R.string.orders_title_owner_release);
                break;
            case 10:
                setTitleText(R.string.order_running_van);
                break;
            case 28:
                setTitleText(R.string.driver_seeking_goods);
                break;
        }

        cityBtn = (TextView) findViewById(R.id.cityBtn);
        cityBtn.setOnClickListener(this);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        pullToRefreshListView.setOnRefreshListener(this);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setOnItemClickListener(this);

        list = new ArrayList<Order>();
        adapter = new OrderAdapter(this, list, orderType);
        adapter.setAddOrderComment(this);
        adapter.setOrderPay(this);
        listView.setAdapter(adapter);

        loadOrders(0);
    }

    private void loadOrders(int offset) {
        this.offset = offset;
        ZSKuaiCheNetUtils.getInstance().getOrders(orderType, cityId, offset, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cityBtn) {
            Intent intent = new Intent(this, SelectPlaceActivity.class);
            intent.putExtra("orderType", orderType);
            startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_SELECT_PLACE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Order) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("order", (Order) item);
            intent.putExtra("orderType", orderType);
            startActivityForResult(intent, Constant.REQUEST_CODE_ORDER_DETAILS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when a child screen closes without data, for example after back.
        if (data == null) {
            return;
        }
        if (requestCode == Constant.REQUEST_CODE_ORDER_SELECT_PLACE) {
            Place place = data.getParcelableExtra("place");
            if (place != null) {
                cityBtn.setText(place.getAreaname());
                // Picking a city resets paging and reloads from offset 0 with the new filter.
                cityId = place.getId() == null ? "" : place.getId();
                loadOrders(0);
            }
        } else if (data.getBooleanExtra("isSuccess", false)) { // 抢单或评价成功
            // Any other request code with isSuccess true reloads, covering both order details and
            // evaluation results.
            loadOrders(0);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        has_next_page = true;
        loadOrders(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (has_next_page) {
            // The next page starts at the number of orders shown: with 20 loaded, the offset is
            // 20.
            loadOrders(list.size());
        } else {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 评价
     */
    @Override
    public void addOrderComment(int position) {
        Intent intent = new Intent(this, BusinessEvaluateActivity.class);
        intent.putExtra("order", list.get(position));
        startActivityForResult(intent, Constant.REQUEST_CODE_DRIVER_EVALUATE);
    }

    /**
     * 确认到货并付款
     */
    @Override
    public void orderPay(int position) {
        // Remembered so the pay info result and the later status update know which order they
        // concern.
        payOrder = list.get(position);
        ZSKuaiCheNetUtils.getInstance().getPayInfo(payOrder.getId(), this);
    }

    /**
     * Static accessors that return a given activity's payOrder and mHandler.
     */
    static Order access$000(OrderActivity activity) {
        return activity.payOrder;
    }

    static Handler access$100(OrderActivity activity) {
        return activity.mHandler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (TextUtils.equals(mothedName, "getOrders")) {
            pullToRefreshListView.onRefreshComplete();
            if (netResult.isSuccess()) {
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new OrderActivity$2(this).getType());
                // Anything other than a boolean true, including a missing key, ends paging.
                has_next_page = Boolean.TRUE.equals(map.get("has_next_page"));
                List<Order> orders = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("orders")), new OrderActivity$3(this).getType());
                if (offset == 0) {
                    list.clear();
                }
                if (orders != null) {
                    list.addAll(orders);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(mothedName, "getPayInfo")) {
            if (netResult.isSuccess()) {
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new OrderActivity$2(this).getType());
                // The pay_info string is handed to OrderActivity$4, which runs on a separate
                // thread rather than the main thread.
                new Thread(new OrderActivity$4(this, (String) map.get("pay_info"))).start();
            } else {
                ToastUtils.show(this, netResult.getReason(), Toast.LENGTH_SHORT);
            }
        } else if (TextUtils.equals(mothedName, "modifyOrderStatus")) { // 付款成功
            if (netResult.isSuccess() && payOrder != null) {
                // The status is changed on the device rather than reloaded. The evaluation screen
                // opens only while the same order is still found in the list.
                payOrder.setCurrent_status("Finish");
                payOrder.setNext_status("None");
                adapter.notifyDataSetChanged();
                if (list.indexOf(payOrder) >= 0) {
                    addOrderComment(list.indexOf(payOrder));
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Only failures of the list request stop the refresh indicator; failures of payment
        // requests show nothing.
        if (TextUtils.equals(mothedName, "getOrders")) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onStart(String mothedName) {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
    }
}
