// Stand-in for the Baidu Map SDK's PoiDetailResult (com.baidu.mapapi.search.poi, not served by any registry).
// The app only names the type; the stand-in never asks for POI details.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
