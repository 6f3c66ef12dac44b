// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MapPoi): a place of the map's own that was tapped. The
// stand-in map has none, so nothing makes one.
package com.baidu.mapapi.map;

public class MapPoi {
}
