/*
 * Drives the owner's order and familiar-van screens end to end under Robolectric, then checks both
 * what the screens show and what the inherited server object recorded. Each test logs in, starts
 * at MainActivity, and follows each click to the next screen by taking the intent the previous
 * activity started and building a new activity from it. Helpers fill the forms through the map,
 * search, grid, menu and time pickers. Results of for-result screens are handed back by hand
 * through deliverResult, so each list of requests must keep the order in which they were started.
 * Asynchronous loads are awaited with waitUntil or idleAWhile before each assertion.
 */
package com.brirora.zskuaiche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.brirora.zskuaiche.activies.BusinessUseCarActivity;
import com.brirora.zskuaiche.activies.BusinessVanListActivity;
import com.brirora.zskuaiche.activies.ContentActivity;
import com.brirora.zskuaiche.activies.LingDanActivity;
import com.brirora.zskuaiche.activies.MainActivity;
import com.brirora.zskuaiche.activies.NearbyMapActivity;
import com.brirora.zskuaiche.activies.OrderActivity;
import com.brirora.zskuaiche.activies.SearchPlaceActivity;
import com.brirora.zskuaiche.activies.SelectCarTypeAndModelActivity;
import com.brirora.zskuaiche.activies.SelectPlaceForMapActivity;
import com.brirora.zskuaiche.models.Location;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.Van;
import com.brirora.zskuaiche.stubserver.StubServer;
import com.brirora.zskuaiche.views.SelectGridView;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.buttons.TabButton;
import com.brirora.zskuaiche.views.pickerview.lib.WheelView;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshGridView;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issues 8 and 9: the owner publishes a van order and an LTL order, books a familiar van or a van
 * nearby, and manages the familiar vans.
 */
public class VanOrderTest extends AppTestBase {

    /** 天河城 in the stand-in's gazetteer (92836 m by road to 深圳北站, 8392 m to 广州火车站). */
    private static final LatLng TIANHE_CITY = new LatLng(23.137257, 113.328978);

    // ---- the jobs -------------------------------------------------------------------------

