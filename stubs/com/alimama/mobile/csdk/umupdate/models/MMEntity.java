// Stand-in for the Alimama promoter SDK's MMEntity: the ad slot a promoter is shown in.
package com.alimama.mobile.csdk.umupdate.models;

public class MMEntity implements Cloneable {

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
