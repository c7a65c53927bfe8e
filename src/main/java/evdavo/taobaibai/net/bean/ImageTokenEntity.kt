/*
 * Holds an access key pair, security token and expiration together with a bucket name and
 * endpoint, and can be built from a key-value map whose keys match the property names.
 */
package evdavo.taobaibai.net.bean

data class ImageTokenEntity(
    var expiration: String? = null,
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    var bucketName: String? = null,
    var endpoint: String? = null
) {
    companion object {
        /**
         * Each value goes through toString, so a missing key gives the text "null" rather than
         * null, and non-string values become their string form.
         */
        fun fromMap(map: Map<String, Any>): ImageTokenEntity {
            return ImageTokenEntity(
                map["expiration"].toString(),
                map["accessKeyId"].toString(),
                map["accessKeySecret"].toString(),
                map["securityToken"].toString(),
                map["bucketName"].toString(),
                map["endpoint"].toString()
            )
        }
    }
}
