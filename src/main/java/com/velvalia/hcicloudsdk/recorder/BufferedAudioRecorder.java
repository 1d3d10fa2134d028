/*
 * Wraps another recorder and keeps its audio in a growable byte array, where unread bytes lie
 * between readPos and writePos. Reads and writes both go through the synchronized transfer method:
 * read() uses mode 0, and any other mode appends. initRecorder sets up the buffer and a new
 * BufferFeedThread, and startRecorder starts the wrapped recorder and that thread. stopRecorder
 * joins the thread, and releaseRecorder drops the buffer and clears initialized.
 */
package com.velvalia.hcicloudsdk.recorder;

import com.velvalia.hcicloudsdk.common.utils.CloudLog;

/**
 * 带有缓存的录音器
 */
public class BufferedAudioRecorder implements AudioRecorderInterface {
	/**
	 * Set at the end of initRecorder and cleared at the end of releaseRecorder; a later
	 * initRecorder waits on it.
	 */
	private volatile boolean initialized = false;
	private boolean recording = false;
		
	private byte buffer[] = null;
	private int readPos = 0;
	private int writePos = 0;
	
	/**
	 * The wrapped recorder's init result, which initRecorder returns unchanged.
	 */
	int initResult = 0;
	
	AudioRecorderInterface recorder = null;
	
	private BufferFeedThread feedThread = null;
	
	/**
	 * Reset to false by initRecorder and stopRecorder; while it is true, read returns -1.
	 */
	boolean interrupted = false;
	
	/**
	 * 构造函数
	 */
	public BufferedAudioRecorder(AudioRecorderInterface source)
	{
		if (null == source) {
			throw new NullPointerException("本地AudioRecorder为空");
		}		
		
		recorder = source;
	}
	
	/**
	 * mode 为 0 时从缓存读取，否则写入缓存
	 */
	final synchronized int transfer(byte buffer[], int offset,
	        int size, int mode) {
	    // Before initRecorder or after releaseRecorder there is no buffer, so reads and writes
	    // both report 0 bytes.
	    if (this.buffer == null) return 0;
	    return mode == 0 ? readFromBuffer(buffer, offset, size)
	            : writeToBuffer(buffer, size);
	}

	/**
	 * Needs the wrapped recorder from the constructor, which rejects null.
	 */
	@Override
	public int initRecorder(String recorderParams) {
		
		//若已初始化，则等待一段时间
		CloudLog.i("BufferedAudioRecorder", "initRecorder(): enter");
		// Polls every 200 ms until releaseRecorder clears the flag, so a second init waits for the
		// previous session to be released.
		while (initialized)
		{
	        try {
	        	Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}		            
		}
		
		//初始化内部数据
		buffer = new byte[524288];
		// The buffer was just reallocated at 524288 bytes, so both positions restart at zero.
		readPos = 0;
		writePos = 0;
		initResult = recorder.initRecorder(recorderParams);
		// Stops any feed thread left by an earlier init before it is replaced.
		if (null != feedThread)
		{
			feedThread.stopFeeding();
		}
		// A new thread is made on each init, because a Java Thread can be started only once.
		feedThread = new BufferFeedThread(this, new BufferWriter(this));
		interrupted = false;
		initialized = true;
		
		CloudLog.i("BufferedAudioRecorder", "initRecorder(): leave");
		
		return initResult;
	}

