/*
 * Holder for encoding, sample rate and channel count, set once in the constructor with no setters;
 * AudioSource accepts only SignedLinear16 at 16000 Hz with 1 channel.
 */
package velvalia.obfuscated;

    public class PcmFormat {

        private PcmEncoding encoding;
        private int sampleRate;
        private int channels;

        public PcmFormat(PcmEncoding pcmEncoding, int sampleRate, int channels) {
            this.encoding = pcmEncoding;
            this.sampleRate = sampleRate;
            this.channels = channels;
        }

        PcmEncoding getEncoding() {
            return this.encoding;
        }

        int getSampleRate() {
            return this.sampleRate;
        }

        int getChannels() {
            return this.channels;
        }
    }
