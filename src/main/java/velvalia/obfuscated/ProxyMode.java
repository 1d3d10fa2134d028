/*
 * Choices for how connections use a proxy: none, proxy only, or proxy if available.
 */
package velvalia.obfuscated;

public enum ProxyMode {
    NO_PROXY, PROXY_ONLY, PROXY_IF_AVAIL
}
