package velvalia.obfuscated;

    /**
     * Lists the PCM encodings; SignedLinear16 is its only value.
     */
    public enum PcmEncoding {
        SignedLinear16
    }
