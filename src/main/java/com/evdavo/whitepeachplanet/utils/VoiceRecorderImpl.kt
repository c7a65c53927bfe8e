/*
 * Forwards every IVoiceRecorder call to the given proxy, which defaults to a new VoiceRecorderKT.
 */
package com.evdavo.whitepeachplanet.utils

class VoiceRecorderImpl(private val proxy:IVoiceRecorder =VoiceRecorderKT()) : IVoiceRecorder by proxy{
}
