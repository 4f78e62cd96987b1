/*
 * Shows the device's phone contacts in a pull-to-refresh list and marks the ones whose numbers the
 * server reports as already recommended, next to the user's recommend count and score. onCreate
 * starts an asynchronous contacts query only when the session holds an access token.
 * ContactAsyncQueryHandler turns the rows into one Contact per contact id, stores them in both the
 * adapter's list and contactIdMap, and then asks for the recommended numbers. onSuccess branches
 * on the request's method name: getRecommendedInfo fills the count and score views, and
 * getRecommendedNumbers flags the matching contacts. searchPhone rebuilds the shown list from
 * contactIdMap, which exists only once the query has returned rows.
 */
package com.brirora.zskuaiche.activies;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Contact;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.KeyBoardUtils;
import com.brirora.zskuaiche.utils.TextFormatUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.adapters.RecommendAdapter;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshBase;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, PullToRefreshBase.OnLastItemVisibleListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack, View.OnKeyListener {
    /**
     * Backing list handed to RecommendAdapter, so any change here shows up after
     * notifyDataSetChanged. The query handler appends to it and searchPhone clears and refills it.
     */
    private List<Contact> list;
    private TextView personCount;
    private TextView score;
    private PullToRefreshListView pullToRefreshListView;
    private ContactAsyncQueryHandler asyncQueryHandler; // 对联系人的异步查询帮助类
    private RecommendAdapter adapter;
    private FancyButton searchBtn;
    private EditText searchText;
    /**
     * Every loaded contact keyed by CONTACT_ID. It stays null until a query returns at least one
     * row, and it is the source searchPhone filters from.
     */
    private Map<Integer, Contact> contactIdMap = null;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        setTitleText(R.string.activity_recommend_title);
        personCount = (TextView) findViewById(R.id.personCount);
        score = (TextView) findViewById(R.id.score);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnLastItemVisibleListener(this);
        listView = pullToRefreshListView.getRefreshableView();
        list = new ArrayList<>();
        adapter = new RecommendAdapter(this, list);

        listView.setAdapter(adapter);
        searchText = (EditText) findViewById(R.id.searchText);
        searchText.setHint(R.string.enter_phone);
        searchText.setHintTextColor(getResources().getColor(R.color.lightGray));
        searchText.setOnKeyListener(this);
        // onQueryComplete reads these columns by position (1 name, 2 number, 3 sort key, 4 contact
        // id, 5 photo id, 6 lookup key), so the order here must match those indexes.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        asyncQueryHandler = new ContactAsyncQueryHandler(getContentResolver());
        searchBtn = (FancyButton) findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(this);
        // Without a token no query or request is made, so contactIdMap stays null and searching
        // shows nothing.
        if (Session.getInstance(this).getAccess_token() == null) {
            showWarnDialog("请审核通过后再推荐用户");
        } else {
            // Sorting by sort_key means that when a contact has several phone rows, the first row
            // met is the one kept in onQueryComplete.
            // The recommended numbers are asked for in onQueryComplete, once there are contacts to
            // mark.
            asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
            // Independent of the contacts; its reply fills the count and score views.
            ZSKuaiCheNetUtils.getInstance().getRecommendedInfo(this);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.searchBtn:
                // The search button requires a full mobile number, while the Enter key path in
                // onKey passes any text, which allows partial matches.
                if (!TextFormatUtils.isMobileNO(searchText.getText().toString())) {
                    showWarnDialog("不是手机号码");
                } else {
                    searchPhone(searchText.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Re-requests both the marks and the totals. Only the getRecommendedNumbers reply or any
        // failure ends the refresh animation.
        ZSKuaiCheNetUtils.getInstance().getRecommendedNumbers(this);
        ZSKuaiCheNetUtils.getInstance().getRecommendedInfo(this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        if (TextUtils.equals("getRecommendedInfo", mothedName)) {
            if (netResult.isSuccess()) {
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
                }.getType());
                // String.valueOf turns a missing value into "null", hence the check below. Gson
                // parses numbers in an Object map as doubles, so 12 arrives as "12.0".
                String scoreValue = String.valueOf(map.get("score"));
                if (map.get("score") != null) {
                    // Trailing zeros after the dot go first, then a bare trailing dot: "12.0" ->
                    // "12." -> "12", "12.50" -> "12.5". Zeros before the dot survive: "100.0" ->
                    // "100".
                    if (scoreValue.indexOf(".") > 0) {
                        scoreValue = scoreValue.replaceAll("0+?$", "");
                        scoreValue = scoreValue.replaceAll("[.]$", "");
                    }
                    score.setText(scoreValue);
                }

                // The count is trimmed the same way as the score, e.g. "3.0" becomes "3".
                String count = String.valueOf(map.get("count"));
                LogUtils.i("count:" + count);
                if (count.indexOf(".") > 0) {
                    count = count.replaceAll("0+?$", "");//去掉多余的0
                    count = count.replaceAll("[.]$", "");//如最后一位是.则去掉
                }
                personCount.setText(count);
            }
        } else if (TextUtils.equals("getRecommendedNumbers", mothedName)) {
            // Ends the pull-down animation whether or not the server reports success.
            pullToRefreshListView.onRefreshComplete();
            if (netResult.isSuccess()) {
                Map<String, Object> map = GsonUtils.getInstance().fromJson(responseInfo.result, new TypeToken<Map<String, Object>>() {
                }.getType());
                List<String> listPhones = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(map.get("phones")), new TypeToken<List<String>>() {
                }.getType());
                // Each flag is reset first, so a number no longer on the server list loses its
                // mark. Matching is exact against the normalized number (spaces and "+86"
                // removed).
                for (Contact contact : list) {
                    contact.setIsRecommend(false);
                    for (String phone : listPhones) {
                        if (TextUtils.equals(contact.getPhoneNum(), phone)) {
                            contact.setIsRecommend(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Any failed request, whichever method it was, stops the refresh animation.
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

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter hides the keyboard and searches. Returning false lets the EditText still handle
        // the key itself.
        if (v.getId() == R.id.searchText && keyCode == KeyEvent.KEYCODE_ENTER) {
            EditText editText = (EditText) v;
            KeyBoardUtils.closeKeybord(editText, this);
            searchPhone(searchText.getText().toString());
        }
        return false;
    }

    //联系人异步查询操作
    private class ContactAsyncQueryHandler extends AsyncQueryHandler {

        public ContactAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        //查询结束被回调
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // With a null or empty cursor, list and contactIdMap are left as they were, but the
            // cursor is still closed and the numbers are still requested.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<Integer, Contact>();
                cursor.moveToFirst();
                // Moves by position so that each index lines up with the projection columns chosen
                // in onCreate.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    // A contact with several phone rows keeps only its first row; later rows with
                    // the same id are skipped.
                    if (contactIdMap.containsKey(contactId)) {
                        // 无操作
                    } else {
                        // 创建联系人对象
                        Contact contact = new Contact();
                        contact.setDesplayName(name);
                        contact.setPhoneNum(number);
                        contact.setSortKey(sortKey);
                        contact.setPhotoId(photoId);
                        contact.setLookUpKey(lookUpKey);
                        LogUtils.i(contact.toString());
                        // Normalized so the exact match in onSuccess and the substring match in
                        // searchPhone work, e.g. "+86 138 1234 5678" -> "+8613812345678" ->
                        // "13812345678".
                        String phoneNum = contact.getPhoneNum().replaceAll(" ", "");//去掉空格
                        if (TextUtils.indexOf(phoneNum, "+86") == 0) {
                            phoneNum = phoneNum.substring("+86".length());
                        }
                        contact.setPhoneNum(phoneNum);
                        LogUtils.i("contact.getPhoneNum():" + contact.getPhoneNum());
                        list.add(contact);

                        contactIdMap.put(contactId, contact);
                    }
                }
                adapter.notifyDataSetChanged();
            }
            if (cursor != null) {
                cursor.close();
            }
            // Called after the list is filled, so the returned numbers have contacts to mark.
            ZSKuaiCheNetUtils.getInstance().getRecommendedNumbers(RecommendActivity.this);
            super.onQueryComplete(token, cookie, cursor);
        }

    }

    /**
     * An empty query restores all contacts. Otherwise a substring match is used, e.g. "1234" keeps
     * "13812345678". Results follow HashMap order, not sort-key order.
     */
    private void searchPhone(String phone) {
        list.clear();
        // Before the query has produced rows the map is null, so only the clear above runs.
        if (contactIdMap != null) {
            if (TextUtils.isEmpty(phone)) {
                for (Integer id : contactIdMap.keySet()) {
                    Contact contact = contactIdMap.get(id);
                    list.add(contact);
                }
            } else {
                for (Integer id : contactIdMap.keySet()) {
                    Contact contact = contactIdMap.get(id);
                    if (contact.getPhoneNum().indexOf(phone) >= 0) {
                        list.add(contact);
                    }
                }
            }
            // With no match, a placeholder Contact carrying only the typed text is shown, so the
            // adapter still has one row for that number.
            if (list.size() <= 0) {
                Contact contact = new Contact();
                contact.setPhoneNum(searchText.getText().toString());
                list.add(contact);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
