package androidx.navigation

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Parameter types of the [NavArgs] factory methods.
 */
val methodSignature: Array<Class<Bundle>> = arrayOf(Bundle::class.java)

/**
 * Cache of the factory methods used for argument handling for a given [NavArgs].
 */
val methodMap: ArrayMap<KClass<out NavArgs>, Method> = ArrayMap<KClass<out NavArgs>, Method>()
