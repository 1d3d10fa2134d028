/*
 * Enumerates four server environments: production, sandbox, test and development.
 */
package velvalia.obfuscated;

public enum ServerEnvironment {
    /**
     * 生产服务器
     */
    REAL_SERVER,
    /**
     * 沙箱服务器
     */
    SANDBOX_SERVER,
    /**
     * 测试服务器
     */
    TEST_SERVER,
    /**
     * 开发服务器
     */
    DEV_SERVER
}
