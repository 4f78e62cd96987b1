// Stand-in for the Baidu Map SDK's MapPoi (com.baidu.mapapi.map, not served by any registry).
// The stand-in map shows no POIs of its own, so none is ever clicked.
package com.baidu.mapapi.map;

public class MapPoi {
}