    @Test
    public void ownerPublishesVanOrderWithPlacesFoundBySearch() {
        // Opens the van form from its home tile, already logged in as the seeded owner, with the
        // form's own loads finished.
        BusinessUseCarActivity form = openFromHome(R.id.main_ll_youche, BusinessUseCarActivity.class);

        // Each place field opens the map picker for a result, and pickBySearch returns the place
        // to the form before the next field is clicked.
        form.findViewById(R.id.startTextView).performClick();
        pickBySearch(form, "天河城", "天河城");
        form.findViewById(R.id.endTextView).performClick();
        pickBySearch(form, "深圳北站", "深圳北站");
        assertEquals("天河城", text(form, R.id.startTextView));
        assertEquals("深圳北站", text(form, R.id.endTextView));
        // Mileage appears only once both ends are set and the route length comes back, so this
        // polls rather than asserts; 92836 m shows as 92.84.
        waitUntil(() -> "92.84".equals(text(form, R.id.mileage)));

        pickVanTypeAndLength(form, "厢式货车", "4.2");
        pickFromMenu(form, R.id.rl_amounts, "整车");
        pickFromMenu(form, R.id.rl_type, "日用百货");
        // Year wheel index 1 is the year after the current one, so the expected delivery date is
        // built from this value rather than written out.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Year index 1, month 5 (June, since months run 0..11), day 9 (the 10th, since days are
        // 0-based) and 08:30 give nextYear-06-10 08:30:00, which is checked below.
        pickTime(form, 1, 5, 9, 8, 30);
        ((EditText) form.findViewById(R.id.et_integral)).setText("100");

        // max(92.84*2.5 + 4.2*1.8*2.0*8, 92.84*3) = 353.06 (above the 200 of the 4.2 m van), minus 100/10
        assertEquals("¥343.06", text(form, R.id.tv_price));

        // Price trace: 92.84*2.5 = 232.10, plus 4.2*1.8*2.0*8 = 120.96, gives 353.06, which beats
        // 92.84*3 = 278.52. 100 points take off 10, so the price is 343.06 and the originalPrice
        // is 353.06.
        form.findViewById(R.id.bt_order).performClick();
        // Submitting is asynchronous, so the order counts as sent once the server holds exactly
        // one.
        waitUntil(() -> server.orders().size() == 1);
        StubServer.Order order = server.orders().get(0);
        assertEquals("广州市", order.startCity);
        assertEquals("天河区天河路208号", order.startAddress);
        assertEquals("深圳市", order.endCity);
        assertEquals("厢式货车", order.carType);
        assertEquals("4.2", order.carModel);
        assertEquals("整车", order.volume);
        assertEquals("日用百货", order.goodsType);
        assertEquals(nextYear + "-06-10 08:30:00", order.deliveryTime);
        // Prices travel as strings, so they are parsed and compared to within half a cent.
        assertEquals(353.06, Double.parseDouble(order.originalPrice), 0.005);
        assertEquals(343.06, Double.parseDouble(order.price), 0.005);
        assertEquals("92.84", order.kilometres);
        assertEquals(100, order.integral);
        // The owner starts with 500 points, as the refusal test below shows, and spending 100
        // leaves 400.
        assertEquals(400, server.points(OWNER_PHONE));
        // A publish from the home tile names no driver, so the order is not assigned.
        assertFalse(order.assignedCar);

        // the success dialog's button leads to 我的发布 and closes the form
        Dialog success = ShadowDialog.getLatestDialog();
        // The dialog object is taken first, and waiting on isShowing makes sure the success path
        // actually showed it.
        waitUntil(() -> success.isShowing());
        assertEquals(form.getString(R.string.oder_success), text(success, R.id.messageTextView));
        ((ViewGroup) success.findViewById(R.id.buttonLayout)).getChildAt(0).performClick();
        // Child 0 of the button row must both dismiss the dialog and finish the form, then start
        // OrderActivity.
        assertFalse(success.isShowing());
        assertTrue(form.isFinishing());
        Intent mine = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), mine.getComponent().getClassName());
        // The default of -1 makes a missing orderType extra fail this check.
        assertEquals(9, mine.getIntExtra("orderType", -1));
    }

    @Test
    public void ownerPublishesLtlOrderWithWeight() {
        // Same flow for the LTL form, where the weight and the goods kind drive the price instead
        // of the van type.
        LingDanActivity form = openFromHome(R.id.ling_dan, LingDanActivity.class);

        form.findViewById(R.id.startAddress).performClick();
        pickBySearch(form, "天河城", "天河城");
        form.findViewById(R.id.endAddress).performClick();
        pickBySearch(form, "广州火车站", "广州火车站");
        // 8392 m by road shows as 8.39.
        waitUntil(() -> "8.39".equals(text(form, R.id.tv_distance)));

        pickFromMenu(form, R.id.rl_type, "泡货");
        // Choosing 泡货 switches the weight unit label to the stere string.
        assertEquals(form.getString(R.string.stere), text(form, R.id.lingdan_tv_dun));
        ((EditText) form.findViewById(R.id.et_weight)).setText("2");
        // max(8.39*2*0.8 + 30, 8.39*1.5)
        assertEquals("¥43.42", text(form, R.id.tv_price));
        ((EditText) form.findViewById(R.id.et_integral)).setText("50");
        // With weight 2: 8.39*2*0.8 = 13.42, plus 30, gives 43.42, which is above 8.39*1.5 =
        // 12.59. Entering 50 points takes off 5 at once, giving 38.42.
        assertEquals("¥38.42", text(form, R.id.tv_price));
        // a new weight shows the price after the points too: max(8.39*3*0.8 + 30, 8.39*1.5) - 50/10
        ((EditText) form.findViewById(R.id.et_weight)).setText("3");
        // With weight 3: 8.39*3*0.8 = 20.14, plus 30, gives 50.14, and less 5 gives 45.14. So the
        // point deduction is kept when the weight changes.
        assertEquals("¥45.14", text(form, R.id.tv_price));

        form.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> server.orders().size() == 1);
        StubServer.Order order = server.orders().get(0);
        // The LTL form submits with safeOrder set.
        assertTrue(order.safeOrder);
        assertEquals("广州市", order.startCity);
        assertEquals("广州市", order.endCity);
        assertEquals("越秀区环市西路159号", order.endAddress);
        assertEquals("3", order.weight);
        assertEquals("泡货", order.goodsType);
        // originalPrice is the weight-3 price before points, and price is the same after the 50
        // points (worth 5).
        assertEquals(50.14, Double.parseDouble(order.originalPrice), 0.005);
        assertEquals(45.14, Double.parseDouble(order.price), 0.005);
        assertEquals(50, order.integral);
        // 500 starting points less the 50 spent.
        assertEquals(450, server.points(OWNER_PHONE));
    }

    @Test
    public void ownerBooksFamiliarVan() {
        // Booking from a familiar-van row carries that driver into the form.
        BusinessVanListActivity list = openVanList();
        ListView listView = vanListView(list);
        // The row view is built from the adapter rather than found on screen, and its buttons
        // carry the adapter's listeners.
        View row = row(listView, positionOfVan(listView, "李师傅"));
        row.findViewById(R.id.useCar).performClick();

        BusinessUseCarActivity form = next(list, BusinessUseCarActivity.class);
        // With a van already chosen, the type picker is hidden, so no type or length is picked
        // here; the order takes the van's own type.
        assertEquals(View.GONE, form.findViewById(R.id.vanTypeLayout).getVisibility());
        form.findViewById(R.id.startTextView).performClick();
        // The start is the owner's current position, and the order's start address checked below
        // comes from it.
        pickCurrentPlace(form);
        form.findViewById(R.id.endTextView).performClick();
        pickOnMap(form, TIANHE_CITY);
        // Year index 1, January 1st, 10:00: always after today, so the time check passes.
        pickTime(form, 1, 0, 0, 10, 0);
        ((EditText) form.findViewById(R.id.et_integral)).setText("0");

        form.findViewById(R.id.bt_order).performClick();
        waitUntil(() -> server.orders().size() == 1);
        StubServer.Order order = server.orders().get(0);
        assertTrue(order.assignedCar);
        // The assigned driver must be the user the server holds for DRIVER_PHONE, which is 李师傅,
        // the van picked from the list.
        assertEquals(server.user(DRIVER_PHONE).id, order.assignedDriverId);
        assertEquals("厢式货车", order.carType);
        assertEquals("越秀区府前路1号", order.startAddress);
        assertEquals("天河区天河路208号", order.endAddress);
    }

    @Test
    public void ownerFindsVanNearbyAndBooksIt() {
        // The nearby map loads vans around the owner and shows a marker for each one it keeps.
        NearbyMapActivity map = openFromHome(R.id.main_ll_recommend, NearbyMapActivity.class);
        BaiduMap baiduMap = map.mMapView.getMap();
        // Markers arrive asynchronously, so the test waits for at least one before counting
        // exactly one.
        waitUntil(() -> baiduMap.getMarkers().size() > 0);
        // 李师傅 is about 0.9 km away; 张师傅 in 深圳 is not shown
        assertEquals(1, baiduMap.getMarkers().size());

        Marker marker = baiduMap.getMarkers().get(0);
        // A marker click opens an info window whose view holds the plate number and the book
        // button.
        baiduMap.performMarkerClick(marker);
        View info = baiduMap.getInfoWindow().getView();
        assertEquals("粤A12345", text(info, R.id.car_no));
        info.findViewById(R.id.useVanBtn).performClick();

        // The book button starts the van form with the chosen van, so the order is assigned to
        // that driver and takes its type and length.
        BusinessUseCarActivity form = next(map, BusinessUseCarActivity.class);
        form.findViewById(R.id.startTextView).performClick();
        pickCurrentPlace(form);
        form.findViewById(R.id.endTextView).performClick();
        pickOnMap(form, TIANHE_CITY);
        pickTime(form, 1, 0, 0, 10, 0);
        ((EditText) form.findViewById(R.id.et_integral)).setText("0");

        form.findViewById(R.id.bt_order).performClick();
        waitUntil(() -> server.orders().size() == 1);
        StubServer.Order order = server.orders().get(0);
        assertTrue(order.assignedCar);
        assertEquals(server.user(DRIVER_PHONE).id, order.assignedDriverId);
        assertEquals("厢式货车", order.carType);
        assertEquals("4.2", order.carModel);
    }

    @Test
    public void ownerDeletesFamiliarVan() {
        BusinessVanListActivity list = openVanList();
        ListView listView = vanListView(list);
        View row = row(listView, positionOfVan(listView, "张师傅"));
        // Deleting first asks for confirmation.
        row.findViewById(R.id.deleteCar).performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.confirm_to_delete), text(confirm, R.id.messageTextView));
        // child 0 is the "cancel" button: it only closes the dialog
        ((ViewGroup) confirm.findViewById(R.id.buttonLayout)).getChildAt(0).performClick();
        assertFalse(confirm.isShowing());
        // This gives any request time to arrive, so the unchanged count proves that cancel sent
        // nothing.
        idleAWhile();
        assertEquals(2, server.familiarCarPhones(OWNER_PHONE).size());

        // The same row view is clicked again, and this time child 1 of the button row confirms.
        row.findViewById(R.id.deleteCar).performClick();
        confirm = ShadowDialog.getLatestDialog();
        ((ViewGroup) confirm.findViewById(R.id.buttonLayout)).getChildAt(1).performClick();
        assertFalse(confirm.isShowing());

        // The list reloads after the server drops the van, leaving only 李师傅, whose phone is
        // DRIVER_PHONE.
        waitUntil(() -> vans(listView).size() == 1);
        assertEquals("李师傅", vans(listView).get(0).getName());
        List<String> phones = server.familiarCarPhones(OWNER_PHONE);
        assertEquals(1, phones.size());
        assertEquals(DRIVER_PHONE, phones.get(0));
    }

    // ---- rules the jobs rest on ------------------------------------------------------------

    @Test
    public void familiarVansSortNearestToTheDeviceOrBestRated() {
        BusinessVanListActivity list = openVanList();
        ListView listView = vanListView(list);
        // The sort tab's label must follow the chosen menu entry.
        TabButton sort = (TabButton) list.findViewById(R.id.sortBtn);

        // in 深圳市: 张师傅 is nearest
        System.setProperty("stub.location.lat", "22.55");
        // The test sets the device coordinates through these properties before each pick, and the
        // expected order changes with them.
        System.setProperty("stub.location.lng", "114.05");
        pickFromMenu(list, R.id.sortBtn, "离我最近");
        assertEquals("离我最近", sort.getText());
        // Checking the size as well guards against reading a half-loaded list.
        waitUntil(() -> vans(listView).size() == 2 && "张师傅".equals(vans(listView).get(0).getName()));

        // in 广州市: 李师傅 is nearest
        System.setProperty("stub.location.lat", "23.13");
        System.setProperty("stub.location.lng", "113.27");
        // The same menu entry is picked again with new coordinates; the order must change, so a
        // repeat pick has to reload the list.
        pickFromMenu(list, R.id.sortBtn, "离我最近");
        waitUntil(() -> vans(listView).size() == 2 && "李师傅".equals(vans(listView).get(0).getName()));

        // best rated: 李师傅 4.5 before 张师傅 3.5, wherever the device is
        System.setProperty("stub.location.lat", "22.55");
        System.setProperty("stub.location.lng", "114.05");
        pickFromMenu(list, R.id.sortBtn, "服务最好");
        assertEquals("服务最好", sort.getText());
        waitUntil(() -> vans(listView).size() == 2 && "李师傅".equals(vans(listView).get(0).getName()));
        // After idling, the best-rated order must still hold, so a late answer from an earlier
        // sort must not overwrite it.
        idleAWhile();
        assertEquals("李师傅", vans(listView).get(0).getName());
    }

    @Test
    public void familiarVanListFiltersByTypeAndSearchesByPhone() {
        BusinessVanListActivity list = openVanList();
        ListView listView = vanListView(list);
        // The owner starts with two familiar vans.
        assertEquals(2, vans(listView).size());

        // The length tab opens the type grid, and picking a type then opens its length grid.
        list.findViewById(R.id.vanLengthBtn).performClick();
        clickGridCell(list, R.id.selectVanTypeGridView, "厢式货车");
        clickGridCell(list, R.id.selectVanTypeLenghGridView, "4.2");
        // The type-and-length filter leaves one van, 李师傅's.
        waitUntil(() -> vans(listView).size() == 1);
        assertEquals("李师傅", vans(listView).get(0).getName());

        ViewGroup rightItems = (ViewGroup) list.findViewById(R.id.rightItems);
        // The first right-hand toolbar item reveals the search bar.
        rightItems.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_search).getVisibility());
        ((EditText) list.findViewById(R.id.searchText)).setText(FAR_DRIVER_PHONE);
        // Searching by phone replaces the filtered list with the matching driver's van, 张师傅's.
        list.findViewById(R.id.searchBtn).performClick();
        waitUntil(() -> vans(listView).size() == 1 && "张师傅".equals(vans(listView).get(0).getName()));

        ((EditText) list.findViewById(R.id.searchText)).setText("13600000000");
        // A phone with no familiar van must empty the list; idling first lets the answer arrive
        // before zero is checked.
        list.findViewById(R.id.searchBtn).performClick();
        idleAWhile();
        assertEquals(0, vans(listView).size());
    }

    @Test
    public void familiarVansLoadPageByPageAndAPullDownStartsAgain() {
        // The two seeded vans plus ten added ones make 12, and the list opens with the first page.
        addFamiliarVans(10); // 12 vans: a page of 10, then 2
        BusinessVanListActivity list = openVanList();
        ListView listView = vanListView(list);
        PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView);

        // A pull up asks for the next page and appends it, giving all 12 with the added drivers
        // last.
        list.onPullUpToRefresh(pull);
        waitUntil(() -> vans(listView).size() == 12);
        assertEquals("李师傅", vans(listView).get(0).getName());
        assertEquals("司机9", vans(listView).get(11).getName());

        // the list view hears of the emptied list at once, then the first page comes again
        list.onPullDownToRefresh(pull);
        // The pull down clears the list at once, and the list view's count must already match the
        // adapter's; ListView checks that the two agree during layout.
        assertEquals(listView.getAdapter().getCount(), listView.getCount());
        // Only the first page of 10 comes back, and idling afterwards shows that no second page is
        // appended on its own.
        waitUntil(() -> vans(listView).size() == 10);
        idleAWhile();
        assertEquals(10, vans(listView).size());
    }

    @Test
    public void vanTypeTabsDoNothingWhileTheVanTypesAreMissing() throws Exception {
        // The port is kept so the server can come back on the same address.
        int port = server.port();
        server.stop(); // the car models never come
        try {
            // These screens are built directly, without the MainActivity login path, so no car
            // models are loaded.
            BusinessVanListActivity list = Robolectric.buildActivity(BusinessVanListActivity.class).setup().get();
            BusinessUseCarActivity form = Robolectric.buildActivity(BusinessUseCarActivity.class).setup().get();
            idleAWhile();
            // Clicking the type controls with no types loaded must leave both screens open.
            list.findViewById(R.id.vanLengthBtn).performClick();
            form.findViewById(R.id.vanTypeLayout).performClick();
            assertFalse(list.isFinishing() || form.isFinishing());
        } finally {
            // Restarting in finally keeps the server running even when an assertion fails.
            server.start(port);
        }
    }

    @Test
    public void nearbyMapFiltersByVanTypeAndLength() {
        NearbyMapActivity map = openFromHome(R.id.main_ll_recommend, NearbyMapActivity.class);
        BaiduMap baiduMap = map.mMapView.getMap();
        // Only one van, 李师傅's, is near the owner.
        waitUntil(() -> baiduMap.getMarkers().size() == 1);

        map.findViewById(R.id.carModelAndTypeBtn).performClick();
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        // The type-and-model picker is a for-result screen, and its request is kept for
        // deliverResult.
        SelectCarTypeAndModelActivity select = nextForResult(map, SelectCarTypeAndModelActivity.class, requests);
        GridView types = ((PullToRefreshGridView) select.findViewById(R.id.typeGridView)).getRefreshableView();
        // the last van type (before "不限") lists its own lengths
        int last = positionOfText(types, "面包车");
        // performItemClick with a null view still fires the grid's item listener for that
        // position.
        types.performItemClick(null, last, last);
        GridView models = ((PullToRefreshGridView) select.findViewById(R.id.modelGridView)).getRefreshableView();
        int model = positionOfText(models, "2.7");
        models.performItemClick(null, model, model);
        select.findViewById(R.id.submitBtn).performClick();
        // The picker finishes with the chosen type's id in its result intent.
        assertEquals("8", shadowOf(select).getResultIntent().getStringExtra("carTypeId"));
        // Handing the result back to the map relabels the tab and reloads the markers for that
        // model.
        deliverResult(map, requests.get(0), select);

        assertEquals("面包车 2.7", ((TabButton) map.findViewById(R.id.carModelAndTypeBtn)).getText());
        // no van of that model is near: the markers go
        waitUntil(() -> baiduMap.getMarkers().isEmpty());
    }

    @Test
    public void enterOpensOneSearchAndAnEmptySearchEndsItsRefresh() {
        // Opens the van form, then the map for the start place.
        BusinessUseCarActivity form = openFromHome(R.id.main_ll_youche, BusinessUseCarActivity.class);
        form.findViewById(R.id.startTextView).performClick();
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        SelectPlaceForMapActivity map = openMap(form, requests);
        EditText searchText = (EditText) map.findViewById(R.id.searchText);
        searchText.setText("");
        // A key down and a key up are both sent, as a real press does, and only one of the two may
        // open the search.
        searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        SearchPlaceActivity search = nextForResult(map, SearchPlaceActivity.class, requests);
        // one press opens one search screen
        for (ShadowActivity.IntentForResult r; (r = shadowOf(map).getNextStartedActivityForResult()) != null; ) {
            // Any for-result start still in the queue must not be a second search screen.
            assertNotEquals(SearchPlaceActivity.class.getName(), r.intent.getComponent().getClassName());
        }
        // nothing to search for: the refresh header goes at once
        PullToRefreshListView results = (PullToRefreshListView) search.findViewById(R.id.pullToRefreshListView);
        // Child 0 of the pull-to-refresh list is taken as its header; with an empty query nothing
        // loads, so the header is hidden without waiting.
        assertEquals(View.GONE, results.getChildAt(0).getVisibility());
    }

    @Test
    public void vanOrderWithoutEndPlaceOrLengthIsCaught() {
        BusinessUseCarActivity form = openFromHome(R.id.main_ll_youche, BusinessUseCarActivity.class);
        form.findViewById(R.id.startTextView).performClick();
        pickCurrentPlace(form);
        pickVanTypeAndLength(form, "厢式货车", "4.2");
        pickTime(form, 1, 0, 0, 10, 0);
        ((EditText) form.findViewById(R.id.et_integral)).setText("0");

        form.findViewById(R.id.bt_order).performClick();
        // Submitting is refused before anything is sent, with the end-address warning.
        assertEquals(form.getString(R.string.to_choose_end_address), warning());

        // another van type, its length grid closed with no length picked
        form.findViewById(R.id.endTextView).performClick();
        pickOnMap(form, TIANHE_CITY);
        // The type picker is opened and 面包车 is chosen, which opens its length grid; the second
        // click closes that grid with no length picked.
        form.findViewById(R.id.vanTypeLayout).performClick();
        clickGridCell(form, R.id.selectVanTypeGridView, "面包车");
        form.findViewById(R.id.vanTypeLayout).performClick();
        form.findViewById(R.id.bt_order).performClick();
        assertEquals(form.getString(R.string.select_van_length_and_type), warning());
        idleAWhile();
        // Neither refused submit reached the server.
        assertEquals(0, server.orders().size());
    }

    @Test
    public void ltlPriceFollowsTheWeightWithoutADeductionFormula() throws Exception {
        // The deduction formula is cleared on the server by reflection before the form loads, so
        // the form receives none.
        Field deduction = StubServer.class.getDeclaredField("scoreDeductFormulas");
        deduction.setAccessible(true);
        deduction.set(server, null); // the server sends no points formula
        // The form opens after that change; its price must still follow the weight, with the base
        // of 30 at 0 km.
        LingDanActivity form = openFromHome(R.id.ling_dan, LingDanActivity.class);
        ((EditText) form.findViewById(R.id.et_weight)).setText("2");
        // no route yet (0 km): max(0*2*0.8 + 30, 0*1.5)
        assertEquals("¥30.00", text(form, R.id.tv_price));
    }

    @Test
    public void loadingTimeInThePastIsCaught() {
        BusinessUseCarActivity form = openFromHome(R.id.main_ll_youche, BusinessUseCarActivity.class);
        form.findViewById(R.id.startTextView).performClick();
        pickCurrentPlace(form);
        form.findViewById(R.id.endTextView).performClick();
        pickOnMap(form, TIANHE_CITY);
        pickVanTypeAndLength(form, "厢式货车", "4.2");
        // 1 January of this year, 00:00
        pickTime(form, 0, 0, 0, 0, 0);
        ((EditText) form.findViewById(R.id.et_integral)).setText("0");

        // Year index 0 is the current year, so January 1st at 00:00 has already passed; submitting
        // must be refused with the early-time warning.
        form.findViewById(R.id.bt_order).performClick();
        assertEquals(form.getString(R.string.to_choose_time_early), warning());
        idleAWhile();
        assertEquals(0, server.orders().size());
    }

    @Test
    public void pointsAboveTheAvailablePointsAreRefused() {
        BusinessUseCarActivity form = openFromHome(R.id.main_ll_youche, BusinessUseCarActivity.class);
        form.findViewById(R.id.startTextView).performClick();
        pickCurrentPlace(form);
        form.findViewById(R.id.endTextView).performClick();
        pickOnMap(form, TIANHE_CITY);
        pickVanTypeAndLength(form, "厢式货车", "4.2");
        pickTime(form, 1, 0, 0, 10, 0);

        // the owner has 500 points
        ((EditText) form.findViewById(R.id.et_integral)).setText("600");
        // Entering more points than the owner holds warns at once, before submitting.
        assertEquals(form.getString(R.string.integral_not_enough), warning());
        form.findViewById(R.id.bt_order).performClick();
        assertEquals(form.getString(R.string.integral_not_enough), warning());
        idleAWhile();
        assertEquals(0, server.orders().size());
        // No points were spent.
        assertEquals(500, server.points(OWNER_PHONE));
    }

    /** The place search sorts its suggestions nearest first, also a list of several dozen. */
    @Test
    public void searchSuggestionsSortNearestFirst() {
        // The 40 distances are (i*17)%40. Because 17 and 40 share no factor, these are 0..39, each
        // exactly once, in shuffled order: 0, 17, 34, 11, 28 and so on.
        List<Location> locations = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Location location = new Location();
            location.setDis((i * 17) % 40);
            locations.add(location);
        }
        List<Location> sorted = Session.getInstance(RuntimeEnvironment.getApplication()).sortLocations(locations);
        for (int i = 0; i < 40; i++) {
            // After sorting, position i must hold distance i.
            assertEquals(i, sorted.get(i).getDis(), 0);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Logs the seeded owner in through MainActivity and opens the tile's screen. */
    private <T extends Activity> T openFromHome(int tile, Class<T> type) {
        MainActivity main = startMainAsOwner();
        main.findViewById(tile).performClick();
        // The tile started the screen, and next builds it from that intent.
        T screen = next(main, type);
        settle(); // the form's own loads are in
        return screen;
    }

    private MainActivity startMainAsOwner() {
        loginAs(OWNER_PHONE, PASSWORD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Session session = Session.getInstance(main);
        // Waits until the session holds the token, the user and the volume, goods type and car
        // model lists, and the navigation bar shows, so the screens opened afterwards start with
        // the login data in place.
        waitUntil(() -> session.getAccess_token() != null && session.getUser() != null
                && session.getVolumes() != null && session.getGoodsTypes() != null
                && session.getAllCarModels() != null
                && main.findViewById(R.id.naviLayout).getVisibility() == View.VISIBLE);
        settle();
        return main;
    }

    private BusinessVanListActivity openVanList() {
        MainActivity main = startMainAsOwner();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.my_businesscar_rly).performClick();
        BusinessVanListActivity list = next(content, BusinessVanListActivity.class);
        ListView listView = vanListView(list);
        // The list shows at most one page at first: the familiar-van count, capped at PAGE_SIZE.
        int firstPage = Math.min(StubServer.PAGE_SIZE, server.familiarCarPhones(OWNER_PHONE).size());
        waitUntil(() -> vans(listView).size() == firstPage);
        return list;
    }

    /** Registers `count` drivers 司机0.. with a 4.2 m 厢式货车 and adds them to the owner's familiar vans. */
    private static void addFamiliarVans(int count) {
        for (int i = 0; i < count; i++) {
            // Each phone ends with the loop index, so every driver gets a different one.
            String phone = "1391000000" + i;
            // Registration needs the code the server has just issued, read back with
            // lastVerifyCode, so these two calls must run in this order.
            server.call("sendVerifyCode", null, "phone", phone);
            server.call("registerAccount", null, "phone", phone, "role", StubServer.DRIVER,
                    "verify_code", server.lastVerifyCode(phone), "password", PASSWORD);
            String id = server.user(phone).id;
            server.call("registerDriverDetailInfo", null, "user_id", id, "name", "司机" + i,
                    "id_card", "44010119800101000" + i, "car_no", "粤B1000" + i, "car_model_id", "1", "city_id1", "440100");
            // addFamiliarCar runs as the owner and links the new driver to the owner's list.
            server.call("addFamiliarCar", OWNER_PHONE, "driver_id", id);
        }
    }

    private static ListView vanListView(BusinessVanListActivity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    /** The vans the list shows, in order. */
    private static List<Van> vans(ListView listView) {
        List<Van> vans = new ArrayList<>();
        // Adapter items that are not Van objects are skipped.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof Van) {
                vans.add((Van) item);
            }
        }
        return vans;
    }

    /** The list position of the row of `driverName`'s van. */
    private static int positionOfVan(ListView listView, String driverName) {
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof Van && driverName.equals(((Van) item).getName())) {
                return i;
            }
        }
        // Unlike positionOf, a missing name fails at once instead of returning -1.
        throw new AssertionError(driverName + " not listed");
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter, so nothing needs to be laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Builds the activity that `from` started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent from the shadow's queue, so each call consumes one start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity that `from` started for a result last, checking its class. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> type,
                                                        List<ShadowActivity.IntentForResult> requests) {
        // Takes the next for-result start from the queue, in the same way as next.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), request);
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // The request is recorded so its result can be delivered later, and callers index into
        // this list in start order.
        requests.add(request);
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    private static void deliverResult(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        // The child must have finished, which means it set its result and closed, before that
        // result is passed on.
        assertTrue(child.isFinishing());
        // receiveResult calls the parent's onActivityResult with the child's result code and
        // intent.
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The map screen the form opened: waits for the owner's position to be shown on it. */
    private static SelectPlaceForMapActivity openMap(Activity form, List<ShadowActivity.IntentForResult> requests) {
        SelectPlaceForMapActivity map = nextForResult(form, SelectPlaceForMapActivity.class, requests);
        BaiduMap baiduMap = map.mMapView.getMap();
        // The map is ready once a marker and its info window for the current position exist.
        waitUntil(() -> baiduMap.getMarkers().size() > 0 && baiduMap.getInfoWindow() != null);
        return map;
    }

    private static void confirmMap(Activity form, ShadowActivity.IntentForResult request, SelectPlaceForMapActivity map) {
        ((ViewGroup) map.findViewById(R.id.rightItems)).getChildAt(0).performClick();
        // The first right-hand item confirms, and the result must carry a Location that has a
        // city.
        Location location = shadowOf(map).getResultIntent().getParcelableExtra("location");
        assertNotNull(location.getCity());
        deliverResult(form, request, map);
    }

    /** The owner's own position, as the map screen shows it first. */
    private static void pickCurrentPlace(Activity form) {
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        SelectPlaceForMapActivity map = openMap(form, requests);
        // Confirms without moving, which keeps the position shown first.
        confirmMap(form, requests.get(0), map);
    }

    /** A tap on the map, then confirm once the tapped point's address is known. */
    private static void pickOnMap(Activity form, LatLng point) {
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        SelectPlaceForMapActivity map = openMap(form, requests);
        BaiduMap baiduMap = map.mMapView.getMap();
        // A simulated tap; the info window appears once the address of the tapped point comes
        // back.
        baiduMap.performMapClick(point);
        waitUntil(() -> baiduMap.getInfoWindow() != null);
        confirmMap(form, requests.get(0), map);
    }

    /** Types `text` on the map screen, searches, taps the result named `row` and confirms it. */
    private static void pickBySearch(Activity form, String text, String row) {
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        SelectPlaceForMapActivity map = openMap(form, requests);
        ((EditText) map.findViewById(R.id.searchText)).setText(text);
        // The search button opens the search screen for a result, which becomes the second request
        // after the form's own.
        map.findViewById(R.id.searchBtn).performClick();

        SearchPlaceActivity search = nextForResult(map, SearchPlaceActivity.class, requests);
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // Results arrive asynchronously, so the test polls until the wanted address is listed.
        waitUntil(() -> positionOf(results, row) >= 0);
        int position = positionOf(results, row);
        results.performItemClick(null, position, position);
        // requests.get(1) is the map-to-search request, while get(0) stays the form-to-map request
        // used to confirm below.
        deliverResult(map, requests.get(1), search);

        BaiduMap baiduMap = map.mMapView.getMap();
        waitUntil(() -> baiduMap.getInfoWindow() != null);
        // The map writes the chosen address back into its search field.
        assertEquals(row, ((EditText) map.findViewById(R.id.searchText)).getText().toString());
        confirmMap(form, requests.get(0), map);
    }

    private static int positionOf(ListView list, String address) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Location && address.equals(((Location) item).getAddress())) {
                return i;
            }
        }
        // Returning -1 lets waitUntil keep polling until the row appears.
        return -1;
    }

    private static int positionOfText(AdapterView<?> grid, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items are compared by their string form, so both type names and lengths such as 2.7
            // match.
            if (text.equals(String.valueOf(grid.getAdapter().getItem(i)))) {
                return i;
            }
        }
        throw new AssertionError(text + " not in the grid");
    }

    private static void pickVanTypeAndLength(Activity form, String type, String length) {
        GridView types = (GridView) form.findViewById(R.id.selectVanTypeGridView).findViewById(R.id.gridView);
        // The type grid fills only after the van types arrive; clicking earlier would find no
        // cells.
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0); // the van types have come
        form.findViewById(R.id.vanTypeLayout).performClick();
        clickGridCell(form, R.id.selectVanTypeGridView, type);
        clickGridCell(form, R.id.selectVanTypeLenghGridView, length);
        // The form's labels must show both picks.
        assertEquals(type, text(form, R.id.tv_type_car));
        assertEquals(length, text(form, R.id.tv_type_lengh));
    }

    /** Clicks the cell showing `name` in the shown SelectGridView. */
    private static void clickGridCell(Activity activity, int gridId, String name) {
        SelectGridView grid = (SelectGridView) activity.findViewById(gridId);
        // The grid must already be open before a cell is clicked.
        assertEquals(View.VISIBLE, grid.getVisibility());
        GridView cells = (GridView) grid.findViewById(R.id.gridView);
        waitUntil(() -> cells.getAdapter().getCount() > 0);
        for (int i = 0; i < cells.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter so its button text can be read.
            View cell = cells.getAdapter().getView(i, null, cells);
            FancyButton button = (FancyButton) cell.findViewById(R.id.name);
            if (name.equals(button.getText())) {
                button.performClick();
                // Picking a cell closes its grid, and the test waits for that before the next
                // step.
                waitUntil(() -> grid.getVisibility() == View.GONE);
                return;
            }
        }
        throw new AssertionError(name + " not in the grid");
    }

    /** Opens the drop-down menu of `anchor` and picks the item `item`. */
    private static void pickFromMenu(Activity activity, int anchor, String item) {
        activity.findViewById(anchor).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AdapterView<?> menu = (AdapterView<?>) popup.getContentView().findViewById(R.id.menulist);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Menu items are maps whose "item" key holds the shown text.
            if (item.equals(((Map<?, ?>) menu.getAdapter().getItem(i)).get("item"))) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not in the menu");
    }

    /** Sets the loading-time wheels (year index from this year, month 0..11, day 0-based) and submits. */
    private static void pickTime(Activity form, int yearIndex, int month, int day, int hour, int minute) {
        // Opens the time picker popup; the wheels are then set directly and submitted.
        form.findViewById(R.id.loadbusinessTimeLayout).performClick();
        PopupWindow popup = shadowOf(form.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((WheelView) content.findViewById(R.id.year)).setCurrentItem(yearIndex);
        ((WheelView) content.findViewById(R.id.month)).setCurrentItem(month);
        ((WheelView) content.findViewById(R.id.day)).setCurrentItem(day);
        ((WheelView) content.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) content.findViewById(R.id.min)).setCurrentItem(minute);
        content.findViewById(R.id.btnSubmit).performClick();
    }

    /** The text of the warning the screen shows last (BaseActivity.showWarnDialog). */
    private static String warning() {
        // Takes the most recent alert dialog, which must still be showing, so a warning dismissed
        // earlier fails the check.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no warning shown", dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_tv)).getText().toString();
    }

    /** Lets answers that may still be on their way arrive (about half a second). */
    private static void idleAWhile() {
        // Each of the 30 rounds advances the main looper's clock by 50 ms (1.5 s in all) and
        // sleeps 15 ms of real time for background threads.
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Three overloads read a TextView's text by id, from an activity, a view or a dialog.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
