// Stand-in for the ECSDK's ECGroupMatch: only passed to the group request builder.
package com.yuntongxun.ecsdk.im;

public class ECGroupMatch {
}
