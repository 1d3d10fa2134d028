/*
 * Static helpers that hand IM work to IMNativeInterface: sending text or typed messages, uploading
 * and downloading files, AMR-NB encoding, and a group anonymity command. Each send or transfer
 * call forwards its arguments, logs, and returns the native request id passed through ab.a. Both
 * upload entry points share uploadFileRequest, which adds a fresh UUID and values read from m.
 * initNative creates and initializes the native AMR-NB encoder and only logs the results.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.ECMessageType;
import com.yuntongxun.ecsdk.core.ab;
import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
import com.yuntongxun.ecsdk.core.setup.m;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ImMessageHelper
{
	private final static String tag = Logger2.tagOf(ImMessageHelper.class);

	public static int amrNbEncode(byte[] pcmData, int dataLen, byte[] encodedData)
	{
		// Returns the encoded length from the native call; the log shows it next to the input
		// length and the output buffer's capacity.
		int iRelLen = IMNativeInterface.AmrNBEncode(pcmData, dataLen, encodedData, 0);
		Logger2.info(tag, "[AmrNBEncode] inputLen: " + dataLen + " , outLen:" + (encodedData == null ? 0 : encodedData.length) + " , relLen:" + iRelLen);
		return iRelLen;
	}

	public static ab sendMessage(String sessionId, String content, ECMessageType msgType, String userData, boolean isBurn)
	{
		// The enum ordinal is the native type code, so reordering ECMessageType constants changes
		// what is sent.
		int mmeType = msgType.ordinal();
		String reqID = IMNativeInterface.sendMessage(mmeType, sessionId, content, userData, isBurn);
		Logger2.debug(tag, "[sendTextMessage] msgType: %s , to: %s ,message: %s ,userdata: %s", ECMessageType.TXT.name(), sessionId, content, userData);
		return ab.a(reqID);
	}
	
	public static ab downloadFile(String url, String reqId, String pathName, int mediaType)
	{
		String reqID = IMNativeInterface.downloadFile(url, reqId, pathName, 0, mediaType);
		Logger2.debug(tag, "[downFileRequest] " + reqID + " , pathName:" + pathName);
		return ab.a(reqID);
	}

	public static ab uploadFile(String pathName, String to, String fileExt, int msgType, int linkId)
	{
		String response = uploadFileRequest("", pathName, to, fileExt, msgType, linkId, false);
		Logger2.debug(tag, "[upLoadMsgFile] " + response + " , pathName:" + pathName);
		return ab.a(response);
	}

	public static ab sendTextMessage(String to, String message, String userData, boolean isBurn)
	{
		return sendMessage(to, message, ECMessageType.TXT, userData, isBurn);
	}

	public static ab setAnonymity(String groupId, boolean isAnonymity)
	{
		// Builds e.g. {"groupid":"g1","anonymity":1}; a JSONException is only logged, and whatever
		// was put so far is still sent.
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("groupid", groupId);
			jobj.put("anonymity", isAnonymity ? 1 : 0);
		}
		catch (JSONException e) {
			Logger2.printException(tag, e, "get JSONException on setIsAnonymity");
		}
		String message = jobj.toString();
		// Goes through the generic message call with groupId as target and "Com" as content; the
		// JSON travels as the user-data argument.
		String reqID = IMNativeInterface.sendMessage(22, groupId, "Com", message, false);
		Logger2.debug(tag, "[setControllerCommand] msgType: 22 ,message: %s", message);
		return ab.a(reqID);
	}

	public static String makeLinkId(int linkId)
	{
		String prefix = m.j();
		// Example: prefix "abc" and linkId 5 give "abc|5"; a null or empty prefix falls back to
		// timestampHash("5").
		return !StringUtils.isNullOrEmpty(prefix) ? prefix + '|' + linkId : timestampHash(String.valueOf(linkId));
	}

	private static String uploadFileRequest(String reqParam, String pathName, String to, String fileExt, int msgType, int linkId, boolean isBurn)
	{
		// A new UUID per call, so two uploads of the same file get distinct request ids.
		String reqID = UUID.randomUUID().toString();
		String companyId = m.p();
		String companyPwd = m.q();
		String token = m.j();
		Logger2.debug(tag, "url %s , uuid %s ,companyId %s ,fileName %s ,to %s , reserved %s , type %d linkId %s ", reqParam, reqID, companyId, pathName, to, fileExt, msgType, token);
		// The native side receives linkId - 1, so a linkId of 1 arrives as 0.
		return IMNativeInterface.uploadFile(reqParam, reqID, companyId, companyPwd, pathName, to, fileExt, msgType, 0, linkId - 1, token, isBurn);
	}

	public static void initNative()
	{
		int iRetCreate = IMNativeInterface.AmrNBCreateEnc();
		// The encoder is created before it is initialized; neither return code is checked.
		int iRetInit = IMNativeInterface.AmrNBEncoderInit(0);
		Logger2.info(tag,"[initIMNative] retCreate: " + iRetCreate + " , retInit:" + iRetInit);
	}

	public static String timestampHash(String linkId)
	{
		// The current millisecond count is prefixed to linkId before hashing, so the same id
		// hashes differently over time.
		return ByteHasher.hash((System.currentTimeMillis() + linkId).getBytes());
	}
	
	public static ab uploadMsgFile(String pathName, String to, String fileExt, int msgType, boolean isBurn)
	{
		// Uses MessageConfig.defaultLinkId instead of a caller-supplied link id.
		String response = uploadFileRequest(StringUtils.nullAsEmpty(""), StringUtils.nullAsEmpty(pathName), StringUtils.nullAsEmpty(to), StringUtils.nullAsEmpty(fileExt), msgType, MessageConfig.defaultLinkId, isBurn);
		Logger2.debug(tag, "[upLoadMsgFile] " + response + " , pathName:" + pathName);
		return ab.a(response);
	}
	
}
