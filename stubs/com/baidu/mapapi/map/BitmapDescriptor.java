// Stand-in for the Baidu map SDK's BitmapDescriptor (a marker image). Nothing is drawn, so it
// carries no bitmap; the app only passes it (or null) on to MyLocationConfiguration.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
