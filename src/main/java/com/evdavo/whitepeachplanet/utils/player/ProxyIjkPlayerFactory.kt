package com.evdavo.whitepeachplanet.utils.player

import android.content.Context
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * Each call to createPlayer returns a new ProxyIjkPlayer; create() only wraps the constructor.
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
    override fun createPlayer(context: Context): ProxyIjkPlayer {
        return ProxyIjkPlayer(context)
    }

}
