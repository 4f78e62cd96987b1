/*
 * End-to-end Robolectric tests of the order lists against the in-process StubServer. Each test
 * seeds orders straight on the server with server.call as a given account. It then logs a seeded
 * account in with startMainAs, opens an OrderActivity from a home tile with openList, and drives
 * row buttons, dialogs and child screens. Results are checked both on server.order(id) and in the
 * list rows. Rows are bound fresh from the adapter instead of read from the screen. Network
 * answers arrive asynchronously, so checks poll with waitUntil. Screens started for a result are
 * built by hand, and their result is passed back with deliverResult.
 */
package com.brirora.zskuaiche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brirora.zskuaiche.activies.BusinessEvaluateActivity;
import com.brirora.zskuaiche.activies.ContentActivity;
import com.brirora.zskuaiche.activies.DriverReleaseActivity;
import com.brirora.zskuaiche.activies.MainActivity;
import com.brirora.zskuaiche.activies.OrderActivity;
import com.brirora.zskuaiche.activies.OrderDetailsActivity;
import com.brirora.zskuaiche.activies.SelectPlaceActivity;
import com.brirora.zskuaiche.models.Order;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.stubserver.StubServer;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshGridView;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10: order lists and every action on an order, for owners and drivers (jobs 14 add, 15-22, 25).
 */
public class OrdersTest extends AppTestBase {

