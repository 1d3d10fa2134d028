/*
 * Three meeting kinds: MEETING_MULTI_VOICE, MEETING_MULTI_VIDEO and MEETING_INTERCOM.
 */
package com.yuntongxun.ecsdk;


public enum ECMeetingType {

    MEETING_MULTI_VOICE,

    MEETING_MULTI_VIDEO,

    MEETING_INTERCOM
}
