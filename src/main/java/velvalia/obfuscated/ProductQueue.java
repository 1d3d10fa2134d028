/*
 * Holds ProductPackets in an unbounded LinkedBlockingQueue, usually reached through the lazily
 * created, synchronized getInstance. On an unbounded queue put does not wait for space; an
 * interrupt is printed and that packet is not queued.
 */
package velvalia.obfuscated;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ProductQueue
{
	BlockingQueue queue;
	private static final String tag = Logger2.tagOf(ProductQueue.class);
	private static ProductQueue instance;
    
	public ProductQueue()
	{
		queue = new LinkedBlockingQueue();
	}
	
	public static synchronized ProductQueue getInstance() {
		if(instance == null) {
			instance = new ProductQueue();
		}
		return instance;
	}

	public void enqueue(ProductPacket productPacket)
	{
		try
		{
			this.queue.put(productPacket);
			// ProductData packets must carry non-null data, since its length is logged after the
			// put.
			if (productPacket.type == ProductType.ProductData)
				Logger2.debug(tag, "put type:" + productPacket.type + ";data length:" + productPacket.data.length);
			else {
				Logger2.debug(tag, "put type:" + productPacket.type);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
