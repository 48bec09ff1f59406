/*
 * Stand-in for the spider library's SpiderDepthEnum, which no package registry serves: only the
 * values that ShelfServer's settings choose between.
 */
package com.distantchord.spider;

public enum SpiderDepthEnum
	{
	DEEP,
	SHALLOW,
	NONE
	}