	/**
	 * 传输数据
	 */
	@Override
	public int read(byte[] buffer, int offset, int size) {
   
		// Returns -1 when not recording or when interrupted, 0 when nothing is buffered, and
		// otherwise the number of bytes copied.
		int transferred = -1;
		if (recording && !interrupted)
		{
			transferred = transfer(buffer, offset, size, 0);
			// With an empty buffer it sleeps 50 ms before returning 0, so a caller that polls does
			// not spin.
			if (transferred == 0)
			{
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		return transferred;
	}

	/**
	 * Copies at most size bytes from readPos into the caller's array at offset. For example, with
	 * 100 unread bytes and size 160 it copies 100 bytes, moves readPos to writePos and returns
	 * 100.
	 */
	public int readFromBuffer(byte buffer[], int offset,
	        int size) {
	    int bytesRead;
	    if (writePos == readPos) {
	        bytesRead = 0;
	    } else {
	        if (writePos - readPos >= size) {
	            System.arraycopy(this.buffer, readPos, buffer, offset, size);
	            readPos += size;
	            bytesRead = size;
	        } else {
	            System.arraycopy(this.buffer, readPos, buffer, offset, writePos
	                    - readPos);
	            size = writePos - readPos;
	            readPos = writePos;
	            bytesRead = size;
	        }
	    }
	    return bytesRead;
	}

	@Override
	public void releaseRecorder() {
		
		CloudLog.i("BufferedAudioRecorder", "releaseRecorder(): enter");
		
		//首先停止录音器工作线程
		if (recording)
		{
			// The feed thread is stopped and joined before the buffer is set to null.
			stopRecorder();
		}
		
		//释放录音器内存
		if (null != recorder)
		{
			recorder.releaseRecorder();
		}
		
		buffer = null;
		readPos = 0;
		writePos = 0;
		System.gc();
		
		// Cleared last, which lets a waiting initRecorder continue.
		initialized = false;
		
		CloudLog.i("BufferedAudioRecorder", "releaseRecorder(): leave");
	}

	@Override
	public void startRecorder() {
		CloudLog.i("BufferedAudioRecorder", "startRecorder(): enter");
		
		//启动录音
		recorder.startRecorder();

		//设置并启动线程
		feedThread.setPriority(Thread.MAX_PRIORITY);
		// start() throws IllegalThreadStateException if this thread was already started, for
		// example on a second startRecorder without a new initRecorder; that exception is only
		// printed.
		try {
			feedThread.start();
		} catch (IllegalThreadStateException ex) {
			ex.printStackTrace();
		}
		
		// Set only after the thread starts, so read keeps returning -1 until then.
		recording = true;
		
		CloudLog.i("BufferedAudioRecorder", "startRecorder(): leave");
	}

	@Override
	public void stopRecorder() {
		CloudLog.i("BufferedAudioRecorder", "stopRecorder(): enter");
		
		try
		{
			//先关闭 处理线程
			if (null != feedThread)
			{
				feedThread.stopFeeding();
				// join waits for the feed thread to exit, so the wrapped recorder stops only after
				// feeding has ended.
				feedThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if (null != recorder)
		{
			recorder.stopRecorder();
		}
		
		interrupted = false;
		recording = false;
		
		CloudLog.i("BufferedAudioRecorder", "stopRecorder(): leave");
	}

	/**
	 * Appends the first size bytes of the source at writePos. A size of zero or less stores
	 * nothing, but that size is still returned.
	 */
	public int writeToBuffer(byte buffer[], int size) {
	    if (size > 0) {
	        int freeSpace = this.buffer.length - writePos;
	        // The free space must be strictly larger than size, so the array is never filled up to
	        // its last byte.
	        if (freeSpace > size) {
	            System.arraycopy(buffer, 0, this.buffer, writePos, size);
	            writePos += size;
	        } else {
	            CloudLog.i("BufferedAudioRecorder", "writeToBuffer(): increase buffer");
	            int growStep = 102400;
	            int newLength;
	            // Grows in steps of 102400 bytes until writePos + size fits. For example, a length
	            // of 524288 with writePos 524000 and size 400 becomes 626688.
	            for (newLength = this.buffer.length; writePos + size >= newLength; newLength += growStep);
	            byte[] newBuffer = new byte[newLength];
	            // Keeps only the unread bytes, moved to the front, so both positions shift down by
	            // readPos.
	            System.arraycopy(this.buffer, readPos, newBuffer, 0, writePos - readPos);
	            writePos -= readPos;
	            readPos = 0;
	            this.buffer = newBuffer;
	            System.gc();
	            // The new length already exceeds the old writePos + size, so this retry takes the
	            // plain copy branch.
	            writeToBuffer(buffer, size);
	        }
	        
	        // 已读数据超过缓存的三分之一时，将未读数据移到缓存开头
	        if (readPos > this.buffer.length / 3) {
	            CloudLog.i("BufferedAudioRecorder", "writeToBuffer(): move data");
	            // With a 524288-byte buffer, this compaction runs once readPos passes 174762.
	            byte[] newBuffer = new byte[this.buffer.length];
	            System.arraycopy(this.buffer, readPos, newBuffer, 0, writePos - readPos);
	            writePos -= readPos;
	            readPos = 0;
	            this.buffer = newBuffer;
	            System.gc();
	        }
	    }
	    return size;
	}
}
