/*
 * Configures SDK logging and native tracing, and formats the SDK frames of the current stack. When
 * storage is ready, setTraceEnabled picks the log level, creates the log file if it is new, and
 * then passes the flag to NativeInterface.setTraceFlag.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import java.io.File;

public class CallTraceUtils {

    private static final String TAG = Logger2.getTag(CallTraceUtils.class);

    /**
     * Calls setTraceEnabled with the boolean returned by the setup call.
     */
    public static void enableTrace() {
        setTraceEnabled(com.yuntongxun.ecsdk.core.setup.m.m());
    }

    /**
     * Debug logging is on whenever tracing is on; otherwise it follows PushCore.isDebugLogEnabled.
     * The level is 0 when debug logging is on and 6 otherwise. Log file setup is skipped when the
     * setup string is null, but native tracing is still configured in that case. An exception
     * while creating the file also skips the native call, because both steps sit inside the outer
     * try.
     */
    public static void setTraceEnabled(boolean traceFlag) {
        Logger2.debug(TAG, "[setTraceFlag] enabled :" + traceFlag);
        if (StringUtils.isStorageReady()) {
            try {
                boolean debugFlag;
                if (!traceFlag) {
                    debugFlag = PushCore.isDebugLogEnabled();
                } else {
                    debugFlag = true;
                }
                String conf;
                conf = com.yuntongxun.ecsdk.core.setup.m.d();
                if (conf != null) {
                    Logger2.setLevel(debugFlag ? 0 : 6);
                    // The file name is derived from the setup string through
                    // StringUtils.toFileName, under the log directory; missing parent directories
                    // are created first.
                    File ringtone = new File(PathUtils.getLogDir(), StringUtils.toFileName(conf));
                    if (!ringtone.getParentFile().exists()) {
                        ringtone.getParentFile().mkdirs();
                    }
                    // initLogFile runs only when this call actually created the file, so a file
                    // that already exists is not initialised again here.
                    if (ringtone.createNewFile()) {
                        Logger2.initLogFile(ringtone.getAbsolutePath(), "android 5.1.9 rev 1", conf);
                    }
                }
                try {
                    NativeInterface.setTraceFlag(traceFlag, PathUtils.getTraceDir(), com.yuntongxun.ecsdk.core.setup.m.n(), "", "",
                            com.yuntongxun.ecsdk.core.setup.m.k(), com.yuntongxun.ecsdk.core.setup.m.l());
                } catch (Exception e) {
                    Logger2.exception(TAG, e, "get Exception");
                }
            } catch (Exception e) {
                Logger2.exception(TAG, e, "get Exception");
            }
        }
    }

    /**
     * The first three frames, starting with this method itself, are skipped. Returns an empty
     * string when there are fewer than four frames.
     */
    public static String getCallerStack() {
        StackTraceElement[] callerException = new Throwable().getStackTrace();
        if (callerException == null || callerException.length < 4) {
            return "";
        }
        StringBuilder callerStack = new StringBuilder();
        for (int index = 3; index < callerException.length; index++) {
            if (callerException[index].getClassName().contains("com.yuntongxun.ecsdk")) {
                callerStack.append("[");
                callerStack.append(callerException[index].getClassName().substring(15));
                callerStack.append(":");
                callerStack.append(callerException[index].getMethodName());
                callerStack.append("(").append(callerException[index].getLineNumber()).append(")]");
            }
        }
        return callerStack.toString();
    }

    @Override
    public String toString() {
        return getCallerStack();
    }

}
