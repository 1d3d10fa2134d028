package velvalia.obfuscated;

/**
 * Supplies a SpeechConfig on request.
 */
interface ConfigProvider {
    SpeechConfig getConfig();
}
