/*
 * Holds the shared Gson instances: a lazily created singleton from GsonFactory, a default Gson,
 * and a registered Gson. The registered Gson reads only @Expose fields, uses lenient default-value
 * adapters and has HKTypeAdapterFactory spliced in front of Gson's factory list. The plain and
 * registered instances are each created on first request and reused afterwards. Each numeric and
 * Boolean adapter is registered for both the primitive and the boxed class, because Gson looks
 * these up as separate types.
 */
package evdavo.taobaibai.net.network.adapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import evdavo.taobaibai.net.network.factory.GsonFactory
import java.lang.reflect.Field

/**
 * Gson管理类 - 单例模式，懒加载
 * 负责创建和管理Gson实例，支持自定义TypeAdapter
 */
object GsonManager {

    /**
     * 获取单例Gson
     */
    fun getGson(): Gson = gsonLazy.value

    /**
     * 创建单例Gson
     */
    fun createSingletonGson(): Gson {
        return GsonFactory.getSingletonGson()
    }

    /**
     * Kotlin's lazy uses synchronized initialization by default, so createSingletonGson runs at
     * most once even with concurrent getGson calls.
     */
    val gsonLazy: Lazy<Gson> = lazy {
        createSingletonGson()
    }

    @JvmStatic//允许java 静态调用函数
    fun initialize() {
    }

    /**
     * 获取普通Gson
     */
    private var plainGson: Gson? = null

    @JvmStatic
    fun getPlainGson(): Gson? {
        if (plainGson == null) {
            plainGson = Gson()
        }
        return plainGson
    }

    /**
     * 动态添加 HKTypeAdapterFactory
     */
    private fun addTypeAdapterFactory(gson: Gson): Gson {
        try {
            // Reads Gson's private factories list by reflection, copies it and puts
            // HKTypeAdapterFactory at index 0, so it is asked before every other factory for Any
            // and String. The copy is then stored back into the same instance. If the field is
            // missing or inaccessible, the stack trace is printed and the Gson is returned as it
            // was.
            val factoriesField: Field = Gson::class.java.getDeclaredField("factories")
            factoriesField.isAccessible = true
            val existingFactories: List<TypeAdapterFactory> =
                factoriesField.get(gson) as List<TypeAdapterFactory> // 类型转换

            // 创建新的可变列表并添加自定义工厂
            val newFactories: MutableList<TypeAdapterFactory> = ArrayList(existingFactories)
            newFactories.add(0, HKTypeAdapterFactory())

            factoriesField.set(gson, newFactories)
            factoriesField.isAccessible = false
        } catch (e: NoSuchFieldException) {
            // 处理字段未找到异常
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            // 处理访问权限异常
            e.printStackTrace()
        }
        return gson
    }

    /**
     * 注册的Gson实例
     */
    private var registeredGson: Gson? = null

    /**
     * 获取注册的Gson实例
     */
    @Synchronized
    fun getRegisteredGson(): Gson? {
        // Synchronized so that concurrent first calls build and patch only one instance.
        if (registeredGson == null) {
            val mGson = createExposeOnlyBuilder().create()
            registeredGson = addTypeAdapterFactory(mGson)
        }
        return registeredGson
    }

    /**
     * 创建完整的GsonBuilder，包含所有自定义的TypeAdapter
     */
    fun createGsonBuilder() =
        GsonBuilder()
            .setPrettyPrinting()
            .setLenient()
            .disableHtmlEscaping()
            .registerTypeAdapter(
                Int::class.javaPrimitiveType,
                IntegerDefault0Adapter()
            )
            .registerTypeAdapter(
                Int::class.java,
                IntegerDefault0Adapter()
            )
            .registerTypeAdapter(
                Double::class.javaPrimitiveType,
                DoubleDefault0Adapter()
            )
            .registerTypeAdapter(
                Double::class.java,
                DoubleDefault0Adapter()
            )
            .registerTypeAdapter(
                Long::class.javaPrimitiveType,
                LongDefault0Adapter()
            )
            .registerTypeAdapter(
                Long::class.java,
                LongDefault0Adapter()
            )
            .registerTypeAdapter(
                Boolean::class.javaPrimitiveType,
                BooleanDefaultFalseAdapter()
            )
            .registerTypeAdapter(
                Boolean::class.java,
                BooleanDefaultFalseAdapter()
            )

    /**
     * 创建仅导出@Expose注解字段的GsonBuilder
     */
    private fun createExposeOnlyBuilder(): GsonBuilder =
        createGsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
}
