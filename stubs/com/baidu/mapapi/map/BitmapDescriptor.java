// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.BitmapDescriptor): the image of a marker, which the stand-in
// map does not draw.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
