// Stand-in for the Baidu Map SDK's WalkingRouteResult (com.baidu.mapapi.search.route, not served by any registry).
// The app only names the type; the stand-in plans driving routes alone.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
