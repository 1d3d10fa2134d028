package com.brinofen.phone.core.voice;

/**
 * Constants carry no explicit codes, so any use of ordinal() depends on this order; add new ones
 * at the end.
 */
public enum NetworkType   {
	
		/**
	     *  网络能力未知
	     */
	    UNKNOWN, 
	    
		/**
	     * 无线网络
	     */
	    WIFI, 
	    
		/**
	     *  中国移动 CMWAP 网络
	     */
	    CMWAP,
	    
	    /**
	     * 中国联通 WAP 网络
	     */	   
	    UNIWAP,

	    /**
	     * 中国电信 ctwap 网络
	     */	
	    CTWAP,
	    
	    /**
	     * 中国移动 NET 网络
	     */	   
	    CMNET,
	    
	    /**
	     * 中国联通 NET 网络
	     */	
	   
	    UNINET,
	    
	    /**
	     * 中国电信 NET 网络
	     */		    
	    CTNET,
	    
	    INTERNET, 
	    
		/**
	     *  网络接入点名称 GPRS
	     */
	    GPRS, 
	    
		/**
	     * 沃通卡 3g 网络
	     */
	    WONET,
	    
		/**
	     * 沃通卡，WAP类型代理
	     */
	    WOWAP, 
	    
}
