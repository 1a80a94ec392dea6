// Stand-in for Expo's Kotlin module API: the host sets appContext, reads definition() and calls
// its functions by name with plain JavaScript values, which are converted to the declared types.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

abstract class Module {
    lateinit var appContext: AppContext

    abstract fun definition(): ModuleDefinitionData

    // Members of the module rather than of the builder, so that the builder's own Function wins
    // for a lambda without parameters
    inline fun <reified P0, R> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0) -> R) {
        functions[name] = { args -> body(convert(args[0], P0::class.java) as P0) }
    }

    inline fun <reified P0, reified P1, R> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0, P1) -> R) {
        functions[name] = { args ->
            body(convert(args[0], P0::class.java) as P0, convert(args[1], P1::class.java) as P1)
        }
    }
}

class ModuleDefinitionData(val name: String, private val functions: Map<String, (List<Any?>) -> Any?>) {
    fun call(function: String, vararg args: Any?): Any? =
        requireNotNull(functions[function]) { "$name has no function $function" }(args.toList())
}

class ModuleDefinitionBuilder {
    private var name = ""
    @PublishedApi
    internal val functions = mutableMapOf<String, (List<Any?>) -> Any?>()

    fun Name(name: String) {
        this.name = name
    }

    fun <R> Function(name: String, body: () -> R) {
        functions[name] = { body() }
    }

    fun build() = ModuleDefinitionData(name, functions)
}

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).build()

/**
 * JavaScript numbers arrive as doubles and objects as maps, as over the bridge.
 */
fun convert(value: Any?, type: Class<*>): Any? = when {
    value == null || type.isInstance(value) -> value
    type == Int::class.java || type == Int::class.javaObjectType -> (value as Number).toInt()
    type == Double::class.java || type == Double::class.javaObjectType -> (value as Number).toDouble()
    // Only Int, Double, records and values already of the target type convert here; any other type
    // throws, unlike Expo, which also converts lists, enums and more.
    Record::class.java.isAssignableFrom(type) -> {
        val record = type.getDeclaredConstructor().newInstance()
        val map = value as Map<*, *>
        for (field in type.declaredFields) {
            if (field.isAnnotationPresent(Field::class.java) && map.containsKey(field.name)) {
                field.isAccessible = true
                field.set(record, convert(map[field.name], field.type))
            }
        }
        record
    }
    else -> throw IllegalArgumentException("Cannot convert $value to ${type.name}")
}
