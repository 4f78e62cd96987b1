// Stand-in for the Baidu Map SDK's PoiResult (com.baidu.mapapi.search.poi, not served by any registry).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final int totalPoiNum;
    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, int totalPoiNum, List<PoiInfo> allPoi) {
        this.error = error;
        this.totalPoiNum = totalPoiNum;
        this.allPoi = allPoi;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
