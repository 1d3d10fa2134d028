package velvalia.obfuscated;

/**
 * Stand-in object for null: equals null and itself, prints as "null".
 */
final class NullSentinel
{

    private NullSentinel()
    {
    }

    NullSentinel(byte unused)
    {
        this();
    }

    @Override
    protected final Object clone()
    {
        // Returns the same object, so cloning never yields a second instance.
        return this;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Matches only null or itself.
        return obj == null || obj == this;
    }

    @Override
    public final String toString()
    {
        return "null";
    }

}
