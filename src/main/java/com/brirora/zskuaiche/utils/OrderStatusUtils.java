/*
 * Turns an order's pair of current and next status strings into the string resource id to show for
 * it, and the result depends on whether the session user is a driver. Each branch matches one
 * exact pair with equals and may then split on the user's role and on flags of the order. A null
 * status string on the order throws a NullPointerException at the first comparison. A pair that no
 * branch matches falls through to R.string.None.
 */
package com.brirora.zskuaiche.utils;

import android.content.Context;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Order;
import com.brirora.zskuaiche.models.Session;

/**
 *
 * 订单
 *
 * 状态     含义
 * None	无（初始化状态）
 * Unpublish	未发布（司机发布前）
 * Publish	已发布（发布，等待接货指令状态）
 * TakeEffect	已生效(已下达接单指令，等待提货或卸货)
 * Running	在途（已提货等待卸货，以及在途中等待确认状态）
 * Finish	已完结（已确认，待评分状态）
 * CancelOrder	已取消单据
 */
public class OrderStatusUtils {

    /**
     * The private constructor leaves the static method as the only way to use the class.
     */
    private OrderStatusUtils() {
    }

    /**
     * Returns a resource id, not text. The context is used only to reach the Session's current
     * user.
     */
    public static int getOrderStatus(Context context, Order order) {
            // Every branch below assigns status again, so this starting value only matters as a
            // default.
            int status = R.string.Unpublish;
        if (order.getCurrent_status().equals("Publish")
                && order.getNext_status().equals("Unpublish")) {
            // 货主和司机是一样显示“未发布”的
            status = R.string.Unpublish;
        } else if (order.getCurrent_status().equals("Publish")
                && order.getNext_status().equals("TakeEffect")) {
            // A shipper, meaning a non-driver, sees the same TakeEffect_driver label that other
            // drivers get for a non-safe order.
            if (!Session.getInstance(context).getUser().isDriver()) {
                // 货主状态
                status = R.string.TakeEffect_driver;
            } else {
                // The driver assigned to this order still sees "Unpublish" at this stage. Only
                // other drivers go on to the safe-order check.
                if(Session.getInstance(context).getUser().getUser_id().equals(order.getDriver_id())){
                    status = R.string.Unpublish;
                }else {
                    // For example, another driver viewing a safe order gets
                    // TakeEffect_lindan_driver, while a plain order gives TakeEffect_driver.
                    if (order.getSafe_order()) {
                        status = R.string.TakeEffect_lindan_driver;
                    } else {
                        status = R.string.TakeEffect_driver;
                    }
                }
            }
        } else if (order.getCurrent_status().equals("TakeEffect")
                && order.getNext_status().equals("CancelOrder")) {
            // 已生效（已接单）
            if (!Session.getInstance(context).getUser().isDriver()) {
                // Both roles get the same label here. The role check does not change the result.
                status = R.string.CancelOrder;
            } else {
                status = R.string.CancelOrder;
            }
        } else if (order.getCurrent_status().equals("Unpublish")
                && order.getNext_status().equals("None")) {
            // 未发布
            status = R.string.Unpublished;
        } else if (order.getCurrent_status().equals("TakeEffect")
                && order.getNext_status().equals("None")) {
            // 已接货(实则等待接货)  货主状态
            if (!Session.getInstance(context).getUser().isDriver()) {
                // Only the shipper sees "waiting for departure". A driver gets the None label for
                // this pair.
                status = R.string.waiting_for_departure;
            } else {
                status = R.string.None;
            }
        } else if (order.getCurrent_status().equals("TakeEffect")
                && order.getNext_status().equals("Running")) {
            // 司机确认出发
            if (Session.getInstance(context).getUser().isDriver()) {
                // The mirror of the branch above: only the driver gets the label, and the shipper
                // gets None.
                status = R.string.determine_the_start;
            } else {
                status = R.string.None;
            }
        } else if (order.getCurrent_status().equals("Running")
                && order.getNext_status().equals("Finish")) {
            // 在途
            if (!Session.getInstance(context).getUser().isDriver()) {
                // The notification flag moves the "make sure the goods arrived" prompt between
                // roles. A shipper sees it when notification is true, and a driver sees it when
                // notification is false.
                if (order.getNotification()) {
                    status = R.string.make_sure_the_arrival_of_the_goods;
                } else {
                    status = R.string.Running;
                }
            } else {
                if (order.getNotification()) {
                    status = R.string.waiting_for_the_payment;
                } else {
                    status = R.string.make_sure_the_arrival_of_the_goods;
                }
            }
        } else if (order.getCurrent_status().equals("Finish")
                && order.getNext_status().equals("None")) {
            // 已完成 货主
            if (!Session.getInstance(context).getUser().isDriver()) {
                // A finished order shows the "comment" prompt to the shipper until it has been
                // commented on.
                if (order.getIs_commented_on()) {
                    status = R.string.successful_deal;
                } else {
                    status = R.string.comment;
                }
            } else {
                // 已完成
                status = R.string.successful_deal;
            }
        } else if (order.getCurrent_status().equals("CancelOrder")
                && order.getNext_status().equals("None")) {
            // 已取消
            if (!Session.getInstance(context).getUser().isDriver()) {
                status = R.string.CancelOrdered;
            } else {
                status = R.string.CancelOrdered;
            }
        } else {
            // Any other pair, for example current "Running" with next "None", gives R.string.None.
            status = R.string.None;
        }
        return status;
    }
}
