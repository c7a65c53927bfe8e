/*
 * Holds one tab's left edge, width and content width in Dp, and derives its right edge. Equality
 * and hashing compare all three stored values.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class SmartTabPosition(
    val left: Dp,
    val width: Dp,
     val contentWidth: Dp
) {
    /**
     * Derived on each read, so it is not part of equality.
     */
    val right: Dp
        get() = this.left + this.width

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SmartTabPosition) {
            return false
        }

        if (this.left != other.left) {
            return false
        }
        if (this.width != other.width) {
            return false
        }
        if (this.contentWidth != other.contentWidth) {
            return false
        }
        return true
    }

    /**
     * Combines the same three fields that `equals` checks, with multiplier 31, so equal positions
     * hash alike.
     */
    override fun hashCode(): Int {
        var hashCode = this.left.hashCode()
        hashCode = 31 * hashCode + this.width.hashCode()
        hashCode = 31 * hashCode + this.contentWidth.hashCode()
        return hashCode
    }

    override fun toString(): String {
        // Prints the derived right edge too.
        return "TabPosition(" +
                "left=" + this.left + ", " +
                "right=" + this.right + ", " +
                "width=" + this.width + ", " +
                "contentWidth=" + this.contentWidth + ")"
    }
}
