/*
 * Kinds of message list; MessageAdapter uses it only to choose the row icon.
 */
package com.renbetia.consumer.adapter;

public enum MessageType {
    TRADER_MSG,
    PUBLISH_MSG,
    PLATFORM_MSG //平台消息
}
