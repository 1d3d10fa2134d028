/*
 * One queue item: a type fixed at construction, plus info and data fields.
 */
package velvalia.obfuscated;

public final class ProductPacket
{
	public ProductType type;
	public ProductMeta info;
	public byte[] data;

	public ProductPacket(ProductType packetType)
	{
		this.type = packetType;
	}
}
