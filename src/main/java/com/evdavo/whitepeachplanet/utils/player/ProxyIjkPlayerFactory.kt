package com.evdavo.whitepeachplanet.utils.player

import android.content.Context
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * Each call to a returns a new ProxyIjkPlayer; create() only wraps the constructor.
 */
class ProxyIjkPlayerFactory : PlayerFactory<ProxyIjkPlayer>() {

    companion object {
        fun create(): ProxyIjkPlayerFactory {
            return ProxyIjkPlayerFactory()
        }
    }

    /**
     * 创建具体的播放器
     */
    override fun a(context: Context): ProxyIjkPlayer {
        return ProxyIjkPlayer(context)
    }

}
