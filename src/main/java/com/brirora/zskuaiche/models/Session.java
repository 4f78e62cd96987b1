/*
 * Process-wide singleton holding the logged-in state and cached reference data, backed by ACache
 * key/value storage. getInstance rebinds the cache and context whenever it gets a non-null
 * context, so such a call must come before any method that touches aCache. The token, phone
 * number, location, user and per-user details live in fields and are written through to the cache.
 * Places, car models, volumes and goods types are stored as JSON and parsed again on every read.
 * Driver and owner details are keyed by the current user's id, so they depend on the user field
 * being set.
 */
package com.brirora.zskuaiche.models;

import android.content.Context;
import android.text.TextUtils;

import com.brirora.zskuaiche.utils.ACache;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Session {
    private static Session single = null;
    /**
     * Loaded lazily from the cache whenever the field is null or empty.
     */
    private String phoneNum, access_token;
    private Context context;
    private ACache aCache;

    private Location location;
    private DriverDetail driverDetail;
    private OwnerDetail ownerDetail;
    private User user;

    private Session() {

    }

    /**
     * Re-reads the cache on every call and overwrites the field. If the cache has no entry, the
     * field is returned as it was.
     */
    public User getUser() {
        String json = aCache.getAsString("user");
        if (json != null) {
            user = GsonUtils.getInstance().fromJson(json, User.class);
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // The details in memory belong to the user before; the getters read this user's from the
        // cache.
        driverDetail = null;
        ownerDetail = null;
        if (user == null) {
            aCache.remove("user");
        } else {
            aCache.put("user", GsonUtils.getInstance().toJson(user));
        }
    }

    /**
     * Persists the token at once, so getAccess_token finds it in the cache later.
     */
    private Session(String access_token, Context context) {
        aCache = ACache.get(context);
        aCache.put("access_token", access_token);
        this.access_token = access_token;
    }

    /**
     * With a null context the cache and context bound earlier stay in place. A fresh instance made
     * this way has no cache until a call with a context.
     */
    public static Session getInstance(Context context) {
        if (single == null)
            single = new Session();
        if (context != null) {
            single.aCache = ACache.get(context);
            single.context = context;
        }
        return single;
    }

    /**
     * The token argument is used only when the instance is first created; an existing session
     * keeps its own token.
     */
    public static Session getInstance(String access_token, Context context) {
        if (single == null) {
            single = new Session(access_token, context);
        }
        single.aCache = ACache.get(context);
        single.context = context;
        return single;
    }

    /**
     * An empty field falls back to the cache. If no cache is bound yet, the field is returned as
     * is.
     */
    public String getAccess_token() {
        if (aCache != null) {
            if (TextUtils.isEmpty(access_token)) {
                access_token = aCache.getAsString("access_token");
            }
        }
        return access_token;
    }

    public void setAccess_token(String access_token) {
        // Only null clears the cached entry; an empty string is stored.
        if (access_token == null) {
            aCache.remove("access_token");
        } else {
            aCache.put("access_token", access_token);
        }
        this.access_token = access_token;
    }

    public String getPhoneNum() {
        if (aCache != null) {
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = aCache.getAsString("phoneNum");
            }
        }
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        if (phoneNum == null) {
            aCache.remove("phoneNum");
        } else {
            aCache.put("phoneNum", phoneNum);
        }
        this.phoneNum = phoneNum;
    }

    /**
     * 将String的列表数据转为Place列表数据
     */
    public List<Map<String, List<Place>>> getAllPlaces() {
        List<Map<String, List<Place>>> places = null;
        // Returns null when nothing is cached. The data was already sorted by setAllPlaces before
        // it was stored.
        String placesJson = aCache.getAsString("places");
        if (!TextUtils.isEmpty(placesJson)) {
            places = GsonUtils.getInstance().fromJson(placesJson, new TypeToken<List<Map<String, List<Place>>>>() {
            }.getType());
        }
        return places;
    }

    /**
     * 缓存并排序
     */
    public void setAllPlaces(String json) {
        // An empty or null argument clears the cached places.
        if (TextUtils.isEmpty(json)) {
            aCache.remove("places");
        } else {
            List<Map<String, List<Place>>> places = GsonUtils.getInstance().fromJson(json, new TypeToken<List<Map<String, List<Place>>>>() {
            }.getType());
            // Sorting happens once, when storing, so every read returns groups that are already
            // ordered.
            List<Map<String, List<Place>>> tmpplaces = sortAllPlaces(places);
            String placeJson = GsonUtils.getInstance().toJson(tmpplaces);
            aCache.put("places", placeJson);
        }
    }

    /**
     * 省市区排序，每三项为一组分别排序
     */
    public List<Map<String, List<Place>>> sortAllPlaces(List<Map<String, List<Place>>> places) {
        ComparatorPlace comparator = new ComparatorPlace();
        // len becomes the group count only when the size is not a multiple of three. With 7
        // entries that gives 3 groups: [0-2], [3-5], [6]. With 6 entries len stays 6, and passes 3
        // to 6 have empty ranges that add nothing.
        int len = places.size();
        List<Map<String, List<Place>>> tmpplaces = new ArrayList<>();
        List<Map<String, List<Place>>> tmp = new ArrayList<>();
        if (len % 3 != 0) {
            len = (len / 3) + 1;
        }
        for (int i = 1; i <= len; i++) {
            // tmp is reused for every group; addAll has already copied its elements into
            // tmpplaces.
            tmp.clear();
            int tmpLen = i * 3;
            if (tmpLen > places.size()) {
                tmpLen = places.size();
            }
            for (int j = (i - 1) * 3; j < tmpLen; j++) {
                tmp.add(places.get(j));
            }
            // Each group is sorted on its own, so an entry never moves into another group of
            // three.
            Collections.sort(tmp, comparator);
            tmpplaces.addAll(tmp);
        }
        return tmpplaces;
    }

    private class ComparatorPlace implements Comparator {
        /**
         * 第二个参数中有比第一个参数更长的键时返回-1，否则返回0
         */
        @Override
        public int compare(Object o1, Object o2) {
            Map<String, List<Place>> map0 = (Map<String, List<Place>>) o1;
            Map<String, List<Place>> map1 = (Map<String, List<Place>>) o2;
            // Example: o1 with key "AB" and o2 with key "ABC" gives -1; the reverse gives 0. No
            // positive value is ever returned.
            int flag = 0;
            for (String key0 : map0.keySet()) {
                for (String key1 : map1.keySet()) {
                    if (key1.length() > key0.length()) {
                        flag = -1;
                        break;
                    }
                }
                if (flag == -1) {
                    break;
                }
            }
            return flag;
        }
    }

    /**
     * 对地址列表进行排序
     */
    public List<Location> sortLocations(List<Location> locations) {
        // Sorts the given list in place and returns that same list, nearest first by getDis.
        ComparatorLocation comparator = new ComparatorLocation();
        Collections.sort(locations, comparator);
        return locations;
    }

    private class ComparatorLocation implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Location location0 = (Location) o1;
            Location location1 = (Location) o2;
            int flag = 0;
            // Compares instead of subtracting distances: dis 3 against 5 gives -1, so the 3 comes
            // first; equal distances give 0.
            if (location1.getDis() > location0.getDis()) {
                flag = -1;
            } else if (location1.getDis() < location0.getDis()) {
                flag = 1;
            }
            return flag;
        }
    }

    public void setAllCarModels(String json) {
        if (TextUtils.isEmpty(json)) {
            aCache.remove("car_models");
        } else {
            // Kept with an ACache save time of 60 * 60 seconds, one hour, unlike the other lists,
            // which are stored without a limit.
            aCache.put("car_models", json, 60 * 60);
        }
    }

    public List<Map<String, List<CarModel>>> getAllCarModels() {
        List<Map<String, List<CarModel>>> carModels = null;
        // Returns null when nothing is cached or the stored text is empty.
        String carJson = aCache.getAsString("car_models");
        if (!TextUtils.isEmpty(carJson)) {
            carModels = GsonUtils.getInstance().fromJson(carJson, new TypeToken<List<Map<String, List<CarModel>>>>() {
            }.getType());
        }
        return carModels;
    }

    public void setVolumes(String json) {
        if (TextUtils.isEmpty(json)) {
            aCache.remove("volumes");
        } else {
            aCache.put("volumes", json);
        }
    }

    public List<CarVolumes> getVolumes() {
        List<CarVolumes> volumes = null;
        String volumesJson = aCache.getAsString("volumes");
        if (!TextUtils.isEmpty(volumesJson)) {
            volumes = GsonUtils.getInstance().fromJson(volumesJson, new TypeToken<List<CarVolumes>>() {
            }.getType());
        }
        return volumes;
    }

    public void setGoodsTypes(String json) {
        if (TextUtils.isEmpty(json)) {
            aCache.remove("goods_types");
        } else {
            aCache.put("goods_types", json);
        }
    }

    public void setCarModelVersion(String version) {
        if (TextUtils.isEmpty(version)) {

            aCache.remove("carModelVersion");
        } else {
            aCache.put("carModelVersion", version);
        }
    }

    public String getCarModelVersion() {
        String carModelVersion = aCache.getAsString("carModelVersion");
        // An empty stored value is reported as null, the same as no value.
        if (TextUtils.isEmpty(carModelVersion)) {
            carModelVersion = null;
        }
        return carModelVersion;
    }

    public List<GoodsTypes> getGoodsTypes() {
        List<GoodsTypes> types = null;
        String goodsTypesJson = aCache.getAsString("goods_types");
        if (!TextUtils.isEmpty(goodsTypesJson)) {
            types = GsonUtils.getInstance().fromJson(goodsTypesJson, new TypeToken<List<GoodsTypes>>() {
            }.getType());
        }
        return types;
    }

    public Location getLocation() {
        // Loaded from the cache only once; after that the field is used until setLocation replaces
        // it.
        if (location == null) {
            String json = aCache.getAsString("location");
            if (json != null) {
                location = GsonUtils.getInstance().fromJson(json, Location.class);
            }
        }
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
        if (location == null) {
            aCache.remove("location");
        } else {
            aCache.put("location", GsonUtils.getInstance().toJson(location));
        }
    }

    public DriverDetail getDriverDetail() {
        // Uses the user field, not getUser, so the result is null until getUser or setUser has set
        // a user.
        if (user != null) {
            if (driverDetail == null) {
                // The cache key is the user id plus "-driverDetail", so each user's details are
                // kept apart.
                String json = aCache.getAsString(user.getUser_id() + "-driverDetail");
                if (json != null) {
                    driverDetail = GsonUtils.getInstance().fromJson(json, DriverDetail.class);
                }
            }
        }
        return driverDetail;
    }

    public void setDriverDetail(DriverDetail driverDetail) {
        this.driverDetail = driverDetail;
        // With no user only the field changes; nothing is written to or removed from the cache.
        if (user != null) {
            if (driverDetail == null) {
                aCache.remove(user.getUser_id() + "-driverDetail");
            } else {
                aCache.put(user.getUser_id() + "-driverDetail", GsonUtils.getInstance().toJson(driverDetail));
            }
        }
    }

    public OwnerDetail getOwnerDetail() {
        // Same as getDriverDetail, but under the user id plus "-ownerDetail".
        if (user != null) {
            if (ownerDetail == null) {
                String json = aCache.getAsString(user.getUser_id() + "-ownerDetail");
                if (json != null) {
                    ownerDetail = GsonUtils.getInstance().fromJson(json, OwnerDetail.class);
                }
            }
        }
        return ownerDetail;
    }

    public void setOwnerDetail(OwnerDetail ownerDetail) {
        this.ownerDetail = ownerDetail;
        // With no user the value is kept in memory only until the next setUser resets it.
        if (user != null) {
            if (ownerDetail == null) {
                aCache.remove(user.getUser_id() + "-ownerDetail");
            } else {
                aCache.put(user.getUser_id() + "-ownerDetail", GsonUtils.getInstance().toJson(ownerDetail));
            }
        }
    }
}
