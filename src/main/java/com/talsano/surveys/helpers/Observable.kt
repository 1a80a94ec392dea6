package com.talsano.surveys.helpers

/**
 * Holds the last published value and hands it to each observer as it is added and on every
 * publish.
 */
open class Observable<T>(private var value: T? = null) {
    /**
     * A linked set: an observer added twice is notified once, in the order observers were added.
     */
    private val observers = linkedSetOf<Observer<T>>()

    fun addObserver(observer: Observer<T>) {
        observers.add(observer)
        // With no value published yet, a new observer is not called until the first publish.
        value?.let { observer.update(it) }
    }

    fun removeObserver(observer: Observer<T>) {
        observers.remove(observer)
    }

    fun publish(value: T) {
        this.value = value
        // Iterates over a copy, so an observer may remove itself inside update.
        observers.toList().forEach { it.update(value) }
    }

    fun interface Observer<T> {
        fun update(value: T)
    }
}
