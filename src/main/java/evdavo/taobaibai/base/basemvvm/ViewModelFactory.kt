/*
 * Creates ViewModels by reflection from the type arguments of a class's nearest parameterized
 * superclass. createViewModelForTarget resolves the i-th argument and gets the instance from a
 * ViewModelProvider on the given store, which calls back into this factory's no-argument
 * constructor path. The companion variants build instances outside any store, trying an
 * Application constructor first.
 */
package evdavo.taobaibai.base.basemvvm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.mockito.Mockito

@Suppress("UNCHECKED_CAST")
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return createViewModel(modelClass)
    }

    fun <T : ViewModel> createViewModel(c: Class<T>): T {
        // Needs a public no-argument constructor; otherwise getConstructor throws
        // NoSuchMethodException.
        return c.getConstructor().newInstance()
    }

    fun <T : ViewModel> createViewModelForTarget(vmStore: ViewModelStore, target: Class<*>, i: Int = 0): T? {
        val type = getViewModelType(target, i)
        return if (type is Class<*>) {
            // Going through the provider reuses an instance of that class already held in the
            // store.
            ViewModelProvider(vmStore, this).get(type as Class<T>)
        } else {
            null
        }
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun <T : ViewModel> createViewModelWithApplication(c: Class<T>): T {
            return try {
                c.getConstructor(Application::class.java).newInstance(createMockApplication())
            } catch (e: NoSuchMethodException) {
                c.getConstructor().newInstance()
            }
        }

        fun <T : ViewModel> createViewModelWithPreview(modelClass: Class<*>, i: Int = 0): T {
            val type = getViewModelType(modelClass, i)!!
            return createViewModelWithApplication(type as Class<T>)
        }

        fun getViewModelType(target: Class<*>, i: Int = 0): Type? {
            var current = target
            var count = 0

            // 向上查找带泛型参数的父类，最多 20 层
            while (current.genericSuperclass !is ParameterizedType && current.superclass != null && count < 20) {
                current = current.superclass
                count++
            }

            // 使用 Kotlin 的 as? 运算符来简化类型转换和空值检查
            val genericSuperclass = current.genericSuperclass as? ParameterizedType
            // Returns null when no parameterized superclass is reached or i is out of range.
            return genericSuperclass?.actualTypeArguments?.getOrNull(i)
        }

        fun createMockApplication(): Application {
            return Mockito.mock(Application::class.java)
        }
    }
}
