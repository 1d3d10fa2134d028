// Stand-in for the ECSDK's ECGroupOption: only passed to the group request builder.
package com.yuntongxun.ecsdk.im;

public class ECGroupOption {
}