    /** Logs the seeded account in through MainActivity and waits until its session is in place. */
    private MainActivity startMainAs(String phone) {
        // loginAs only stores the credentials; MainActivity logs in by itself during setup.
        loginAs(phone, PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final Session session = Session.getInstance(controller.get());
        final StubServer.User user = server.user(phone);
        // Matching both the user id and the token against the server's record for this phone
        // proves that the login answer for this very account has been applied.
        waitUntil(() -> session.getUser() != null && user.id.equals(session.getUser().getUser_id())
                && user.token != null && user.token.equals(session.getAccess_token()));
        controller.pause().resume(); // the tiles read the user on resume
        // Lets the requests that the resume set off get their answers before the caller goes on.
        settle();
        return controller.get();
    }

    /** Clicks a home tile and opens the order list it starts. */
    private static OrderActivity openList(Activity from, int viewId, int orderType) {
        from.findViewById(viewId).performClick();
        // Takes the next started intent off the queue, so each call sees only the activity this
        // click started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderType, intent.getIntExtra("orderType", -1));
        // Robolectric does not start the activity itself, so it is built from the captured intent.
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static ListView list(OrderActivity activity) {
        // The test reaches the inner ListView; its adapter is what the helpers below read.
        return ((PullToRefreshListView) activity.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    private static int position(ListView list, String orderId) {
        // The list has a header view, so getAdapter() includes that header row at index 0. Its
        // item is not an Order and is skipped, so the positions returned match what
        // performItemClick expects.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Order && orderId.equals(((Order) item).getId())) {
                return i;
            }
        }
        // -1 when the order is not listed; tests wait on this to see an order leave a list.
        return -1;
    }

    /** The row of an order as the adapter binds it now (waits until the order is listed). */
    private static View row(ListView list, String orderId) {
        waitUntil(() -> position(list, orderId) >= 0);
        // A null convertView makes the adapter bind a new row from its current data, with fresh
        // click listeners. So every call reflects the latest answer, and clicks reach the
        // adapter's handlers.
        return list.getAdapter().getView(position(list, orderId), null, list);
    }

    private static String button(ListView list, String orderId) {
        return ((FancyButton) row(list, orderId).findViewById(R.id.orderBtn)).getText();
    }

    /** Waits until the row button of the order shows the text (the answer has reached the adapter). */
    private static void waitForButton(ListView list, String orderId, int textId) {
        // Rebinds the row on each poll until the adapter holds the answer that changes the label.
        waitUntil(() -> str(textId).equals(button(list, orderId)));
    }

    private static void clickButton(ListView list, String orderId) {
        row(list, orderId).findViewById(R.id.orderBtn).performClick();
    }

    /** Presses 确定 (child 1) or 取消 (child 0) on the confirmation dialog the row button opened; either closes it. */
    private static void answerDialog(int button, int label) {
        // The dialog opened most recently, which is the one the row button just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup buttons = (ViewGroup) dialog.findViewById(R.id.buttonLayout);
        // Checking the label makes sure the child index hits the intended button before it is
        // pressed.
        assertEquals(str(label), ((TextView) buttons.getChildAt(button)).getText().toString());
        buttons.getChildAt(button).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void confirmDialog() {
        answerDialog(1, R.string.confirm);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pickCity(SelectPlaceActivity picker, String province, String city) {
        // The province is clicked first, then the city, and then the choice is submitted.
        clickItem(((PullToRefreshGridView) picker.findViewById(R.id.provinceGridView)).getRefreshableView(), province);
        clickItem(((PullToRefreshGridView) picker.findViewById(R.id.cityGridView)).getRefreshableView(), city);
        picker.findViewById(R.id.submitBtn).performClick();
    }

    private static void clickItem(AdapterView<?> grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Items are matched by the Place area name, or by their string form when they are not
            // Places.
            if (name.equals(item instanceof Place ? ((Place) item).getAreaname() : String.valueOf(item))) {
                // The position and id are both i, with a freshly bound view as the clicked row.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void deliverResult(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        // The child must already be finishing; its result code and intent are then passed to the
        // parent's onActivityResult.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String publishOwnerOrder(String startCity, String endCity) {
        // Published as the owner; the id comes from the "order_id" of the answer. The van type
        // 厢式货车 4.2 is the one of driver 李师傅.
        return (String) server.call("addOrder", OWNER_PHONE, "start_city", startCity, "start_address", "体育西路1号",
                "end_city", endCity, "end_address", "华强北1号", "delivery_time", "2030-01-01 10:00",
                "car_volumes_id", "1", "goods_types_id", "3", "car_type", "厢式货车", "car_model", "4.2",
                "original_price", "300", "price", "300").get("order_id");
    }

    private static String publishTrip() {
        // A driver's trip, published as 李师傅, valid for 5 hours.
        return (String) server.call("addGoodsOrder", DRIVER_PHONE, "start_address", "广州市", "end_address", "深圳市",
                "car_volumes_id", "1", "goods_types_id", "1", "price", "500", "validity_hours", "5").get("order_id");
    }

    /** An owner order grabbed by the driver, on its way, with the owner told of the arrival. */
    private static String arrivedOrder() {
        String id = publishOwnerOrder("广州市", "深圳市");
        // The driver grabs the order, which takes it to TakeEffect, and then sets out, which takes
        // it to Running.
        server.call("addOrder", DRIVER_PHONE, "order_id", id);
        server.call("updateOrderStatus", DRIVER_PHONE, "order_id", id, "owner_id", "1", "current_status", "TakeEffect", "next_status", "Running");
        // Sets the order's arrival notification; the status stays Running.
        server.call("confirmGoods", DRIVER_PHONE, "order_id", id, "owner_id", "1");
        return id;
    }

    @Test
    public void driverGrabsFromTheListDepartsAndNotifiesArrival() {
        // Published before login, so the grab list's first load already contains it.
        String id = publishOwnerOrder("广州市", "深圳市");
        MainActivity driverMain = startMainAs(DRIVER_PHONE);
        // For a driver, this tile opens the grab list (orderType 6).
        OrderActivity grabList = openList(driverMain, R.id.main_ll_youche, 6);
        assertEquals(str(R.string.i_has_van), text(grabList, R.id.titleText));
        ListView grab = list(grabList);
        assertEquals(str(R.string.TakeEffect_driver), button(grab, id));
        clickButton(grab, id);
        waitUntil(() -> "TakeEffect".equals(server.order(id).status));
        assertEquals("2", server.order(id).driverId);
        // Once taken, the order leaves the grab list only after the list reloads, hence the wait.
        waitUntil(() -> position(grab, id) < 0); // taken: it leaves the grab list

        // The driver's ongoing list is orderType 5. Its button moves from 出发 to 到达, then to 等待付款.
        ListView ongoing = list(openList(driverMain, R.id.main_ll_running, 5));
        assertEquals(str(R.string.determine_the_start), button(ongoing, id));
        clickButton(ongoing, id);
        waitUntil(() -> "Running".equals(server.order(id).status));
        waitForButton(ongoing, id, R.string.make_sure_the_arrival_of_the_goods);
        clickButton(ongoing, id);
        // Confirming arrival goes through a dialog; the button alone does not notify.
        confirmDialog();
        waitUntil(() -> server.order(id).notification);
        waitForButton(ongoing, id, R.string.waiting_for_the_payment);

        // the owner's ongoing list shows what the server holds, and dials the driver
        OrderActivity ownerList = openList(startMainAs(OWNER_PHONE), R.id.main_ll_running, 10);
        ListView ownerOngoing = list(ownerList);
        // The owner's list (orderType 10) shows the arrival state that the server now holds.
        assertEquals(str(R.string.make_sure_the_arrival_of_the_goods), button(ownerOngoing, id));
        row(ownerOngoing, id).findViewById(R.id.phoneBtn).performClick();
        Intent call = shadowOf(ownerList).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + DRIVER_PHONE, call.getDataString());
    }

    @Test
    public void driverGrabsFromTheDetailsAndCallsTheOwner() {
        String id = publishOwnerOrder("广州市", "深圳市");
        server.order(id).weight = "2"; // a weight beside the van type
        OrderActivity grabList = openList(startMainAs(DRIVER_PHONE), R.id.main_ll_youche, 6);
        ListView grab = list(grabList);
        View row = row(grab, id);
        int position = position(grab, id);
        grab.performItemClick(row, position, position);
        ShadowActivity.IntentForResult request = shadowOf(grabList).getNextStartedActivityForResult();
        // Clicking a row opens the details screen for a result with request code 29.
        assertEquals(29, request.requestCode);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, request.intent).setup().get();
        assertEquals(server.order(id).number, text(details, R.id.orderId));
        assertEquals("深圳市", text(details, R.id.endCity));
        assertEquals("王先生", text(details, R.id.userName));
        assertEquals("厢式货车", text(details, R.id.carType));

        details.findViewById(R.id.phoneBtn).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + OWNER_PHONE, call.getDataString());

        View grabBtn = details.findViewById(R.id.grabBtn);
        assertEquals(View.VISIBLE, grabBtn.getVisibility());
        grabBtn.performClick();
        // Grabbing from the details screen finishes it. The returned result then makes the list
        // reload without the order.
        waitUntil(details::isFinishing);
        assertEquals("TakeEffect", server.order(id).status);
        assertEquals("2", server.order(id).driverId);
        deliverResult(grabList, request, details);
        waitUntil(() -> position(grab, id) < 0);
    }

    @Test
    public void cityFilterListsOnlyOrdersStartingInThatCity() {
        String fromGuangzhou = publishOwnerOrder("广州市", "深圳市");
        String fromShenzhen = publishOwnerOrder("深圳市", "广州市");
        OrderActivity grabList = openList(startMainAs(DRIVER_PHONE), R.id.main_ll_youche, 6);
        ListView grab = list(grabList);
        // Both orders are listed before the filter is applied.
        row(grab, fromGuangzhou);
        row(grab, fromShenzhen);

        grabList.findViewById(R.id.cityBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(grabList).getNextStartedActivityForResult();
        assertEquals(SelectPlaceActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker receives the list's orderType so that it can filter for that list.
        assertEquals(6, request.intent.getIntExtra("orderType", -1));
        SelectPlaceActivity picker = Robolectric.buildActivity(SelectPlaceActivity.class, request.intent).setup().get();
        pickCity(picker, "广东省", "深圳市");
        deliverResult(grabList, request, picker);

        assertEquals("深圳市", text(grabList, R.id.cityBtn));
        // The reload after the city result is asynchronous, so the Guangzhou order disappears only
        // later.
        waitUntil(() -> position(grab, fromGuangzhou) < 0);
        assertTrue(position(grab, fromShenzhen) >= 0);
    }

    @Test
    public void ownerPaymentUnpaidLeavesTheOrderThenPaidFinishesItAndOwnerRatesTheDriver() {
        String id = arrivedOrder();
        OrderActivity ongoingList = openList(startMainAs(OWNER_PHONE), R.id.main_ll_running, 10);
        ListView ongoing = list(ongoingList);
        assertEquals(str(R.string.make_sure_the_arrival_of_the_goods), button(ongoing, id));

        clickButton(ongoing, id);
        // With no test answer set for PayTask, payment fails, a toast appears and the server keeps
        // the order Running.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Running", server.order(id).status);

        // A success answer is set before the second click.
        PayTask.answerForTests = "resultStatus={9000};memo={};result={success=\"true\"}";
        clickButton(ongoing, id);
        waitUntil(() -> "Finish".equals(server.order(id).status));
        // paid: the order is finished and the rating screen opens
        waitUntil(() -> BusinessEvaluateActivity.class.getName().equals(
                shadowOf(ongoingList).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult request = shadowOf(ongoingList).getNextStartedActivityForResult();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        BusinessEvaluateActivity evaluate = Robolectric.buildActivity(BusinessEvaluateActivity.class, request.intent).setup().get();
        ((RatingBar) evaluate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.comment)).setText("准时送达，服务很好");
        evaluate.findViewById(R.id.saveBtn).performClick();
        waitUntil(() -> server.order(id).commented);
        // The newest comment on the server is the one just saved.
        StubServer.Comment comment = server.comments().get(server.comments().size() - 1);
        assertEquals("准时送达，服务很好", comment.comment);
        assertEquals(4f, comment.level, 0.001f);
        // The rating is about driver 李师傅, whose id is "2".
        assertEquals("2", comment.aboutUserId);

        // the success dialog closes the screen, and the list reloads from the server
        waitUntil(() -> {
            TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView);
            return message != null && str(R.string.evaluate_success).equals(message.getText().toString());
        });
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout)).getChildAt(0).performClick();
        deliverResult(ongoingList, request, evaluate);
        waitUntil(() -> position(ongoing, id) < 0);
    }

    @Test
    public void ratingWithZeroStarsIsRefusedByTheScreen() {
        String id = arrivedOrder();
        // Finished directly on the server, so the order appears in the owner's record list with a
        // 评价 button.
        server.call("modifyOrderStatus", OWNER_PHONE, "order_id", id, "current_status", "Running", "next_status", "Finish");
        server.order(id).weight = "2"; // a weight beside the van type
        MainActivity main = startMainAs(OWNER_PHONE);
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The 我的 screen's order entry opens the record list, orderType 11.
        OrderActivity record = openList(content, R.id.orderLayout, 11);
        ListView records = list(record);
        assertEquals(str(R.string.comment), button(records, id));
        clickButton(records, id);
        BusinessEvaluateActivity evaluate = Robolectric.buildActivity(BusinessEvaluateActivity.class,
                shadowOf(record).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("厢式货车", text(evaluate, R.id.carType));

        // The rating bar is left at zero stars.
        evaluate.findViewById(R.id.saveBtn).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.star_not_zero), ((TextView) warning.findViewById(R.id.dialog_tv)).getText().toString());
        // Runs any posted work before asserting that nothing was sent and the screen stays open.
        shadowOf(evaluate.getMainLooper()).idle();
        assertFalse(server.order(id).commented);
        assertFalse(evaluate.isFinishing());
    }

    @Test
    public void grabbingAnOrderAnotherDriverTookShowsTheServersReason() {
        String id = publishOwnerOrder("广州市", "深圳市");
        ListView grab = list(openList(startMainAs(DRIVER_PHONE), R.id.main_ll_youche, 6));
        assertEquals(str(R.string.TakeEffect_driver), button(grab, id));
        // Another driver takes the order after the list has loaded, so the row still offers
        // grabbing.
        server.call("addOrder", FAR_DRIVER_PHONE, "order_id", id);

        clickButton(grab, id);
        waitUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.message) != null
                    && "订单已被抢或已取消".equals(((TextView) shown.findViewById(R.id.message)).getText().toString());
        });
        // The refused grab leaves the other driver on the order.
        assertEquals("3", server.order(id).driverId);
    }

    @Test
    public void ownerCancelsATakenOrderAndUnpublishesAnother() {
        String taken = publishOwnerOrder("广州市", "深圳市");
        server.call("addOrder", DRIVER_PHONE, "order_id", taken);
        String published = publishOwnerOrder("广州市", "佛山市");
        MainActivity main = startMainAs(OWNER_PHONE);

        ListView ongoing = list(openList(main, R.id.main_ll_running, 10));
        assertEquals(str(R.string.CancelOrder), button(ongoing, taken));
        clickButton(ongoing, taken);
        // Pressing 取消 closes the dialog without a request, so the order stays TakeEffect.
        answerDialog(0, R.string.cancel);
        settle();
        assertEquals("TakeEffect", server.order(taken).status);
        clickButton(ongoing, taken);
        confirmDialog();
        waitUntil(() -> "CancelOrder".equals(server.order(taken).status));
        waitForButton(ongoing, taken, R.string.CancelOrdered);

        // For an owner, this tile lists the orders they published, orderType 9.
        OrderActivity mine = openList(main, R.id.main_ll_issue, 9);
        assertEquals(str(R.string.orders_title_owner_release), text(mine, R.id.titleText));
        ListView published9 = list(mine);
        assertEquals(str(R.string.Unpublish), button(published9, published));
        clickButton(published9, published);
        confirmDialog();
        waitUntil(() -> "Unpublish".equals(server.order(published).status));
        waitForButton(published9, published, R.string.Unpublished);
    }

    @Test
    public void ownerAddsTheDriverOfAnOrderToFamiliarVans() {
        // Deleting familiar car record 1 removes driver 李师傅 from the owner's familiar vans.
        server.call("deleteFamiliarCar", OWNER_PHONE, "id", "1"); // driver 李师傅 is no familiar van now
        assertFalse(server.familiarCarPhones(OWNER_PHONE).contains(DRIVER_PHONE));
        String id = publishOwnerOrder("广州市", "深圳市");
        server.call("addOrder", DRIVER_PHONE, "order_id", id);

        ListView ongoing = list(openList(startMainAs(OWNER_PHONE), R.id.main_ll_running, 10));
        View add = row(ongoing, id).findViewById(R.id.addFamiliarCarBtn);
        // The add button shows because the driver is no longer a familiar van.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        waitUntil(() -> server.familiarCarPhones(OWNER_PHONE).contains(DRIVER_PHONE));
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void driverPublishesAReturnTrip() {
        MainActivity main = startMainAs(DRIVER_PHONE);
        main.findViewById(R.id.main_ll_goods).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DriverReleaseActivity.class.getName(), started.getComponent().getClassName());
        DriverReleaseActivity release = Robolectric.buildActivity(DriverReleaseActivity.class, started).setup().get();

        release.findViewById(R.id.endPlaceBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(release).getNextStartedActivityForResult();
        // selectPlaceType 3 marks the pick as the end place.
        assertEquals(3, request.intent.getIntExtra("selectPlaceType", -1));
        SelectPlaceActivity picker = Robolectric.buildActivity(SelectPlaceActivity.class, request.intent).setup().get();
        pickCity(picker, "广东省", "深圳市");
        deliverResult(release, request, picker);
        assertEquals("深圳市", ((FancyButton) release.findViewById(R.id.endPlaceBtn)).getText());

        release.findViewById(R.id.rl_amounts).performClick();
        pickMenuItem(release, 1); // 半车
        assertEquals("半车", text(release, R.id.tv_amounts));
        release.findViewById(R.id.rl_type).performClick();
        pickMenuItem(release, 0); // 重货
        assertEquals("重货", text(release, R.id.tv_type));
        ((EditText) release.findViewById(R.id.et_price)).setText("800");
        // Each click adds one to the validity hours, so three clicks give 3.
        for (int i = 0; i < 3; i++) {
            release.findViewById(R.id.addBtn).performClick();
        }
        assertEquals("3", text(release, R.id.et_time));
        ((EditText) release.findViewById(R.id.et_message)).setText("回程空车");
        release.findViewById(R.id.submitBtn).performClick();

        // The trip appears on the server under driver id "2" once the submit answer is in.
        waitUntil(() -> tripOf("2") != null);
        StubServer.Order trip = tripOf("2");
        // The start city was not picked; the screen filled it in, and the server must hold the
        // same text.
        String start = ((FancyButton) release.findViewById(R.id.startPlaceBtn)).getText();
        assertEquals(start, trip.startCity);
        assertEquals("深圳市", trip.endCity);
        assertEquals("800", trip.price);
        assertEquals("半车", trip.volume);
        assertEquals("重货", trip.goodsType);
        assertEquals("回程空车", trip.message);
        // Three hours of validity: just under 180 minutes remain, allowing for the time the test
        // took.
        long minutes = Duration.between(LocalDateTime.now(), trip.validUntil).toMinutes();
        assertTrue(minutes > 170 && minutes <= 180);
        // the success notice closes the screen
        waitUntil(release::isFinishing);
    }

    private static void pickMenuItem(Activity activity, int position) {
        // The amount and type rows open a popup whose grid menu is clicked by position.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView menu = (GridView) popup.getContentView().findViewById(R.id.menulist);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    private static StubServer.Order tripOf(String driverId) {
        for (StubServer.Order order : server.orders()) {
            // Returns the first trip by this driver, or null while none exists yet.
            if ("trip".equals(order.kind) && driverId.equals(order.driverId)) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void ownerTakesADriversTripFromWantAVan() {
        String trip = publishTrip();
        // For an owner, this tile lists drivers' trips, orderType 28.
        OrderActivity offered = openList(startMainAs(OWNER_PHONE), R.id.main_ll_order, 28);
        assertEquals(str(R.string.driver_seeking_goods), text(offered, R.id.titleText));
        ListView trips = list(offered);
        assertEquals(str(R.string.TakeEffect_driver), button(trips, trip));
        clickButton(trips, trip);
        waitUntil(() -> "TakeEffect".equals(server.order(trip).status));
        // The trip is now taken by owner 王先生, whose id is "1".
        assertEquals("1", server.order(trip).ownerId);
        waitForButton(trips, trip, R.string.waiting_for_departure);
    }

    @Test
    public void driverWithdrawsAPublishedTrip() {
        String trip = publishTrip();
        OrderActivity mine = openList(startMainAs(DRIVER_PHONE), R.id.main_ll_issue, 7);
        ListView trips = list(mine);
        // For the driver's own published list (orderType 7), the row button must be visible and
        // offer withdrawing.
        View button = row(trips, trip).findViewById(R.id.orderBtn);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(str(R.string.Unpublish), button(trips, trip));
        clickButton(trips, trip);
        confirmDialog();
        waitUntil(() -> "Unpublish".equals(server.order(trip).status));
        waitForButton(trips, trip, R.string.Unpublished);
    }
}
