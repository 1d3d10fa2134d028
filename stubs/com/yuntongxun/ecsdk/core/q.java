// Stand-in for the ECSDK's service-provider interface (obfuscated as core.q) that the connection implements.
package com.yuntongxun.ecsdk.core;

import velvalia.obfuscated.ChatService;
import velvalia.obfuscated.ContactService;

public interface q {
	ChatService getMessageService();
	ContactService getContactService();
}
