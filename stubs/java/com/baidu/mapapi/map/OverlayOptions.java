// Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map, not served by any registry).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
