/*
 * Turns two strings into a Base64 string. The first string's characters are XOR-folded into the
 * key of a CipherState. The second string's bytes are then run block by block through a chained
 * nibble substitution, and the resulting words are narrowed to bytes and encoded. hashWithKey
 * drives the chain stringToState, foldToState, transformBytes, transformBlocks, toHex.
 * transformBlocks works on copies of the key and IV, so the CipherState passed in is left
 * unchanged.
 */
package velvalia.obfuscated;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class CipherUtil2 {
    private static final int[] SUBSTITUTION_TABLE;
    private static final int[] EMPTY_TABLE;

    static {
        int[] iArr = new int[]{11, 4, 15, 6, 1, 10, 3, 9, 13, 7, 5, 0, 14, 8, 12, 2};
        SUBSTITUTION_TABLE = iArr;
        iArr = new int[0];
        EMPTY_TABLE = iArr;
    }

    /**
     * Reads {0,0,0,b} as a big-endian int, so the byte comes back unsigned in 0..255; for example,
     * byte -1 becomes 255.
     */
    public static int widenByte(byte b) throws IOException {
        return bytesToInt(new byte[]{(byte) 0, (byte) 0, (byte) 0, b});
    }

    /**
     * The first argument becomes the cipher state and the second is the data that gets
     * transformed.
     */
    public static String hashWithKey(String text, String key) {
        return toHex(transformBytes(stringToState(text), key));
    }

    public static String toHex(byte[] bytes) {
        return Base64Encoder.encode(bytes);
    }

    /**
     * Each UTF-16 char is taken as its numeric value, one int per char, before folding.
     */
    public static CipherState stringToState(String text) {
        char[] chars = text.toCharArray();
        int[] values = new int[chars.length];
        for (int i = 0; i < chars.length; i++) {
            values[i] = chars[i];
        }
        return foldToState(values);
    }

    /**
     * The returned state gets fresh eight-word arrays; the IV stays all zero and only the key is
     * filled.
     */
    public static CipherState foldToState(int[] data) {
        int i;
        int[] mask = new int[0];
        int[] fold = new int[8];
        CipherState state = new CipherState();
        state.setKey(new int[8]);
        state.setIv(new int[8]);
        // Input value i is XORed into lane i mod 8, so index 9 lands in lane 1 together with
        // indexes 1, 17 and so on.
        for (i = 0; i < data.length; i++) {
            int pos = i & 7;
            fold[pos] = fold[pos] ^ data[i];
        }
        // Each key word ORs together all eight folded lanes, each first ANDed with the matching
        // mask entry, starting from lane i and wrapping around.
        for (i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                int pos2 = (i + j) & 7;
                int[] key = state.getKey();
                key[i] = key[i] | (fold[pos2] & mask[pos2]);
            }
        }
        return state;
    }

    public static byte[] transformBytes(CipherState state, String text) {
        int i;
        // getBytes uses the platform default charset, so non-ASCII text can give different bytes
        // on different platforms.
        byte[] textBytes = text.getBytes();
        int[] intBytes = new int[textBytes.length];
        for (i = 0; i < textBytes.length; i++) {
            try {
                intBytes[i] = widenByte(textBytes[i]);
            } catch (Exception e) {
                intBytes[i] = 0;
                e.printStackTrace();
            }
        }
        int[] hash = transformBlocks(state, intBytes);
        byte[] bytes = new byte[hash.length];
        // The cast keeps only the low 8 bits of each output word.
        for (i = 0; i < hash.length; i++) {
            bytes[i] = (byte) hash[i];
        }
        return bytes;
    }

    /**
     * The output length is the input length rounded up to a multiple of 8; for example, 10 inputs
     * give two blocks and 16 outputs, and an empty input gives an empty array. The local iv
     * carries the chaining from one block to the next.
     */
    public static int[] transformBlocks(CipherState state, int[] input) {
        int inputIndex = 0;
        int outputCount = 0;
        int[] output = new int[(input.length + 8)];
        int[] key = new int[8];
        int[] iv = new int[8];
        System.arraycopy(state.getKey(), 0, key, 0, state.getKey().length);
        System.arraycopy(state.getIv(), 0, iv, 0, state.getIv().length);
        int remainingInput = input.length;
        int outputIndex = 0;
        // Each 8-value block is read in reverse order, chained with the previous output and substituted nibble-wise
        while (remainingInput > 0) {
            for (int i = 0; i < 8; i++) {
                // Positions past the end read as 0; for 10 inputs, the second block (inputIndex 8)
                // reads indexes 15 down to 8, so only i = 6 and i = 7 get real values 9 and 8.
                iv[i] = iv[i] ^ (input.length > (inputIndex + 7) - i ? input[(7 + inputIndex) - i] : 0);
                // The high nibble is substituted into the low position and the low nibble is
                // substituted into the high position.
                int substituted = SUBSTITUTION_TABLE[iv[i] >> 4] + (SUBSTITUTION_TABLE[iv[i] & 15] << 4);
                iv[i] = substituted ^ key[i] ^ EMPTY_TABLE[i];
                output[outputIndex + i] = iv[i];
                outputCount++;
            }
            remainingInput -= 8;
            inputIndex += 8;
            outputIndex += 8;
        }
        // The buffer has 8 spare slots, so it is trimmed to the count actually written.
        int[] result = new int[outputCount];
        System.arraycopy(output, 0, result, 0, outputCount);
        return result;
    }

    public static int bytesToInt(byte[] data) throws IOException {
        return new DataInputStream(new ByteArrayInputStream(data)).readInt();
    }
}
