/*
 * Tags each ProductPacket as start, info, data or end.
 */
package velvalia.obfuscated;

public enum ProductType
{
	ProductStart, ProductInfo, ProductData, ProductEnd;
}
