/*
 * Nine codec choices, from Codec_iLBC through Codec_SILK16K.
 */
package com.yuntongxun.ecsdk;

public enum ECCodecType {

	Codec_iLBC,
	Codec_G729,
	Codec_PCMU,
	Codec_PCMA,
	Codec_H264,
	Codec_SILK8K,
	Codec_AMR,
	Codec_VP8,
	Codec_SILK16K,
}
