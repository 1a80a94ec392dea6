// Stand-in for Expo's record types: a Record is filled from a JavaScript object by its @Field
// properties, each under its own name.
package expo.modules.kotlin.records

interface Record

/**
 * Takes no key argument, unlike Expo's Field, so each field is always read under its own name.
 */
@Target(AnnotationTarget.FIELD)
annotation class Field
