/*
 * Configures Glide for the app: a disk cache in the "glide" directory from FilePathUtils, capped
 * at 200 MB, and a log level chosen by the debug flag.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.module.AppGlideModule

import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.FilePathUtils

import java.io.File

/**
 * 主应用程序Glide模块
 * 配置Glide图片加载库的全局设置
 * 主要功能：
 * 1. 配置磁盘缓存大小和位置
 * 2. 设置日志级别（调试/发布版本不同）
 * 3. 启用清单解析功能
 */
@GlideModule
class MainGlideModule : AppGlideModule() {
    
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // 获取Glide缓存目录
        val fileCache: File = FilePathUtils.getDirectory(context, "glide")
        builder
            // 设置磁盘缓存工厂，缓存大小200MB
            .setDiskCache { createDiskCache(fileCache) }
            // 调试版本使用DEBUG日志，发布版本使用ERROR日志
            .setLogLevel(if (DebugConstant.isDebug()) Log.DEBUG else Log.ERROR)
    }
    
    /**
     * 创建磁盘缓存
     * @param fileCache 缓存目录
     * @return Glide磁盘缓存实例
     */
    private fun createDiskCache(fileCache: File): DiskCache {
        // 200 * 1024 * 1024 = 209,715,200 bytes, which fits in an Int before the conversion to
        // Long.
        return DiskLruCacheWrapper.create(fileCache, (200 * 1024 * 1024).toLong())
    }

    /**
     * Returning true lets Glide also load modules declared in AndroidManifest metadata.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return true
    }
}
