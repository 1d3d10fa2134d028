package com.easemob.nbang.domain;

/**
 * A robot account that can be chatted with.
 */
public class RobotUser extends User {
}
