/*
 * Turns a list of Order records into order rows and makes each row's action button perform the
 * next step of that order's workflow. getView fills a recycled ViewHolder and asks
 * OrderStatusUtils for a status string resource id, which sets the button's label, color and
 * enabled state; the button's plain tag carries the row position. onClick reads that tag into
 * curPosition. Depending on whether the session user is a driver, it then sends a
 * ZSKuaiCheNetUtils request, passes the position to the comment or payment callback, or shows a
 * confirmation dialog whose confirm() sends the request. Network replies return to onSuccess,
 * which matches the method name, edits the order at curPosition in place and calls
 * notifyDataSetChanged, so curPosition must still point at the clicked row when the reply or
 * confirmation arrives.
 */
package com.brirora.zskuaiche.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Order;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.OrderStatusUtils;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Acts as its own click listener, network callback and dialog listener, so one adapter instance
 * holds all the state that links a click to its later reply.
 */
public class OrderAdapter extends BaseAdapter implements View.OnClickListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack, AlertDialog.OnAlertViewClickListener {
    /**
     * Held by reference, not copied: the status edits and the row removal after addOrder also
     * change the caller's list.
     */
    private List<Order> list;
    private LayoutInflater mInflater;
    Context context;
    /**
     * Only the values 7 and 28 change rendering; they show the valid-time layout instead of the
     * loading-time text.
     */
    private int orderType = -1;
    private SimpleDateFormat dateFormat;
    /**
     * Row whose order button was last clicked; onClick sets it and onSuccess and confirm read it.
     * It stays -1 until the first click.
     */
    private int curPosition = -1;
    private addOrderComment addOrderComment;
    private OrderPay orderPay;
    /**
     * Reassigned to each row as getView binds it, so after a layout pass it holds whichever row
     * was bound last; the click and reply handlers look orders up through curPosition instead.
     */
    private Order order;
    private Order curOrder;
    /**
     * Each dialog is built on first need and then reused; confirm() tells them apart by object
     * identity, so each field must keep the instance it showed.
     */
    private Dialog notifyOwnerDialog;
    private Dialog unpublishDialog;
    private Dialog cancelOrderDialog;

    // 添加评论接口
    public interface addOrderComment {
        /**
         * Receives the row position; called from onClick for an owner row whose status resolves to
         * comment, and from onSuccess after a successful modifyOrderStatus on an
         * arrival-confirmation row.
         */
        public void addOrderComment(int position);
    }

    /**
     * The host implements this to start payment; onClick calls it with the row position when an
     * owner taps a button whose status resolves to make_sure_the_arrival_of_the_goods.
     */
    public interface OrderPay {
        public void orderPay(int position);
    }

