// Stand-in for the Alimama promoter SDK's Promoter (an advertised app): h is the click type, l the
// title, q the link (download or web page), s a deep link, u the package name.
package com.alimama.mobile.csdk.umupdate.models;

public class Promoter {
	public int h;
	public String l;
	public String q;
	public String s;
	public String u;
}
