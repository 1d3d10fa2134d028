// Stand-in for an ECSDK enum (obfuscated as ecsdk.m) that the group service receives by name; its
// constants are not known from the callers.
package com.yuntongxun.ecsdk;

public enum m {
}
