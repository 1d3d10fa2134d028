/*
 * Plain holder of a product's id, key, name and version strings.
 */
package velvalia.obfuscated;

public final class ProductMeta
{
	public String productId;
	public String productKey;
	public String productName;
	public String productVersion;
}