    /**
     * orderType is fixed for the adapter's lifetime. The list may be null, in which case getCount
     * reports 0.
     */
    public OrderAdapter(Context context, List<Order> list, int orderType) {
        super();
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.orderType = orderType;
        // Builds a pattern of month, day, hour and minute fields, each followed by its localized
        // unit word from resources, so the format follows the device's strings.
        dateFormat = new SimpleDateFormat("MM" + context.getResources().getString(R.string.month) + "dd" + context.getResources().getString(R.string.day) + " HH"
                + context.getResources().getString(R.string.hours) + "mm" + context.getResources().getString(R.string.minutes));
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows, so no row views are requested.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    public addOrderComment getAddOrderComment() {
        return addOrderComment;
    }

    public void setAddOrderComment(addOrderComment addOrderComment) {
        this.addOrderComment = addOrderComment;
    }

    public OrderPay getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when onSuccess removes a row: after
        // addOrder drops row 2, the old row 3 reports id 2.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_orderrecord, null);
            // Child views are looked up once per newly inflated row and cached in the tag, so
            // rebinding a recycled row skips findViewById.
            holder = new ViewHolder();
            holder.validDateTimeLayout = (LinearLayout) convertView.findViewById(R.id.validDateTimeLayout);
            holder.orderBtn = (FancyButton) convertView.findViewById(R.id.orderBtn);
            holder.dateTime = (TextView) convertView.findViewById(R.id.tv_dateTime);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.carLength = (TextView) convertView.findViewById(R.id.tv_carLength);
            holder.car = (TextView) convertView.findViewById(R.id.tv_car);
            holder.carType = (TextView) convertView.findViewById(R.id.tv_carType);
            holder.carAmounts = (TextView) convertView.findViewById(R.id.tv_carAmounts);
            holder.startCity = (TextView) convertView.findViewById(R.id.tv_startCity);
            holder.startAddress = (TextView) convertView.findViewById(R.id.tv_startAddress);
            holder.endCity = (TextView) convertView.findViewById(R.id.tv_endCity);
            holder.endAddress = (TextView) convertView.findViewById(R.id.tv_endAddress);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phoneNum = (ImageView) convertView.findViewById(R.id.phoneBtn);
            holder.addFamiliarCarBtn = (FancyButton) convertView.findViewById(R.id.addFamiliarCarBtn);
            holder.validTime = (TextView) convertView.findViewById(R.id.tv_validTime);
            holder.familiarCar = (ImageView) convertView.findViewById(R.id.familiar_car);
            holder.subsidyLayout = (LinearLayout) convertView.findViewById(R.id.subsidyLayout);
            holder.subsidy = (TextView) convertView.findViewById(R.id.subsidy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        order = list.get(position);

        // Both date views start hidden; exactly one is shown below, depending on orderType.
        holder.dateTime.setVisibility(View.GONE);
        holder.validDateTimeLayout.setVisibility(View.GONE);

        if (Session.getInstance(context).getUser().isDriver()) { // 如果为司机端，隐藏收藏司机按钮。

            holder.addFamiliarCarBtn.setVisibility(View.GONE);

        }

        // 取得订单日期,加载日期与有效日期区别。
        if (orderType == 7 || orderType == 28) {
            // For orderType 7 or 28 the delivery time is labelled as a validity time; any other
            // type labels it as a loading time.
            holder.validDateTimeLayout.setVisibility(View.VISIBLE);
            holder.validTime.setText(context.getResources().getString(R.string.time_valid) + order.getDelivery_time());
        } else {
            holder.dateTime.setVisibility(View.VISIBLE);
            holder.dateTime.setText(context.getResources().getString(R.string.time_loading) + order.getDelivery_time());
        }

        // All four cargo fields are reset to visible, then each is hidden only when its source
        // field is empty; for example, an order with no car model hides carLength.
        holder.carLength.setVisibility(View.VISIBLE);
        holder.carType.setVisibility(View.VISIBLE);
        holder.car.setVisibility(View.VISIBLE);
        holder.carAmounts.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(order.getCar_model())){
            holder.carLength.setVisibility(View.GONE);
        }

		// Hidden by default and shown with the subsidy text only when the order has one, so a
		// recycled row never keeps an old subsidy.
		holder.subsidyLayout.setVisibility(View.GONE);

		if(!TextUtils.isEmpty(order.getSubsidy())) {
			holder.subsidyLayout.setVisibility(View.VISIBLE);
			holder.subsidy.setText(order.getSubsidy());
		}

        if (TextUtils.isEmpty(order.getVolume())){
            holder.car.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(order.getGoods_type())){
            holder.carAmounts.setVisibility(View.GONE);
        }
        // The familiar-car icon is set both ways on every bind, so recycled rows cannot keep a
        // stale icon.
        if (order.getAssigned_car()) {
            holder.familiarCar.setVisibility(View.VISIBLE);
        } else {
            holder.familiarCar.setVisibility(View.GONE);
        }

        // Text is set even when carLength is hidden, so an empty model produces only the meter
        // unit, which is never shown.
        holder.carLength.setText(order.getCar_model() + context.getResources().getString(R.string.meter));

        // With no car type, the carType view shows weight instead. If the goods type equals the
        // cargo string the unit is stere, otherwise ton; weight 5 with any other goods type reads
        // 5 followed by the ton text. The goods type must be non-null on this path.
        if (TextUtils.isEmpty(order.getCar_type())){
            if (order.getGoods_type().equals(context.getResources().getString(R.string.cargo))) {
                holder.carType.setText(order.getWeight() + context.getResources().getString(R.string.stere));
            }else {
                holder.carType.setText(order.getWeight() + context.getResources().getString(R.string.ton));
            }
        }else {
            // When a car type is present, it is shown, whether or not a weight is given.
            holder.carType.setText(order.getCar_type());
        }

        holder.car.setText(order.getVolume());
        holder.carAmounts.setText(order.getGoods_type());
        // The price string must parse as a double; a non-numeric value throws
        // NumberFormatException out of getView.
        holder.price.setText(TextFormatUtils.getPriceString(Double.parseDouble(order.getPrice())));
        holder.startCity.setText(order.getStart_city());
        holder.startAddress.setText(order.getStart_address());
        holder.endCity.setText(order.getEnd_city());
        holder.endAddress.setText(order.getEnd_address());

        // Captured as a final local so each row's click listener dials that row's own number, even
        // after the view is recycled and rebound.
        final String phone = order.getUser_phone();
        // 如果电话为空，则不显示拨号按钮。
        if (TextUtils.isEmpty(order.getUser_phone()) || order.getUser_phone() == null) {
            holder.phoneNum.setVisibility(View.GONE);
        } else {
            holder.phoneNum.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, replacing the previous order's listener on
        // this recycled view; it re-checks the number, so an empty phone never starts a call.
        holder.phoneNum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which
                    // requires the app to hold the CALL_PHONE permission.
                    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
                    context.startActivity(intent);
                }

            }
        });
        holder.message.setText(order.getMessage());
        holder.name.setText(order.getUser_name());

        // 根据订单状态设置按钮的文字、样式和可用状态。
        holder.orderBtn.setVisibility(View.VISIBLE);
        // Defaults are restored before the status chain below, which only adds disabling,
        // selection or a color for certain statuses.
        holder.orderBtn.setEnabled(true);
        holder.orderBtn.setSelected(false);
        holder.orderBtn.setVisibility(View.VISIBLE);
        holder.orderBtn.setBackgroundColor(context.getResources().getColor(R.color.main_btn_normal));
        // OrderStatusUtils returns a string resource id; it is used as the label here and compared
        // against ids below and in onClick and onSuccess.
        holder.orderBtn.setText(OrderStatusUtils.getOrderStatus(context, list.get(position)));
        // The plain tag holds the position. onClick recognizes this button because it never sets
        // the item_orderrecord_position keyed tag, which addFamiliarCarBtn uses.
        holder.orderBtn.setOnClickListener(OrderAdapter.this);
        holder.orderBtn.setTag(position);

        // With no driver assigned, the favorite button is hidden and its keyed tag cleared, so a
        // recycled button cannot send a stale position.
        if (TextUtils.isEmpty(order.getDriver_id())) {
            holder.addFamiliarCarBtn.setVisibility(View.GONE);
            holder.addFamiliarCarBtn.setTag(R.id.item_orderrecord_position, null);
        } else {
            // Hidden for drivers, as at the top of getView.
            holder.addFamiliarCarBtn.setVisibility(Session.getInstance(context).getUser().isDriver() ? View.GONE : View.VISIBLE);
            // The keyed tag routes a click on this button to addFamiliarCar for the row's driver
            // in onClick.
            holder.addFamiliarCarBtn.setTag(R.id.item_orderrecord_position, position);
            holder.addFamiliarCarBtn.setOnClickListener(OrderAdapter.this);
            // 如果为司机端，不显示取消刊登按钮
            if (holder.orderBtn.getText().equals(context.getResources().getString(R.string.Unpublish)) && Session.getInstance(context).getUser().isDriver()) {
                holder.orderBtn.setVisibility(View.GONE);
            }
        }

        // Unpublished, CancelOrdered, waiting-for-owner-confirmation and Finish keep the normal
        // color but are disabled and selected, so no further action can start from them.
        if (OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.Unpublished || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.CancelOrdered
                || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.waiting_for_owner_make_sure_the_arrival_of_the_goods || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.Finish) {
            holder.orderBtn.setEnabled(false);
            holder.orderBtn.setSelected(true);
        } else if (OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.Running || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.determine_the_start) {
            if (OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.Running) {
                holder.orderBtn.setEnabled(false);
            }
            holder.orderBtn.setBackgroundColor(context.getResources().getColor(R.color.yellowColor));
        } else if (OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.Running || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.make_sure_the_arrival_of_the_goods
                || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.make_sure_the_arrival_of_the_goods || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.waiting_for_the_payment
                || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.comment) {
            // Among the orange states only waiting_for_the_payment is disabled; arrival
            // confirmation and comment remain tappable.
            if (OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.waiting_for_the_payment) {
                holder.orderBtn.setEnabled(false);
            }
            holder.orderBtn.setBackgroundColor(context.getResources().getColor(R.color.orangeColor));
        } else if (OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.waiting_for_departure || OrderStatusUtils.getOrderStatus(context, list.get(position)) == R.string.successful_deal) {
            holder.orderBtn.setEnabled(false);
        } else {
            holder.orderBtn.setBackgroundColor(context.getResources().getColor(R.color.main_btn_normal));
        }
        return convertView;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty regardless of getCount, so an AdapterView does not switch to its empty
        // view even when the list is null or holds 0 orders.
        return false;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag(R.id.item_orderrecord_position);
        if (position != null) {
            Order order = list.get(position);
            ZSKuaiCheNetUtils.getInstance().addFamiliarCar(order.getDriver_id(), this);
        } else {
            curPosition = (Integer) v.getTag();
            if (curPosition != -1) {
                Order order = list.get(curPosition);
                // Owner side: TakeEffect_driver sends ownerGetOrder, comment and arrival
                // confirmation go to the host callbacks, and Unpublish and CancelOrder ask for
                // confirmation first. Any other status advances the order from its current to its
                // next status through modifyOrderStatus.
                if (!Session.getInstance(context).getUser().isDriver()) {
                    if (OrderStatusUtils.getOrderStatus(context, order) == R.string.TakeEffect_driver) {
                        ZSKuaiCheNetUtils.getInstance().ownerGetOrder(order.getId(), this);
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.comment) {
                        if (addOrderComment != null) {
                            addOrderComment.addOrderComment(curPosition);
                        }
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.make_sure_the_arrival_of_the_goods) {
                        if (orderPay != null) {
                            orderPay.orderPay(curPosition);
                        }
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.Unpublish) {
                        // Created once with this adapter as its listener; confirm() later sends
                        // the request for curPosition.
                        if (unpublishDialog == null) {
                            unpublishDialog = AlertDialog.showAlertView(context, R.string.confirm_to_cancel, R.string.cancel, new Integer[]{R.string.confirm}, this);
                        }
                        unpublishDialog.show();
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.CancelOrder) {
                        if (cancelOrderDialog == null) {
                            cancelOrderDialog = AlertDialog.showAlertView(context, R.string.cancel_oreder, R.string.cancel, new Integer[]{R.string.confirm}, this);
                        }
                        cancelOrderDialog.show();
                    } else {
                        ZSKuaiCheNetUtils.getInstance().modifyOrderStatus(order.getId(), order.getCurrent_status(), order.getNext_status(), this);
                    }
                } else {
                    // Driver side: the same confirmation dialogs are used. Both TakeEffect labels
                    // accept the order with addOrder, arrival confirmation asks before notifying
                    // the owner, and other states go through updateOrderStatus, which also sends
                    // the owner id.
                    if (OrderStatusUtils.getOrderStatus(context, order) == R.string.Unpublish) {
                        if (unpublishDialog == null) {
                            unpublishDialog = AlertDialog.showAlertView(context, R.string.confirm_to_cancel, R.string.cancel, new Integer[]{R.string.confirm}, this);
                        }
                        unpublishDialog.show();
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.TakeEffect_driver
                            || OrderStatusUtils.getOrderStatus(context, order) == R.string.TakeEffect_lindan_driver) {
                        ZSKuaiCheNetUtils.getInstance().addOrder(order.getId(), this);
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.make_sure_the_arrival_of_the_goods) {
                        if (notifyOwnerDialog == null) {
                            notifyOwnerDialog = AlertDialog.showAlertView(context, R.string.inform_the_shipper_the_arrival_of_the_information, R.string.cancel, new Integer[]{R.string.confirm}, this);
                        }
                        notifyOwnerDialog.show();
                    } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.CancelOrder) {
                        if (cancelOrderDialog == null) {
                            cancelOrderDialog = AlertDialog.showAlertView(context, R.string.cancel_oreder, R.string.cancel, new Integer[]{R.string.confirm}, this);
                        }
                        cancelOrderDialog.show();
                    } else {
                        ZSKuaiCheNetUtils.getInstance().updateOrderStatus(order.getId(), order.getOwner_id(), order.getCurrent_status(), order.getNext_status(), this);
                    }

                }

            }
        }
    }

    /**
     * Start and progress callbacks do nothing; the row changes only once onSuccess reports a
     * result.
     */
    @Override
    public void onStart(String mothedName) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (TextUtils.equals("modifyOrderStatus", mothedName)) {
            if (netResult.isSuccess()) {
                Order order = list.get(curPosition);
                if (OrderStatusUtils.getOrderStatus(context, order) == R.string.Unpublish) {
                    list.get(curPosition).setCurrent_status("Unpublish");
                    list.get(curPosition).setNext_status("None");
                    OrderAdapter.this.notifyDataSetChanged();
                } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.make_sure_the_arrival_of_the_goods) { // 添加评论
                    // No local status change happens here; the comment step is handed to the host
                    // callback instead.
                    if (addOrderComment != null) {
                        addOrderComment.addOrderComment(curPosition);
                    }
                } else if (OrderStatusUtils.getOrderStatus(context, order) == R.string.CancelOrder) { // 取消订单
                    list.get(curPosition).setCurrent_status("CancelOrder");
                    list.get(curPosition).setNext_status("None");
                    OrderAdapter.this.notifyDataSetChanged();
                }else if(OrderStatusUtils.getOrderStatus(context, order) == R.string.Running){
                    list.get(curPosition).setCurrent_status("Finish");
                    list.get(curPosition).setNext_status("None");
                    OrderAdapter.this.notifyDataSetChanged();
                }
            }
        } else if (TextUtils.equals("ownerGetOrder", mothedName)) { // 接单
            if (netResult.isSuccess()) {
                // After the owner takes the order it becomes TakeEffect with no next step.
                list.get(curPosition).setCurrent_status("TakeEffect");
                list.get(curPosition).setNext_status("None");
                OrderAdapter.this.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("addOrder", mothedName)) { // 司机接单
            if (netResult.isSuccess()) {
                // Accepted orders leave this list entirely, so later rows shift down by one and
                // curPosition no longer names the accepted row.
                list.remove(curPosition);
                OrderAdapter.this.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("updateOrderStatus", mothedName)) { //确定出发
            if (netResult.isSuccess()) {
                Order order = list.get(curPosition);
                // Only determine_the_start rows move to Running with next Finish; other successful
                // updates just redraw.
                if (OrderStatusUtils.getOrderStatus(context, order) == R.string.determine_the_start) {
                    list.get(curPosition).setCurrent_status("Running");
                    list.get(curPosition).setNext_status("Finish");
                }
                OrderAdapter.this.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("addOrder", mothedName)) {
            if (netResult.isSuccess()) {
                list.get(curPosition).setCurrent_status("TakeEffect");
                list.get(curPosition).setNext_status("Running");
                OrderAdapter.this.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("confirmGoods", mothedName)) { // 通知货主
            if (netResult.isSuccess()) {
                // Marks the owner as notified; the status fields are left unchanged.
                list.get(curPosition).setNotification(true);
                OrderAdapter.this.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("addFamiliarCar", mothedName)) { // 收藏司机
            if (netResult.isSuccess()) {
                // Only success is reported to the user; a failed result shows nothing.
                ToastUtils.show(context, "添加成功", Toast.LENGTH_SHORT);
            }
        } else if (TextUtils.equals("deleteGoodsOrder", mothedName)) {
            // Driver-side unpublish or cancel reply; it applies the same local status change as
            // the owner modifyOrderStatus path for those two statuses.
            if (netResult.isSuccess()){
                if (OrderStatusUtils.getOrderStatus(context, list.get(curPosition)) == R.string.Unpublish){
                    list.get(curPosition).setCurrent_status("Unpublish");
                    list.get(curPosition).setNext_status("None");
                    OrderAdapter.this.notifyDataSetChanged();
                }else if(OrderStatusUtils.getOrderStatus(context, list.get(curPosition)) == R.string.CancelOrder){
                    list.get(curPosition).setCurrent_status("CancelOrder");
                    list.get(curPosition).setNext_status("None");
                    OrderAdapter.this.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Failures are ignored: the row keeps its status, no message is shown and curPosition is left
     * as it was.
     */
    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
    }

    /**
     * Holds one row's child views; getView stores it as the row's tag.
     */
    private static class ViewHolder {

        public TextView dateTime;
        public TextView price;
        public TextView carLength;
        public TextView car;
        public TextView carType;
        public TextView carAmounts;
        public TextView startCity;
        public TextView endCity;
        public TextView startAddress;
        public TextView endAddress;
        public TextView message;
        public TextView name;
        public ImageView phoneNum;
        public FancyButton orderBtn;
        public FancyButton addFamiliarCarBtn;
        public TextView validTime;
        public ImageView familiarCar;
        public LinearLayout validDateTimeLayout;
        public LinearLayout subsidyLayout;
        public TextView subsidy;
    }

    @Override
    public void confirm(Integer tag, Dialog dialog) {
        Order order = list.get(curPosition);
        if (dialog == notifyOwnerDialog) {
            if (order != null) {
                ZSKuaiCheNetUtils.getInstance().confirmGoods(order.getId(), order.getOwner_id(), this);
            }
        } else if (dialog == unpublishDialog) {
            // Owners change status with modifyOrderStatus; drivers use deleteGoodsOrder, whose
            // reply onSuccess handles under that name.
            if (!Session.getInstance(context).getUser().isDriver()) {
                ZSKuaiCheNetUtils.getInstance().modifyOrderStatus(order.getId(), order.getCurrent_status(), order.getNext_status(), this);
            } else {
                ZSKuaiCheNetUtils.getInstance().deleteGoodsOrder(order.getCurrent_status(),order.getNext_status(),order.getId(),order.getOwner_id(),this);
            }
        } else if (dialog == cancelOrderDialog) { // 取消订单
            if (!Session.getInstance(context).getUser().isDriver()) {
                ZSKuaiCheNetUtils.getInstance().modifyOrderStatus(order.getId(), order.getCurrent_status(), order.getNext_status(), this);
            } else {
                ZSKuaiCheNetUtils.getInstance().deleteGoodsOrder(order.getCurrent_status(), order.getNext_status(), order.getId(), order.getOwner_id(), this);
            }
        }
    }

    @Override
    public void cancel() {

    }
}
