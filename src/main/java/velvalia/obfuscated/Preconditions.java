package velvalia.obfuscated;

class Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws IllegalArgumentException
     *             if {@code reference} is null
     */
    public static Object requireNonNull(Object reference, String parameterName) {
        if (reference == null) {
            throw new IllegalArgumentException(parameterName + " should not be null!");
        }
        return reference;
    }

    /**
     * Throws AssertionError rather than IllegalArgumentException, so callers catching Exception do
     * not catch it.
     */
    public static void checkTrue(boolean condition, String errorText) {
        if (!condition) {
            throw new AssertionError(errorText);
        }
    }

}
