/*
 * Subclasses androidx FileProvider unchanged, giving the app its own provider class.
 */
package com.evdavo.whitepeachplanet.utils

import androidx.core.content.FileProvider

class ImageProvider : FileProvider()
