/*
 * Returns the free bytes on primary external storage as block size times available blocks, both
 * held in long variables before multiplying.
 */
package com.privilin.download;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 查询外部存储的可用空间
 */
public class StorageUtil {
	public static long availableBytes()  
    {  
        File path = Environment.getExternalStorageDirectory(); // 取得SD卡文件路径  
        StatFs stat = new StatFs(path.getPath());  
        long blockSize = stat.getBlockSize(); // 获取单个数据块的大小(Byte)  
        long availableBlocks = stat.getAvailableBlocks(); // 空闲的数据块的数量  
        return blockSize * availableBlocks; 
    }
}
