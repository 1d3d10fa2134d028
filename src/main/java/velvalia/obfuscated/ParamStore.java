/*
 * Lazily created singleton whose getValue hands the key and object straight to
 * ParamRegistry.getValue and returns its result.
 */
package velvalia.obfuscated;

/**
 * Single class for parameter lookups.
 */
class ParamStore {

    private static ParamStore instance;

    private ParamStore() {}

    public static ParamStore getInstance() {
        if (instance == null) {
            instance = new ParamStore();
        }
        return instance;
    }

    public Object getValue(String key, Object object) {
        return ParamRegistry.getValue(key, object);
    }

}
