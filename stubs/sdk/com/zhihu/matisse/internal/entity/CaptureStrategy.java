package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse's CaptureStrategy (see com.zhihu.matisse.Matisse): where a photo taken from the picker is
 * stored and the FileProvider authority that shares it. The stand-in takes no photos.
 */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
